/*
 * Checks the topology feature that turns card parameters into calls on a topology listener, and
 * topology requests into card parameters. Setup fills nine inputs and outputs with enables and
 * stream types, then gives the feature a proxy listener that records each call as text. The tests
 * read those records to see what was reported and the card state to see what was written. Port
 * numbers seen by the listener and setters are 1-based, while the constant arrays are 0-based.
 */
package com.gv.card.service.densite.XIO4901.internal.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.densite.XIO4901.common.XIO4901Dictionary;
import com.gv.card.service.densite.XIO4901.service.XIO4901Behaviour;
import com.gv.card.service.host.CardState;
import com.gv.card.service.topology.api.card.GvNodeCardListener;
import com.gv.card.service.topology.api.card.GvNodeCardRearInformation;
import com.miranda.icontrol.service.MTChoice;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.INPUT_ENABLES;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.INPUT_STREAM_TYPES;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.OUTPUT_ENABLES;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.OUTPUT_STREAM_TYPES;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.OUTPUT_STREAM_TYPE_GLOBAL;
import static com.gv.card.service.densite.XIO4901.common.XIO4901Constants.REAR_TYPE;

public class XIO4901TopologyManagerFeatureTest {

    private static final String ACTIVATED = "MDX Option is activated";

    private final CardState card = new CardState();
    private final List<String> calls = new ArrayList<>();
    private XIO4901TopologyManagerFeature feature;

    private void set(Key key, Object value) {
        card.change(key.name(), value);
    }

    private Object get(Key key) {
        return card.get(key.name());
    }

    /** The arguments of the listener's last call of that method */
    private String last(String method) {
        // The space after the method name keeps one method from matching another whose name starts
        // the same way; null means the method was never called.
        List<String> made = calls.stream().filter(call -> call.startsWith(method + " ")).collect(Collectors.toList());
        return made.isEmpty() ? null : made.get(made.size() - 1).substring(method.length() + 1);
    }

    @Before
    public void handTheListenerToTheFeatureOfTheBehaviour() {
        feature = (XIO4901TopologyManagerFeature) new XIO4901Behaviour(new DeviceInformationContainer("XIO-4901", "3.2.0", "card-1"),
                card, observer -> null, new XIO4901Dictionary()).getServiceLifecycleFollowers().stream()
                .filter(XIO4901TopologyManagerFeature.class::isInstance).findFirst().get();
        set(REAR_TYPE, "XIO-4901-3DRP");
        set(INPUT_STREAM_TYPE_GLOBAL, "SDI");
        // Inputs take types[i] and outputs take types[8 - i], so input 2 and output 8 are SDI-MDX;
        // input 7 and output 7 are disabled.
        String[] types = { "SDI", "SDI-MDX", "SDI-MADI", "ASI", "DET", "AUTO", "SDI", "SDI", "SDI" };
        for (int i = 0; i < 9; i++) {
            set(INPUT_ENABLES[i], i != 6);
            set(INPUT_STREAM_TYPES[i], types[i]);
            set(OUTPUT_ENABLES[i], i != 6);
            set(OUTPUT_STREAM_TYPES[i], types[8 - i]);
        }
        // The listener is set only after the card state is filled, and the first test expects the
        // current rear, capacities and per-port values to be reported on that alone.
        feature.setGvNodeCardListener((GvNodeCardListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { GvNodeCardListener.class }, (proxy, method, arguments) -> {
                    // Rear information is reduced to its name so that records compare as plain
                    // text, for example "rearChanged XIO-4901-3DRP".
                    calls.add(method.getName() + " " + Arrays.stream(arguments).map(argument -> argument instanceof GvNodeCardRearInformation
                            ? ((GvNodeCardRearInformation) argument).getName() : String.valueOf(argument)).collect(Collectors.joining(" ")));
                    return null;
                }));
    }

    @Test
    public void rearCapacitiesAndValuesAreToldAndFollowed() {
        assertEquals("XIO-4901-3DRP", last("rearChanged"));
        assertEquals("6", last("inputToFabricCapacity"));
        assertEquals("7", last("outputFromFabricCapacity"));
        // SDI-MDX is reported as MDX, and a disabled port as Off whatever its stream type.
        assertTrue(calls.containsAll(Arrays.asList("inputToFabricChanged 2 MDX", "inputToFabricChanged 7 Off",
                "outputFromFabricChanged 8 MDX", "outputFromFabricChanged 7 Off")));

        set(INPUT_ENABLES[1], false);
        // Disabling input 2, which was MDX, reports it as Off and drops the input capacity from 6
        // to 5.
        assertEquals("2 Off", last("inputToFabricChanged"));
        assertEquals("5", last("inputToFabricCapacity"));
    }

    @Test
    public void choicesLeaveOutWhatTheMdxModeExcludes() {
        MTParameter choices = new MTParameter(new MTChoiceInfo(Arrays.stream("SDI|SDI-MDX|SDI-MADI|ASI|AUTO|DET".split("\\|"))
                .map(MTChoice::new).toArray(MTChoice[]::new)));
        for (int i = 0; i < 9; i++) {
            // Choices are set on each stream type's info key, the parameter that describes the
            // key.
            card.change(INPUT_STREAM_TYPES[i].info(), choices);
            card.change(OUTPUT_STREAM_TYPES[i].info(), choices);
        }
        set(CARD_OPTION_STATUS_OPT_MDX, ACTIVATED);
        // With the MDX option active and the global input type SDI, the per-input choices leave
        // out MDX and AUTO and show SDI-MADI as MADI.
        assertTrue(last("inputsToFabricChoicesChanged").startsWith("{1=[Off, SDI, MADI, ASI, DET], 2=[Off, SDI, MADI, ASI, DET]"));

        set(INPUT_STREAM_TYPE_GLOBAL, "SDI-MDX");
        // With the global type SDI-MDX, the choices shrink to SDI, MDX and AUTO, for inputs and
        // outputs alike.
        assertTrue(last("inputsToFabricChoicesChanged").endsWith("8=[Off, SDI, MDX, AUTO], 9=[Off, SDI, MDX, AUTO]}"));
        assertTrue(last("outputsFromFabricChoicesChanged").startsWith("{1=[Off, SDI, MDX, AUTO]"));
    }

    @Test
    public void mdxOptionSetsTheStreamTypesItAllows() {
        set(INPUT_STREAM_TYPE_GLOBAL, "SDI-MDX");
        set(CARD_OPTION_STATUS_OPT_MDX, ACTIVATED);
        // Activating the option while the global type is already SDI-MDX reports MDX as enabled
        // and rewrites the SDI-MADI entries, input 3 and output 7, to SDI-MDX.
        assertEquals("MDX", last("enabledOptionsChanged"));
        assertEquals("[None, MDX]", last("enabledOptionsChoicesChanged"));
        assertEquals("SDI-MDX", get(INPUT_STREAM_TYPES[2]));
        assertEquals("SDI-MDX", get(OUTPUT_STREAM_TYPES[6]));

        set(CARD_OPTION_STATUS_OPT_MDX, "MDX Option is not activated");
        // After deactivation the option choices are empty, and the checked input 2 and output 3
        // read SDI.
        assertEquals("[]", last("enabledOptionsChoicesChanged"));
        assertEquals("SDI", get(INPUT_STREAM_TYPES[1]));
        assertEquals("SDI", get(OUTPUT_STREAM_TYPES[2]));

        set(INPUT_STREAM_TYPE_GLOBAL, "SDI-MADI");
        // With the option off, setting the global input type to SDI-MADI reads back as SDI on both
        // global types.
        assertEquals("SDI", get(INPUT_STREAM_TYPE_GLOBAL));
        assertEquals("SDI", get(OUTPUT_STREAM_TYPE_GLOBAL));
    }

    @Test
    public void topologyServiceSetsTheOptionInputsAndOutputs() {
        // setEnabledOption writes both global types; "None" brings the output global back to SDI.
        assertTrue(feature.setEnabledOption("MDX"));
        assertEquals("SDI-MDX", get(INPUT_STREAM_TYPE_GLOBAL));
        assertEquals("SDI-MDX", get(OUTPUT_STREAM_TYPE_GLOBAL));
        feature.setEnabledOption("None");
        assertEquals("SDI", get(OUTPUT_STREAM_TYPE_GLOBAL));

        assertTrue(feature.setInputToFabric(2, "Off"));
        // Setting a port to Off only clears its enable and keeps its stream type; naming a type
        // enables the port and sets that type.
        assertEquals(false, get(INPUT_ENABLES[1]));
        assertEquals("SDI-MDX", get(INPUT_STREAM_TYPES[1]));
        assertTrue(feature.setInputToFabric(7, "MDX"));
        assertEquals(true, get(INPUT_ENABLES[6]));
        assertEquals("SDI-MDX", get(INPUT_STREAM_TYPES[6]));

        assertTrue(feature.setOutputFromFabric(3, "MADI"));
        assertEquals("SDI-MADI", get(OUTPUT_STREAM_TYPES[2]));
        feature.setOutputFromFabric(1, "Off");
        assertEquals(false, get(OUTPUT_ENABLES[0]));
    }
}
