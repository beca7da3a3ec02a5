// Stand-in for the iControl platform's ServiceAttributeType, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.service.attribute;

/**
 * The kinds of service attributes.
 */
public enum ServiceAttributeType {
    INFO, COMMENT, UI, CODEBASE
}
