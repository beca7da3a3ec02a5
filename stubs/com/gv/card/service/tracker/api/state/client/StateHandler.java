// Stand-in for the iControl platform's StateHandler, written from what the XIO-4901 service calls.
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Collection;
import java.util.Set;

/**
 * A feature's access to the card's state.
 */
public interface StateHandler {

    enum PushStrategyType {
        FORCE_SET
    }

    void requestOwnership(Collection<UnitOfWork> units, PushStrategyType strategy);

    void addInterests(Set<UnitOfWork> units);

    void set(RuntimeMessage message);

    Object get(String name);
}
