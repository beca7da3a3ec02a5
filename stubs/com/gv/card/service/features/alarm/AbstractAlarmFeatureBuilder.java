// Stand-in for the iControl platform's AbstractAlarmFeatureBuilder, written from what the XIO-4901 service calls.
package com.gv.card.service.features.alarm;

import com.gv.card.service.alarm.api.ServiceAlarmStatus;
import com.gv.card.service.apis.platform.features.StateFeature;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Function;

/**
 * Declares a card's alarms, each under its path, and gives one feature for each.
 */
public abstract class AbstractAlarmFeatureBuilder {

    public enum FeatureAlarmType {
        TEXT, STATUS
    }

    private final Function<StateObserver, StateHandler> stateHandlerProvider;
    private final Collection<StateFeature> features = new ArrayList<>();

    protected AbstractAlarmFeatureBuilder(DeviceInformationContainer info,
            Function<StateObserver, StateHandler> stateHandlerProvider, UiMetadataProvider uiMetadataProvider) {
        this.stateHandlerProvider = stateHandlerProvider;
    }

    /** An alarm whose card key, when raised, gives the status given. */
    protected void addCardAlarm(String path, String alarmKey, ServiceAlarmStatus status, String featureAlarmName) {
        features.add(new AlarmFeature(stateHandlerProvider, path, featureAlarmName, alarmKey + " as " + status));
    }

    /** An alarm whose card key gives its status as much as the contribution key lets it. */
    protected void addCardAlarm(String path, String alarmKey, String contributionKey, String featureAlarmName) {
        features.add(new AlarmFeature(stateHandlerProvider, path, featureAlarmName, alarmKey + " by " + contributionKey));
    }

    /** An alarm that a feature of the service sets. */
    protected void addFeatureAlarm(String path, String featureAlarmName, FeatureAlarmType type) {
        features.add(new AlarmFeature(stateHandlerProvider, path, featureAlarmName, type));
    }

    /** The alarm of the card's status LED. */
    protected void addCardLedAlarm(String ledKey) {
        features.add(new AlarmFeature(stateHandlerProvider, "/", ledKey, "LED"));
    }

    public Collection<StateFeature> getFeatures() {
        return features;
    }

    private static class AlarmFeature extends AbstractFeature {

        AlarmFeature(Function<StateObserver, StateHandler> stateHandlerProvider, String path, String alarm, Object source) {
            super(stateHandlerProvider, path, alarm, source);
        }
    }
}
