/*
 * Checks the factory and the behaviour it builds for one XIO-4901 card: the device id and firmware
 * range the factory accepts, its label dictionary, and the behaviour's attributes, lifecycle
 * followers, debouncing configuration, dispatcher interceptors and alarm features. Several tests
 * check that repeated getters return the same object, so each of these is built once and shared.
 */
package com.gv.card.service.densite.XIO4901.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.key.KeyWorker;
import com.gv.card.service.commons.service.attribute.ServiceAttribute;
import com.gv.card.service.commons.service.attribute.ServiceUIAttribute;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.densite.XIO4901.common.XIO4901Indexes;
import com.gv.card.service.densite.XIO4901.common.XIO4901Tokens;
import com.gv.card.service.densite.XIO4901.internal.feature.AudioAlarmsManagerFeature;
import com.gv.card.service.densite.XIO4901.internal.feature.XIO4901TopologyManagerFeature;
import com.gv.card.service.features.cardprofiles.CardProfilesFeature;
import com.gv.card.service.host.CardState;
import com.gv.card.service.tracker.api.configuration.StateTrackerDebouncingConfiguration;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.service.MTChoice;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTSliderInfo;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.Test;
import org.osgi.framework.Version;

public class XIO4901BehaviourTest {

    private final XIO4901ServiceBehaviourFactory factory = new XIO4901ServiceBehaviourFactory();
    private final XIO4901Behaviour behaviour = (XIO4901Behaviour) factory.createServiceBehaviourInstance(
            new DeviceInformationContainer("XIO-4901", "3.2.0", "card-1"), new CardState(), observer -> null);

    /**
     * Counts the followers of one class, to show that a feature is present exactly once.
     */
    private long count(Class<?> featureClass) {
        return behaviour.getServiceLifecycleFollowers().stream().filter(featureClass::isInstance).count();
    }

    @Test
    public void factoryServesDevice178FromFirmware311UpTo400() {
        assertEquals(178, factory.getDevId());
        // The range takes 3.1.1 and 3.99.0 but neither 3.1.0 nor 4.0.0, so 3.1.1 is its inclusive
        // low end and 4.0.0 lies outside it.
        assertTrue(factory.getFirmwareRange().includes(new Version("3.1.1")));
        assertTrue(factory.getFirmwareRange().includes(new Version("3.99.0")));
        assertFalse(factory.getFirmwareRange().includes(new Version("3.1.0")));
        assertFalse(factory.getFirmwareRange().includes(new Version("4.0.0")));

        UiMetadataProvider dictionary = factory.createUiMetadataProviderInstance();
        assertEquals("Input Format", dictionary.getLabel("alarm input format group"));
        // A text with no label comes back unchanged.
        assertEquals("no label", dictionary.getLabel("no label"));
    }

    @Test
    public void attributesNameTheCardThePanelAndItsCodebase() throws Exception {
        List<ServiceAttribute> attributes = behaviour.getAttributes().getAttributes();

        assertSame(behaviour.getAttributes(), behaviour.getAttributes());
        assertEquals(4, attributes.size());
        // Attributes keep the order they were added in: INFO, COMMENT, UI, CODEBASE; the serial
        // ends with the container's firmware version.
        assertTrue(attributes.get(0).toString().matches("INFO: name=XIO-4901, .*, card=XIO-4901, serial=6103-0500-xxx/3.2.0"));
        assertTrue(attributes.get(1).toString().startsWith("COMMENT: 3G/HD/SD SDI Input/Output Card"));
        String panelClass = ((ServiceUIAttribute) attributes.get(2)).getClassName();
        // The UI attribute names a class that must load and be assignable to MTGenericPanel.
        assertTrue(MTGenericPanel.class.isAssignableFrom(Class.forName(panelClass)));
        // ServiceCodebase joins class names with ", ", so the panel class comes first and at least
        // one more class follows.
        assertTrue(attributes.get(3).toString().startsWith("CODEBASE: " + panelClass + ", "));
    }

    @Test
    public void featuresAreBuiltOnce() {
        List<ServiceLifecycleFollower> features = behaviour.getServiceLifecycleFollowers();

        assertSame(features, behaviour.getServiceLifecycleFollowers());
        // The eight terms add up to 393 followers.
        assertEquals(18 + 18 + 2 + 1 + 9 + 11 + 332 + 2, features.size());
        assertEquals(1, count(XIO4901TopologyManagerFeature.class));
        assertEquals(1, count(AudioAlarmsManagerFeature.class));
        assertEquals(1, count(CardProfilesFeature.class));
    }

    @Test
    public void debouncingTakesSliderRangesAndTwoSamplesOtherwise() {
        StateTrackerDebouncingConfiguration debouncing = (StateTrackerDebouncingConfiguration) behaviour.getStateTrackerConfiguration().get(0);

        // Debounced keys compare by name only, so the key rebuilt here through KeyWorker with a
        // null info still matches.
        assertEquals(164, debouncing.getDebouncedKeys().size());
        assertTrue(debouncing.getDebouncedKeys().contains(XIO4901Constants.VIDEO_USER_US_DELAY_PARAM[8]));
        assertTrue(debouncing.getDebouncedKeys().contains(KeyWorker.filter(XIO4901Constants.AUDIO_DELAY_OUTPUT_FILTERS[8], null)
                .index(XIO4901Indexes.AUDIO_DELAY_CONFIG, 3).token(XIO4901Tokens.AUDIO_DELAY_FINE)));
        // A slider parameter gives five samples, while a choice parameter and a plain value both
        // fall back to two.
        assertEquals(5, debouncing.getSamplingSize(XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_FREQ,
                new MTParameter(new MTSliderInfo(0, 99999))));
        assertEquals(2, debouncing.getSamplingSize(XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_FREQ,
                new MTParameter(new MTChoiceInfo(new MTChoice("1 kHz")))));
        assertEquals(2, debouncing.getSamplingSize(XIO4901Constants.TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_FREQ, "1000"));
    }

    @Test
    public void interceptorIsTheCardProfilesFeatureOfTheList() {
        List<TrackerDispatcherInterceptor> interceptors = behaviour.getTrackerDispatcherInterceptors();
        assertEquals(1, interceptors.size());
        assertTrue(behaviour.getServiceLifecycleFollowers().contains(interceptors.get(0)));
        assertSame(interceptors, behaviour.getTrackerDispatcherInterceptors());

        // The first behaviour is asked for its interceptors before its followers. This one is
        // asked for its followers first, because the receiver of contains is evaluated before its
        // argument. The interceptor must be among the followers in both orders.
        XIO4901Behaviour featuresFirst = (XIO4901Behaviour) factory.createServiceBehaviourInstance(
                new DeviceInformationContainer("XIO-4901", "3.2.0", "card-2"), new CardState(), observer -> null);
        assertTrue(featuresFirst.getServiceLifecycleFollowers().contains(featuresFirst.getTrackerDispatcherInterceptors().get(0)));
    }

    @Test
    public void alarmsAreDeclaredUnderTheirPaths() {
        // The builder gets a null first argument and a fresh CardState; only the info texts of its
        // features are compared.
        List<String> alarms = new XIOAlarmFeatureBuilder(null, new CardState(), factory.createUiMetadataProviderInstance())
                .getFeatures().stream().map(ServiceLifecycleFollower::getInfo).collect(Collectors.toList());
        // Each info reads like AlarmFeature[path, ...], so the path is the text between '[' and
        // the first comma; the TreeSet drops both duplicates and order.
        Set<String> paths = alarms.stream().map(info -> info.substring(info.indexOf('[') + 1, info.indexOf(','))).collect(Collectors.toCollection(TreeSet::new));

        // 7 + 36 + 288 + 1 gives 332 alarm features.
        assertEquals(7 + 4 * 9 + 2 * 9 * 16 + 1, alarms.size());
        Set<String> expected = new TreeSet<>();
        expected.add("/");
        for (String group : new String[] { "/Input Format", "/Input Video", "/Output Format", "/Output Video" }) {
            expected.add(group);
        }
        for (int i = 1; i <= 9; i++) {
            expected.add("/Audio Input/Input " + i);
            expected.add("/Audio Output/Output " + i);
        }
        // The 23 distinct paths are the root, four groups, and nine per-entry paths each for audio
        // input and audio output.
        assertEquals(expected, paths);
        // Per-channel presence alarms sit under a 1-based entry path: array index 2 is Input 3,
        // and channel index 15 is its sixteenth channel.
        assertTrue(alarms.contains("AlarmFeature[/Audio Input/Input 3, " + XIO4901Constants.ALARM_FEATURE_INPUT_AUDIO_PRESENCE[2][15].name() + ", STATUS]"));
        // A video error alarm's info holds a name, its alarm key and, after "by", its contribution
        // key.
        assertTrue(alarms.contains("AlarmFeature[/Output Video, " + "IOCONFIG::Output.8.videoError, "
                + XIO4901Constants.ALARM_OUTPUT_VIDEO_ERROR[8].name() + " by " + XIO4901Constants.ALARM_CONTRIBUTION_OUTPUT_VIDEO_ERROR[8].name() + "]"));
    }
}
