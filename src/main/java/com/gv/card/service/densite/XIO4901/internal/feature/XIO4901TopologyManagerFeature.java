package com.gv.card.service.densite.XIO4901.internal.feature;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.topologymanager.AbstractTopologyManagerFeature;
import com.gv.card.service.topology.api.card.GvNodeCardListener;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTChoice;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.log4j.Logger;

/**
 * This feature belongs to a node card, and implements the publication of topology changes in order
 * to other services to know the streams carried by each stream id. This feature interprets the need
 * topology changes from the one hand, and the "hmi" infrastructure of the card on the other hand.
 *
 */
public class XIO4901TopologyManagerFeature extends AbstractTopologyManagerFeature {

    /** Logger */
    private static final Logger log = Logger.getLogger(XIO4901TopologyManagerFeature.class);

    /** Group for all inputs = infrastructure data */
    private static final String INPUT_CHOICES = "inputChoices";
    /** Group for all inputs = infrastructure data */
    private static final String INPUT_VALUE = "inputValue";
    /** Input capacity = infrastructure data */
    private static final String INPUT_CAPACITY = "inputCapacity";

    /** Group for all outputs = infrastructure data */
    private static final String OUTPUT_CHOICES = "outputChoices";
    /** Group for all outputs = infrastructure data */
    private static final String OUTPUT_VALUE = "outputValue";
    /** Output capacity = infrastructure data */
    private static final String OUTPUT_CAPACITY = "outputCapacity";

    /** Off = stream type externalized */
    private static final String OFF = "Off";
    /** SDI = stream type externalized */
    private static final String SDI = "SDI";
    /** SDI with MDX = stream type externalized */
    private static final String MDX = "MDX";
    /** SDI with MADI = stream type externalized */
    private static final String MADI = "MADI";
    /** ASI = stream type externalized */
    private static final String ASI = "ASI";
    /** AUTO = stream type externalized */
    private static final String AUTO = "AUTO";
    /** DET = stream type externalized */
    private static final String DET = "DET";

    /**
     * NONE and XIO_4901_OPT_MDX are the two enabled-option names offered to the listener.
     * XIO_4901_OPT_MDX has the same text as the MDX stream type but is an option name.
     */
    private static final String NONE = "None";

    private static final String XIO_4901_OPT_MDX = "MDX";

    /** Conversion map to the card from the stream type externalized */
    private static final Map<String, String> streamTypeToCard = new HashMap<>();
    /** Conversion map from the card to the stream type externalized */
    private static final Map<String, String> streamTypeFromCard = new HashMap<>();
    /**
     * Stream types to exclude from the list of choices if the MDX option is activated andMDX is
     * enabled
     */
    private static final Set<String> excludeIfMdxActiveAndEnabled = new HashSet<>();
    /**
     * Stream types to exclude from the list of choices if the MDX option is not activated or MDX is
     * not enabled
     */
    private static final Set<String> excludeIfMdxNotActiveOrNotEnabled = new HashSet<>();

    static {
        // To card
        streamTypeToCard.put(SDI, "SDI");
        // Keys are the externalized names and values are card strings; streamTypeFromCard is the
        // exact inverse. OFF is in neither map because it is expressed through the enable flag.
        streamTypeToCard.put(MDX, "SDI-MDX");
        streamTypeToCard.put(MADI, "SDI-MADI");
        streamTypeToCard.put(ASI, "ASI");
        streamTypeToCard.put(AUTO, "AUTO");
        streamTypeToCard.put(DET, "DET");

        // From card
        streamTypeFromCard.put("SDI", SDI);
        streamTypeFromCard.put("SDI-MDX", MDX);
        streamTypeFromCard.put("SDI-MADI", MADI);
        streamTypeFromCard.put("ASI", ASI);
        streamTypeFromCard.put("AUTO", AUTO);
        streamTypeFromCard.put("DET", DET);

        // Only one of these two sets is applied, chosen by toExclude.
        excludeIfMdxActiveAndEnabled.add(MADI);
        excludeIfMdxActiveAndEnabled.add(ASI);
        excludeIfMdxActiveAndEnabled.add(DET);
        excludeIfMdxNotActiveOrNotEnabled.add(MDX);
        excludeIfMdxNotActiveOrNotEnabled.add(AUTO);
    }

    /** Listener used to notify topology changes to other services. */
    private GvNodeCardListener listener;

    /**
     * Constructor.
     *
     * @param stateHandler
     *            State stateHandler
     * @param cardId
     *            Identifier of the card for which this feature is configured
     */
    public XIO4901TopologyManagerFeature(Function<StateObserver, StateHandler> stateHandler, String cardId) {
        super(stateHandler, cardId);
    }

    @Override
    public String getInfo() {

        return "XIO4901 topology manager feature";
    }

    /**
     * @see com.gv.card.service.features.topologymanager.AbstractTopologyManagerFeature#initGvNodeCardListener(com.gv.card.service.topology.api
     *      .card.GvNodeCardListener)
     */
    @Override
    protected void initGvNodeCardListener(GvNodeCardListener newListener) {
        this.listener = newListener;

        // Sends rear information
        String rearType = (String) getStateHandler().get(XIO4901Constants.REAR_TYPE.name());
        // Rear information is sent once, when the listener is set. No interest is registered on
        // REAR_TYPE, so later changes are not forwarded.
        newListener.rearChanged(new XIO4901RearInformation(rearType));

        // Interests on SERVICE-related data
        Set<UnitOfWork> toRegister = new LinkedHashSet<>();

        // 1st register to all the service data
        Set<String> keysForInputCapacity = new HashSet<>();
        Set<String> keysForOutputCapacity = new HashSet<>();
        // Ids are 1-based ("inputValue1".."inputValue9"); processInputValue parses the number back
        // out of the id.
        for (int i = 1; i <= 9; i++) {
            toRegister.add(new UnitOfWork(INPUT_VALUE + i, Arrays.asList(XIO4901Constants.INPUT_ENABLES[i - 1].name(),
                    XIO4901Constants.INPUT_STREAM_TYPES[i - 1].name(), XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name())));
            keysForInputCapacity.add(XIO4901Constants.INPUT_ENABLES[i - 1].name());
            keysForInputCapacity.add(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].name());
        }
        for (int i = 1; i <= 9; i++) {
            toRegister.add(new UnitOfWork(OUTPUT_VALUE + i, Arrays.asList(XIO4901Constants.OUTPUT_ENABLES[i - 1].name(),
                    XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].name(), XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name())));
            keysForOutputCapacity.add(XIO4901Constants.OUTPUT_ENABLES[i - 1].name());
            keysForOutputCapacity.add(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].name());
        }
        // Each capacity unit holds all nine enable and type keys, so a change on any stream
        // recomputes the whole total.
        toRegister.add(new UnitOfWork(INPUT_CAPACITY, keysForInputCapacity));
        toRegister.add(new UnitOfWork(OUTPUT_CAPACITY, keysForOutputCapacity));

        // The choices units also carry the MDX option status and the global type, because both
        // filter the list of choices.
        toRegister.add(new UnitOfWork(INPUT_CHOICES, getInputChoicesKeys()));
        toRegister.add(new UnitOfWork(OUTPUT_CHOICES, getOutputChoicesKeys()));

        // Order INPUT_STREAM_TYPE_GLOBAL after the MDX OPTION to have the modification of the
        // global type before the new choices
        toRegister.add(new UnitOfWork(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name(),
                Arrays.asList(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name(), XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name())));

        // The LinkedHashSet keeps insertion order, which the ordering note above relies on.
        getStateHandler().addInterests(toRegister);
    }

    /**
     * Returns the names of the keys to subscribe in case of modification of the possible choices.
     *
     * @return The name of the keys
     */
    private Set<String> getInputChoicesKeys() {
        Set<String> inputChoices = new LinkedHashSet<>();
        for (int i = 1; i <= 9; i++) {
            // Uses info() rather than name(): processInputChoices reads this key as an MTParameter
            // holding an MTChoiceInfo.
            inputChoices.add(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].info());
        }
        inputChoices.add(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name());
        inputChoices.add(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name());

        return inputChoices;
    }

    /**
     * Returns the names of the keys to subscribe in case of modification of the possible choices.
     *
     * @return The name of the keys
     */
    private Set<String> getOutputChoicesKeys() {
        Set<String> outputChoices = new LinkedHashSet<>();
        for (int i = 1; i <= 9; i++) {
            outputChoices.add(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].info());
        }
        outputChoices.add(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name());
        outputChoices.add(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name());

        return outputChoices;
    }

    @Override
    public void updated(StateChangeEvent event) {
        if (log.isTraceEnabled()) {
            log.trace("==== updated: " + event.getId() + "   " + event.getState().toDetailedString());
        }

        // An id starting with inputValue or outputValue must end in a stream number from 1 to 9,
        // or parsing or array indexing throws.
        if (event.getId().equals(INPUT_CAPACITY)) {
            processInputCapacity(event);
        } else if (event.getId().equals(OUTPUT_CAPACITY)) {
            processOutputCapacity(event);
        } else if (event.getId().startsWith(INPUT_VALUE)) {
            processInputValue(event);
        } else if (event.getId().equals(INPUT_CHOICES)) {
            processInputChoices(event.getState());
        } else if (event.getId().startsWith(OUTPUT_VALUE)) {
            processOutputValue(event);
        } else if (event.getId().equals(OUTPUT_CHOICES)) {
            processOutputChoices(event.getState());
        } else if (event.getId().equals(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name())) {
            processMdxOption(event.getState());
        }
    }

    /**
     * Callers pass only messages from units that include INPUT_STREAM_TYPE_GLOBAL, so a missing
     * value is treated as impossible.
     */
    private boolean isMdxInputEnabled(RuntimeMessage message) {
        String option = message.getStringParameter(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name());
        if (option == null) {
            throw new AssertionError("Should not be null");
        }
        return "SDI-MDX".equals(option);
    }

    /**
     * Returns the shared static set, so callers must only read it.
     */
    private Set<String> toExclude(boolean isMdxEnabled) {
        return isMdxEnabled ? excludeIfMdxActiveAndEnabled : excludeIfMdxNotActiveOrNotEnabled;
    }

    private void processInputCapacity(StateChangeEvent event) {
        int capacity = 0;
        for (int i = 1; i <= 9; i++) {
            if (doesCountForCapacity(event.getState().getBooleanParameter(XIO4901Constants.INPUT_ENABLES[i - 1].name()),
                    event.getState().getStringParameter(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].name()))) {
                capacity++;
            }
        }

        listener.inputToFabricCapacity(capacity);
    }

    private void processOutputCapacity(StateChangeEvent event) {
        int capacity = 0;
        for (int i = 1; i <= 9; i++) {
            if (doesCountForCapacity(event.getState().getBooleanParameter(XIO4901Constants.OUTPUT_ENABLES[i - 1].name()),
                    event.getState().getStringParameter(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].name()))) {
                capacity++;
            }
        }

        listener.outputFromFabricCapacity(capacity);
    }

    /**
     * A missing enable flag counts as disabled. Streams typed SDI-MADI or AUTO never count. For
     * example, enabled streams of SDI, SDI-MDX, ASI and SDI-MADI give a capacity of 3.
     */
    private boolean doesCountForCapacity(Boolean enabled, String streamType) {
        if (enabled == null) {
            return false;
        }
        // "SDI-MDX" is written out because the MDX constant holds the externalized name, not the
        // card string.
        return enabled && (SDI.equals(streamType) || "SDI-MDX".equals(streamType)
                || ASI.equals(streamType) || DET.equals(streamType));
    }

    private void processInputValue(StateChangeEvent event) {
        // For example, "inputValue3" gives nb = 3, which reads INPUT_ENABLES[2].
        int nb = Integer.parseInt(event.getId().substring(INPUT_VALUE.length()));
        if (event.getState().getBooleanParameter(XIO4901Constants.INPUT_ENABLES[nb - 1].name())) {
            // A card stream type missing from streamTypeFromCard is passed on as null.
            listener.inputToFabricChanged(nb,
                    streamTypeFromCard.get(event.getState().getStringParameter(XIO4901Constants.INPUT_STREAM_TYPES[nb - 1].name())));
        } else {
            listener.inputToFabricChanged(nb, OFF);
        }
    }

    private void processOutputValue(StateChangeEvent event) {
        int nb = Integer.parseInt(event.getId().substring(OUTPUT_VALUE.length()));
        if (event.getState().getBooleanParameter(XIO4901Constants.OUTPUT_ENABLES[nb - 1].name())) {
            listener.outputFromFabricChanged(nb, streamTypeFromCard.get(event.getState().getStringParameter(XIO4901Constants.OUTPUT_STREAM_TYPES[nb - 1].name())));
        } else {
            listener.outputFromFabricChanged(nb, OFF);
        }
    }

    private void processInputChoices(RuntimeMessage message) {
        // Extract and store the choices according to MDX option. We consider that it is the MDX
        // option activation status that can modify the stream type choices
        Map<Integer, Set<String>> newInputChoices = new LinkedHashMap<>();
        String mdxOption = message.getStringParameter(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name());
        // Compared against the exact status text reported by the card.
        boolean mdxActivated = "MDX Option is activated".equals(mdxOption);
        for (int i = 1; i <= 9; i++) {
            MTChoiceInfo choiceInfo = (MTChoiceInfo) ((MTParameter) message.getParameter(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].info())).getValue();
            Set<String> newChoices = new LinkedHashSet<>();
            // Off is always offered first because it is set through the enable flag, not through a
            // card stream type.
            newChoices.add(OFF);
            for (MTChoice current : choiceInfo.choices) {
                // A card label missing from streamTypeFromCard adds null to the set.
                newChoices.add(streamTypeFromCard.get(current.label));
            }
            // If MDX is activated and MDX is enabled, we remove MADI, ASI, DET from the choices. If
            // MDX is not activated or MDX is not enabled, we remove MDX, AUTO from the choices.
            newChoices.removeAll(toExclude(mdxActivated && isMdxInputEnabled(message)));
            newInputChoices.put(i, newChoices);
        }
        listener.inputsToFabricChoicesChanged(newInputChoices);
    }

    private void processOutputChoices(RuntimeMessage message) {
        // Extract and store the choices according to MDX option. We consider that it is the MDX
        // option activation status that can modify the stream type choices
        Map<Integer, Set<String>> newOutputChoices = new LinkedHashMap<>();
        String mdxOption = message.getStringParameter(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name());
        boolean mdxActivated = "MDX Option is activated".equals(mdxOption);
        for (int i = 1; i <= 9; i++) {
            MTChoiceInfo choiceInfo = (MTChoiceInfo) ((MTParameter) message.getParameter(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].info())).getValue();
            Set<String> newChoices = new LinkedHashSet<>();
            newChoices.add(OFF);
            for (MTChoice current : choiceInfo.choices) {
                newChoices.add(streamTypeFromCard.get(current.label));
            }

            // If MDX is activated and MDX is enabled, we remove MADI, ASI, DET from the choices. If
            // MDX is not activated or MDX is not enabled, we remove MDX, AUTO from the choices.
            newChoices.removeAll(toExclude(mdxActivated && isMdxInputEnabled(message)));
            newOutputChoices.put(i, newChoices);
        }
        listener.outputsFromFabricChoicesChanged(newOutputChoices);
    }

    private void processMdxOption(RuntimeMessage message) {
        String mdxOption = message.getStringParameter(XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX.name());

        String inputType = message.getStringParameter(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name());

        // A SDI-MADI global type is first forced back to SDI on both directions, and nothing is
        // sent to the listener. That change to INPUT_STREAM_TYPE_GLOBAL comes back through this
        // same unit, and that event then follows the normal path.
        if ("SDI-MADI".equals(inputType)) {

            RuntimeMessage globalStreamType = new RuntimeMessage();
            globalStreamType.addParameter(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name(), SDI);
            globalStreamType.addParameter(XIO4901Constants.OUTPUT_STREAM_TYPE_GLOBAL.name(), SDI);

            getStateHandler().set(globalStreamType);

            return;
        }

        if ("MDX Option is activated".equals(mdxOption)) {
            Set<String> changed = new LinkedHashSet<>();
            // Insertion order keeps NONE as the first option choice.
            changed.add(NONE);
            changed.add(XIO_4901_OPT_MDX);
            listener.enabledOptionsChanged(isMdxInputEnabled(message) ? XIO_4901_OPT_MDX : NONE);
            listener.enabledOptionsChoicesChanged(changed);
            updateInputOutput(isMdxInputEnabled(message));
        } else {
            // Without the option, no enabled-option choices are offered, and any stream set to
            // SDI-MDX is moved back to SDI.
            listener.enabledOptionsChoicesChanged(Collections.emptySet());
            updateInputOutput(false);
        }
    }

    @Override
    protected boolean subSetEnabledOption(String option) {
        if (log.isTraceEnabled()) {
            log.trace("[subSetEnabledOption] option=" + option);
        }

        RuntimeMessage globalStreamType = new RuntimeMessage();

        // Any option other than MDX, including NONE, sets both global types to SDI.
        if (XIO_4901_OPT_MDX.equals(option)) {
            globalStreamType.addParameter(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name(), "SDI-MDX");
            globalStreamType.addParameter(XIO4901Constants.OUTPUT_STREAM_TYPE_GLOBAL.name(), "SDI-MDX");
        } else {
            globalStreamType.addParameter(XIO4901Constants.INPUT_STREAM_TYPE_GLOBAL.name(), SDI);
            globalStreamType.addParameter(XIO4901Constants.OUTPUT_STREAM_TYPE_GLOBAL.name(), SDI);
        }

        getStateHandler().set(globalStreamType);

        return true;
    }

    /**
     * Only SDI-MADI and SDI-MDX streams are rewritten. With MDX active, SDI-MADI becomes SDI-MDX;
     * otherwise SDI-MDX becomes SDI and SDI-MADI stays. The message is sent even when no stream
     * changed.
     */
    private void updateInputOutput(boolean mdxActivateAndEnabled) {
        RuntimeMessage message = new RuntimeMessage();

        // Update input
        for (int i = 1; i <= 9; i++) {
            String oldValue = (String) getStateHandler().get(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].name());
            if (mdxActivateAndEnabled && "SDI-MADI".equals(oldValue)) {
                message.addParameter(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].name(), "SDI-MDX");
            } else if (!mdxActivateAndEnabled && "SDI-MDX".equals(oldValue)) {
                message.addParameter(XIO4901Constants.INPUT_STREAM_TYPES[i - 1].name(), SDI);
            }
        }

        // Update output
        for (int i = 1; i <= 9; i++) {
            String oldValue = (String) getStateHandler().get(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].name());
            if (mdxActivateAndEnabled && "SDI-MADI".equals(oldValue)) {
                message.addParameter(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].name(), "SDI-MDX");
            } else if (!mdxActivateAndEnabled && "SDI-MDX".equals(oldValue)) {
                message.addParameter(XIO4901Constants.OUTPUT_STREAM_TYPES[i - 1].name(), SDI);
            }
        }

        getStateHandler().set(message);
    }

    /**
     * Feature can subset the configuration of the stream id, which means setting the stream type
     * that is expected for the stream id.
     * 
     * @param input
     *            Input number, 1-based
     * @param value
     *            Value to set, may be a value that is not returned in the currently available
     *            choices for this mode
     * @return True if the feature has sub-set the input.
     * 
     * @see GvNodeCardListener#inputsToFabricChoicesChanged(java.util.Map)
     */
    @Override
    protected boolean subSetInputToFabric(Integer input, String value) {
        // input is 1-based; 0 or any value above 9 throws on the array lookup.
        processSetInputOutput(XIO4901Constants.INPUT_ENABLES[input - 1].name(), XIO4901Constants.INPUT_STREAM_TYPES[input - 1].name(), value);
        return true;
    }

    /**
     * Feature can subset the configuration of the stream id, which means setting the stream type
     * that is expected for the stream id.
     * 
     * @param output
     *            Output number, 1-based
     * @param value
     *            Value to set, may be a value that is not returned in the currently available
     *            choices for this mode
     * @return True if the feature has sub-set the output.
     * 
     * @see GvNodeCardListener#outputsFromFabricChoicesChanged(java.util.Map)
     */
    @Override
    protected boolean subSetOutputFromFabric(Integer output, String value) {
        processSetInputOutput(XIO4901Constants.OUTPUT_ENABLES[output - 1].name(), XIO4901Constants.OUTPUT_STREAM_TYPES[output - 1].name(), value);
        return true;
    }

    private void processSetInputOutput(String enabledKey, String streamTypeKey, String value) {
        if (log.isTraceEnabled()) {
            log.trace("[processSetInputOutput] enabledKey=" + enabledKey + " streamTypeKey=" + streamTypeKey + " value=" + value);
        }

        // Off only clears the enable flag, so the stream type key keeps its last value.
        if (OFF.equals(value)) {
            getStateHandler().set(new RuntimeMessage(enabledKey, false));
        } else {
            RuntimeMessage message = new RuntimeMessage();
            message.addParameter(enabledKey, true);
            // A value with no card mapping, such as NONE, is written as null.
            message.addParameter(streamTypeKey, streamTypeToCard.get(value));
            getStateHandler().set(message);
        }
    }

}
