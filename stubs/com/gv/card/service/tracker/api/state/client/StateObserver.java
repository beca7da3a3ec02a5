// Stand-in for the iControl platform's StateObserver, written from what the XIO-4901 service calls.
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

/**
 * Told of the values of the units of work it is interested in.
 */
public interface StateObserver {

    void updated(StateChangeEvent event);
}
