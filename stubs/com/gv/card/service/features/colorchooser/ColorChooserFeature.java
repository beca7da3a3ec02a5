// Stand-in for the iControl platform's ColorChooserFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.colorchooser;

/**
 * Stand-in for the platform's ColorChooserFeature: only its class is named, in the service's codebase.
 */
public class ColorChooserFeature {
}
