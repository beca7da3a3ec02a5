// Stand-in for the iControl platform's CardOptionsFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.cardoptions;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's CardOptionsFeature: keeps the settings it is configured with.
 */
public class CardOptionsFeature extends AbstractFeature {

    public CardOptionsFeature(Function<StateObserver, StateHandler> stateHandler, Key serialNumberKey) {
        super(stateHandler, serialNumberKey);
    }
}
