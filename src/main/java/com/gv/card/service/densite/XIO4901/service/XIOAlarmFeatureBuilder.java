/*
 * Declares the alarm set for the XIO4901 card by registering entries with the inherited
 * alarm-builder methods, all from the constructor, and holds no other state. Card-level alarms sit
 * at the root path "/", each tied either to a fixed severity or to a contribution constant, and to
 * a feature alarm name. Per-channel video and audio alarms are then grouped under paths built from
 * UI labels, and one LED alarm is registered last.
 */
package com.gv.card.service.densite.XIO4901.service;

import com.gv.card.service.alarm.api.ServiceAlarmStatus;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.alarm.AbstractAlarmFeatureBuilder;
import com.gv.card.service.features.alarm.common.AlarmConstants;
import com.gv.card.service.features.ethernetport.common.EthernetPortConstants;
import com.gv.card.service.features.healthmonitoring.common.HealthMonitoringConstants;
import com.gv.card.service.features.ioconfig.common.IOConfigConstants;
import com.gv.card.service.features.reference.common.ReferenceConstants;
import com.gv.card.service.features.testpattern.common.TestPatternConstants;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Alarm service behaviour, extending {@link AbstractAlarmFeatureBuilder}.
 * This is a non-managed Service Behaviour class.
 *
 */
public class XIOAlarmFeatureBuilder extends AbstractAlarmFeatureBuilder {

    /**
     * Root of every alarm path; group paths are this prefix with a label appended directly.
     */
    private static final String PATH_PREFIX = "/";

    /**
     * Constructor
     *
     * @param deviceInformationContainerProvider the device information container instance
     * @param stateHandlerProvider the function to access the state handler of the instance
     * @param uiMetadataProvider the UiMetadataProvider instance
     */
    public XIOAlarmFeatureBuilder(DeviceInformationContainer deviceInformationContainerProvider,
            Function<StateObserver, StateHandler> stateHandlerProvider,
            UiMetadataProvider uiMetadataProvider) {

        // Java requires the superclass constructor to run first; the same uiMetadataProvider is
        // also used directly below to build group paths.
        super(deviceInformationContainerProvider, stateHandlerProvider, uiMetadataProvider);

        final String cardPath = PATH_PREFIX;

        // Card alarms
        addCardAlarm(cardPath,
                XIO4901Constants.ALARM_REAR_PRESENCE.name(),
                ServiceAlarmStatus.CRITICAL,
                AlarmConstants.REAR_PRESENCE_ALARM.name());
        // This overload takes a contribution constant name in place of a fixed ServiceAlarmStatus
        // as its third argument.
        addCardAlarm(cardPath,
                XIO4901Constants.ALARM_REFERENCE_MISSING.name(),
                XIO4901Constants.ALARM_CONTRIBUTION_REFERENCE_MISSING.name(),
                ReferenceConstants.ALARM_REFERENCE_MISSING.name());
        addCardAlarm(cardPath,
                XIO4901Constants.HEALTH_TEMPERATURE_FPGA.name(),
                ServiceAlarmStatus.CRITICAL,
                HealthMonitoringConstants.ALARM_HARDWARE_OVERHEAT.name());

        // Registered as a TEXT feature alarm, unlike the STATUS alarms for audio presence further
        // down.
        addFeatureAlarm(cardPath,
                HealthMonitoringConstants.ALARM_HARDWARE_FAILURE_DESCRIPTION.name(),
                FeatureAlarmType.TEXT);
        addCardAlarm(cardPath,
                XIO4901Constants.ALARM_ETHERNET_LINK.name(),
                XIO4901Constants.ALARM_CONTRIBUTION_ETHERNET_LINK.name(),
                EthernetPortConstants.ALARM_ETHERNET_PORT_1.name());
        addCardAlarm(cardPath,
                XIO4901Constants.ALARM_GLOBAL_TEST_PATTERN_STATUS.name(),
                ServiceAlarmStatus.MINOR,
                TestPatternConstants.ALARM_GLOBAL_VIDEO_TEST_PATTERN_STATUS.name());
        addCardAlarm(cardPath,
                XIO4901Constants.ALARM_GLOBAL_AUDIO_TONE_STATUS.name(),
                ServiceAlarmStatus.MINOR,
                TestPatternConstants.ALARM_GLOBAL_AUDIO_TEST_TONE_STATUS.name());
        String groupPath;

        // For example, if the label lookup returned "Input Format", the group path would become
        // "/Input Format", with no separator added.
        groupPath = cardPath + uiMetadataProvider.getLabel("alarm input format group");
        // Indices 0 to 8 cover nine channels; each of the three parallel constant arrays must hold
        // at least nine entries, or an ArrayIndexOutOfBoundsException ends the constructor.
        for (int i = 0; i < 9; i++) {
            addCardAlarm(groupPath,
                    XIO4901Constants.ALARM_INPUT_FORMAT_MISMATCH[i].name(),
                    XIO4901Constants.ALARM_CONTRIBUTION_INPUT_FORMAT_MISMATCH[i].name(),
                    IOConfigConstants.ALARM_INPUT_FORMAT_MISMATCH[i].name());
        }
        // Same nine-channel pattern as the format group, here for video errors.
        groupPath = cardPath + uiMetadataProvider.getLabel("alarm input video group");
        for (int i = 0; i < 9; i++) {
            addCardAlarm(groupPath,
                    XIO4901Constants.ALARM_INPUT_VIDEO_ERROR[i].name(),
                    XIO4901Constants.ALARM_CONTRIBUTION_INPUT_VIDEO_ERROR[i].name(),
                    IOConfigConstants.ALARM_INPUT_VIDEO_ERROR[i].name());
        }
        groupPath = cardPath + uiMetadataProvider.getLabel("alarm output format group");
        for (int i = 0; i < 9; i++) {
            addCardAlarm(groupPath,
                    XIO4901Constants.ALARM_OUTPUT_FORMAT_MISMATCH[i].name(),
                    XIO4901Constants.ALARM_CONTRIBUTION_OUTPUT_FORMAT_MISMATCH[i].name(),
                    IOConfigConstants.ALARM_OUTPUT_FORMAT_MISMATCH[i].name());
        }
        groupPath = cardPath + uiMetadataProvider.getLabel("alarm output video group");
        for (int i = 0; i < 9; i++) {
            addCardAlarm(groupPath,
                    XIO4901Constants.ALARM_OUTPUT_VIDEO_ERROR[i].name(),
                    XIO4901Constants.ALARM_CONTRIBUTION_OUTPUT_VIDEO_ERROR[i].name(),
                    IOConfigConstants.ALARM_OUTPUT_VIDEO_ERROR[i].name());
        }
        // Audio alarms use two levels, nine channels with sixteen presence alarms each, for 144
        // registrations in total.
        groupPath = cardPath + uiMetadataProvider.getLabel("Audio Input");
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 16; j++) {
                // Depends only on i, so all sixteen j entries share one path; for i = 0 it is "/"
                // + label("Audio Input") + label("Input") + "1", one-based and with no separators.
                final String path = groupPath + uiMetadataProvider.getLabel("Input") + (i + 1);
                addFeatureAlarm(path,
                        XIO4901Constants.ALARM_FEATURE_INPUT_AUDIO_PRESENCE[i][j].name(),
                        FeatureAlarmType.STATUS);
            }
        }
        // Mirrors the input block with output labels and constants; the two-dimensional array must
        // be at least 9 by 16.
        groupPath = cardPath + uiMetadataProvider.getLabel("Audio Output");
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 16; j++) {
                final String path = groupPath + uiMetadataProvider.getLabel("Output") + (i + 1);
                addFeatureAlarm(path,
                        XIO4901Constants.ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE[i][j].name(),
                        FeatureAlarmType.STATUS);
            }
        }

        // Registers one LED alarm under a fixed state key string, after every other alarm has been
        // added.
        addCardLedAlarm("STATUS::CardStatus.global.alarm");
    }
}
