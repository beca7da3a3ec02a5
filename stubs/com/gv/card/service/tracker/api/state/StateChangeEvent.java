// Stand-in for the iControl platform's StateChangeEvent, written from what the XIO-4901 service calls.
package com.gv.card.service.tracker.api.state;

import com.gv.card.service.commons.message.RuntimeMessage;

/**
 * The values of the keys of a unit of work, handed to its observer.
 */
public class StateChangeEvent {

    private final String id;
    private final RuntimeMessage state;

    public StateChangeEvent(String id, RuntimeMessage state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public RuntimeMessage getState() {
        return state;
    }
}
