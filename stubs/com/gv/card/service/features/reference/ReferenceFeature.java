// Stand-in for the iControl platform's ReferenceFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.reference;

/**
 * Stand-in for the platform's ReferenceFeature: only its class is named, in the service's codebase.
 */
public class ReferenceFeature {
}
