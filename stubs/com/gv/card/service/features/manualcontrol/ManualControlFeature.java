// Stand-in for the iControl platform's ManualControlFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.manualcontrol;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's ManualControlFeature: keeps the settings it is configured with.
 */
public class ManualControlFeature extends AbstractFeature {

    public ManualControlFeature(Function<StateObserver, StateHandler> stateHandler, Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler, UiMetadataProvider uiMetadataProvider) {
        super(stateHandler);
    }
}
