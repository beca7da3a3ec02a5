// Stand-in for the iControl platform's HealthMonitoringFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.healthmonitoring;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's HealthMonitoringFeature: keeps the settings it is configured with.
 */
public class HealthMonitoringFeature extends AbstractFeature {

    public HealthMonitoringFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key hardwareFailureKey, Key fanKey, Key voltageKey, Key powerKey, Key temperatureKey) {
        super(stateHandler, hardwareFailureKey, fanKey, voltageKey, powerKey, temperatureKey);
    }
}
