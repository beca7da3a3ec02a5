// Stand-in for the iControl platform's ServiceAttributeUtil, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.utils;

/**
 * Works out the values of a service's attributes.
 */
public class ServiceAttributeUtil {

    /**
     * @return the Implementation-Version of the class's package, as its jar's manifest gives it
     */
    public static String getServiceVersion(Class<?> serviceClass) {
        return serviceClass.getPackage().getImplementationVersion();
    }

    public static String getSerialNumber(String manufacturingProcess, String firmwareVersion) {
        return manufacturingProcess + "/" + firmwareVersion;
    }
}
