// Stand-in for the iControl platform's LoadFactoryFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.loadfactory;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's LoadFactoryFeature: keeps the settings it is configured with.
 */
public class LoadFactoryFeature extends AbstractFeature {

    public LoadFactoryFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key alarmKey, Key paramKey, Key presetKey, Key networkKey) {
        super(stateHandler, alarmKey, paramKey, presetKey, networkKey);
    }
}
