/*
 * Registers, through iPOJO annotations, a single instance of a factory that the behaviour
 * framework can match to device ID 178 with firmware from 3.1.1 up to, but not including, 4.0.0.
 * One XIO4901Dictionary is built in the constructor and passed to every XIO4901Behaviour this
 * factory creates. The same instance is also handed back as the UI metadata provider, so all
 * behaviours share one label source.
 */
package com.gv.card.service.densite.XIO4901.service;

import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.behaviour.api.ServiceBehaviourFactory;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.densite.XIO4901.common.XIO4901Dictionary;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Instantiate;
import org.apache.felix.ipojo.annotations.Provides;
import org.osgi.framework.VersionRange;

@Component(name = XIO4901ServiceBehaviourFactory.COMPONENT_NAME)
@Provides
@Instantiate
class XIO4901ServiceBehaviourFactory implements ServiceBehaviourFactory {

    /**
     * Doubles as the iPOJO component name and the value returned by getName.
     */
    public static final String COMPONENT_NAME = "XIO4901-178-3.1.1";

    // Device ID
    private static final int DEV_ID = 178;
    // Firmware Version range for this service
    private static final VersionRange FW_RANGE = new VersionRange("[3.1.1,4.0.0)");

    /**
     * Set once in the constructor and shared by every behaviour created here; no shown code
     * reassigns it.
     */
    private UiMetadataProvider uiMetadataprovider;

    XIO4901ServiceBehaviourFactory() {
        this.uiMetadataprovider = new XIO4901Dictionary();
    }

    @Override
    public ServiceBehaviour createServiceBehaviourInstance(DeviceInformationContainer info,
            Function<StateObserver, StateHandler> stateHandler,
            Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler) {
        return new XIO4901Behaviour(info, stateHandler, eventHandler, uiMetadataprovider);
    }

    @Override
    public String getName() {
        return COMPONENT_NAME;
    }

    @Override
    public int getDevId() {
        return DEV_ID;
    }

    @Override
    public VersionRange getFirmwareRange() {
        return FW_RANGE;
    }

    @Override
    public UiMetadataProvider createUiMetadataProviderInstance() {
        // Returns the shared dictionary rather than building a new one, so every call yields the
        // same object.
        return uiMetadataprovider;
    }
}
