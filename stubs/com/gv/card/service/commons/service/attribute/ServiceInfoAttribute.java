// Stand-in for the iControl platform's ServiceInfoAttribute, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.service.attribute;

/**
 * The service's name and version, and the card's name and serial number.
 */
public class ServiceInfoAttribute extends ServiceAttribute {

    public ServiceInfoAttribute(String name, String version, String cardName, String serialNumber) {
        super(ServiceAttributeType.INFO, "name=" + name + ", version=" + version + ", card=" + cardName
                + ", serial=" + serialNumber);
    }
}
