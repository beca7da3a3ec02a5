// Stand-in for the iControl platform's CardProfilesFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.cardprofiles;

import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the platform's CardProfilesFeature: keeps the settings it is configured with.
 */
public class CardProfilesFeature extends AbstractFeature implements TrackerDispatcherInterceptor {

    public CardProfilesFeature(DeviceInformationContainer info, Function<StateObserver, StateHandler> stateHandler, Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler, Map<Integer, String> profiles, String idToken, String dataToken, String eofToken, String offsetToken) {
        super(stateHandler, profiles, idToken, dataToken, eofToken, offsetToken);
    }
}
