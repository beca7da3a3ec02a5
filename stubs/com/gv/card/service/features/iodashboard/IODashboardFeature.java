// Stand-in for the iControl platform's IODashboardFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.iodashboard;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's IODashboardFeature: keeps the settings it is configured with.
 */
public class IODashboardFeature extends AbstractFeature {

    public IODashboardFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, boolean outputs, Key[] statusKeys, String okStatus, String inactiveText) {
        super(stateHandler, outputs, statusKeys, okStatus, inactiveText);
    }
}
