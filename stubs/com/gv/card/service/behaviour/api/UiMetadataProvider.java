// Stand-in for the iControl platform's UiMetadataProvider, written from what the XIO-4901 service calls.
package com.gv.card.service.behaviour.api;

/**
 * Gives the labels shown for a service's texts.
 */
public interface UiMetadataProvider {

    String getLabel(String text);
}
