// Stand-in for the iControl platform's ServiceBehaviourFactory, written from what the XIO-4901 service calls.
package com.gv.card.service.behaviour.api;

import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

import org.osgi.framework.VersionRange;

/**
 * Creates the service of the cards of one device id and firmware range.
 */
public interface ServiceBehaviourFactory {

    ServiceBehaviour createServiceBehaviourInstance(DeviceInformationContainer info,
            Function<StateObserver, StateHandler> stateHandler,
            Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler);

    String getName();

    int getDevId();

    VersionRange getFirmwareRange();

    UiMetadataProvider createUiMetadataProviderInstance();
}
