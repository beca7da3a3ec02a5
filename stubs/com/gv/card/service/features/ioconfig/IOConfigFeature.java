// Stand-in for the iControl platform's IOConfigFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.ioconfig;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's IOConfigFeature: keeps the settings it is configured with.
 */
public class IOConfigFeature extends AbstractFeature {

    public IOConfigFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key formatStatusKey, Key statusKey, Key statusValueHolder) {
        super(stateHandler, formatStatusKey, statusKey, statusValueHolder);
    }
}
