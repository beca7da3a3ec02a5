// Stand-in for the iControl platform's KeyWorker, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.key;

/**
 * Builds a {@link Key} named {@code filter::index.number.token}.
 */
public class KeyWorker {

    private final String info;
    private final StringBuilder name;

    private KeyWorker(String filter, String info) {
        this.info = info;
        this.name = new StringBuilder(filter).append("::");
    }

    /**
     * @param filter the parameter group
     * @param info the name of the parameter describing the key, or null
     */
    public static KeyWorker filter(String filter, String info) {
        return new KeyWorker(filter, info);
    }

    public KeyWorker index(String index, int number) {
        name.append(index).append('.').append(number).append('.');
        return this;
    }

    public Key token(String token) {
        return new Key(name.append(token).toString(), info);
    }
}
