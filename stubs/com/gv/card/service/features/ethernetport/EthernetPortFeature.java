// Stand-in for the iControl platform's EthernetPortFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.ethernetport;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's EthernetPortFeature: keeps the settings it is configured with.
 */
public class EthernetPortFeature extends AbstractFeature {

    public EthernetPortFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key linkAlarmKey) {
        super(stateHandler, linkAlarmKey);
    }
}
