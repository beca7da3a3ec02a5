// Stand-in for the iControl platform's AudioTypeFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.audiotype;

/**
 * Stand-in for the platform's AudioTypeFeature: only its class is named, in the service's codebase.
 */
public class AudioTypeFeature {
}
