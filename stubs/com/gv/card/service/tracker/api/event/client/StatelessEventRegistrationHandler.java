// Stand-in for the iControl platform's StatelessEventRegistrationHandler: the XIO-4901 service only hands it on.
package com.gv.card.service.tracker.api.event.client;

/**
 * Stand-in for the platform's StatelessEventRegistrationHandler.
 */
public interface StatelessEventRegistrationHandler {
}
