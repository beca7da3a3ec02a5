// Stand-in for the iControl platform's ServiceCodebase, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.service.attribute;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The classes the client needs to show the service's panel.
 */
public class ServiceCodebase extends ServiceAttribute {

    public ServiceCodebase(List<Class<?>> classes) {
        super(ServiceAttributeType.CODEBASE, classes.stream().map(Class::getName).collect(Collectors.joining(", ")));
    }
}
