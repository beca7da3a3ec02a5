// Stand-in for the iControl platform's ServiceAttribute, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.service.attribute;

/**
 * A text that a service tells of itself.
 */
public class ServiceAttribute {

    private final ServiceAttributeType type;
    private final String text;

    public ServiceAttribute(ServiceAttributeType type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        return type + ": " + text;
    }
}
