// Stand-in for the iControl client's MTParameter, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.service;

/**
 * A card parameter's description.
 */
public class MTParameter {

    private final Object value;

    public MTParameter(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
