// Stand-in for the iControl platform's Key, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.key;

/**
 * The name of a card parameter, with the name of the parameter that describes it.
 * Two keys with the same name are the same key.
 */
public class Key {

    private final String name;
    private final String info;

    Key(String name, String info) {
        this.name = name;
        this.info = info;
    }

    public String name() {
        return name;
    }

    public String info() {
        return info;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && name.equals(((Key) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
