// Stand-in for the iControl platform's GvNodeCardRearInformation, written from what the XIO-4901 service calls.
package com.gv.card.service.topology.api.card;

/**
 * The rear module installed behind a card.
 */
public interface GvNodeCardRearInformation {

    String getName();
}
