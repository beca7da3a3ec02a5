/*
 * Drives the audio alarms feature of a real XIO4901Behaviour over a CardState. After init the
 * feature owns one unit of per-channel alarm keys for inputs and one for outputs. Each list of
 * channel statuses the card writes under an input's or output's presence key becomes
 * ServiceAlarmStatus values on that entry's channel keys.
 */
package com.gv.card.service.densite.XIO4901.internal.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gv.card.service.alarm.api.ServiceAlarmStatus;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.densite.XIO4901.common.XIO4901Dictionary;
import com.gv.card.service.densite.XIO4901.service.XIO4901Behaviour;
import com.gv.card.service.host.CardState;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.ALARM_FEATURE_INPUT_AUDIO_PRESENCE;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.ALARM_INPUT_AUDIO_PRESENCE;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.ALARM_OUTPUT_AUDIO_PRESENCE;

public class AudioAlarmsManagerFeatureTest {

    private final CardState card = new CardState();

    /**
     * JUnit builds a new test object, and so a fresh CardState, for each test; findFirst().get()
     * fails the setup if the behaviour has no AudioAlarmsManagerFeature.
     */
    @Before
    public void initTheFeatureOfTheBehaviour() {
        new XIO4901Behaviour(new DeviceInformationContainer("XIO-4901", "3.2.0", "card-1"), card, observer -> null, new XIO4901Dictionary())
                .getServiceLifecycleFollowers().stream().filter(AudioAlarmsManagerFeature.class::isInstance).findFirst().get().init();
    }

    @Test
    public void ownsTheAudioPresenceAlarmsOfEachChannel() {
        List<UnitOfWork> owned = card.getOwnedUnits();

        assertEquals(2, owned.size());
        assertEquals("ownedFeatureAudioInputAlarms", owned.get(0).getId());
        // 9 entries times 16 channels gives 144 keys; copying them to a list lets the last key be
        // checked, which must be input 9, channel 16.
        assertEquals(9 * 16, owned.get(0).getKeys().size());
        assertEquals(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[8][15].name(), new ArrayList<>(owned.get(0).getKeys()).get(9 * 16 - 1));
        assertEquals("ownedFeatureAudioOutputAlarms", owned.get(1).getId());
        assertEquals(ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE[0][0].name(), owned.get(1).getKeys().iterator().next());
    }

    @Test
    public void mapsEachCardStatusOfAnInputToItsChannelsAlarms() {
        // Statuses map by position: the list's first status goes to channel 1 of input 3, the
        // second to channel 2, and so on.
        card.change(ALARM_INPUT_AUDIO_PRESENCE[2].name(), Arrays.asList("ALARM_DISABLED", "ALARM_OFF", "ALARM_ON", "ALARM_UNKNOWN"));

        assertEquals(ServiceAlarmStatus.DISABLED, card.get(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[2][0].name()));
        assertEquals(ServiceAlarmStatus.NORMAL, card.get(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[2][1].name()));
        assertEquals(ServiceAlarmStatus.CRITICAL, card.get(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[2][2].name()));
        assertEquals(ServiceAlarmStatus.UNKNOWN, card.get(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[2][3].name()));
        // Only four statuses were given, so channel 5 stays unset, and the output with the same
        // index is not touched.
        assertNull(card.get(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[2][4].name()));
        assertNull(card.get(ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE[2][0].name()));
    }

    @Test
    public void takesNoMoreThanSixteenChannelsOfAnOutput() {
        // Seventeen statuses against sixteen channel keys: the test expects channel 16 to be set
        // and no failure from the extra value.
        card.change(ALARM_OUTPUT_AUDIO_PRESENCE[8].name(), new ArrayList<Object>(Collections.nCopies(17, "ALARM_ON")));

        assertEquals(ServiceAlarmStatus.CRITICAL, card.get(ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE[8][15].name()));
        assertNull(card.get(ALARM_FEATURE_INPUT_AUDIO_PRESENCE[8][0].name()));
    }
}
