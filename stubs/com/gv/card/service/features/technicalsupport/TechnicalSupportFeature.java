// Stand-in for the iControl platform's TechnicalSupportFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.technicalsupport;

import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's TechnicalSupportFeature: keeps the settings it is configured with.
 */
public class TechnicalSupportFeature extends AbstractFeature {

    public TechnicalSupportFeature(Function<StateObserver, StateHandler> stateHandler) {
        super(stateHandler);
    }
}
