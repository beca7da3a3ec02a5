// Stand-in for the iControl platform's StatelessEventObserver: the XIO-4901 service only hands it on.
package com.gv.card.service.tracker.api.event.client;

/**
 * Stand-in for the platform's StatelessEventObserver.
 */
public interface StatelessEventObserver {
}
