// Stand-in for the iControl platform's ServiceUIAttribute, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.service.attribute;

/**
 * The panel class that the client opens for the service.
 */
public class ServiceUIAttribute extends ServiceAttribute {

    private final String className;

    public ServiceUIAttribute(String className, String parameters) {
        super(ServiceAttributeType.UI, className);
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
