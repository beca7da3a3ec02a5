/*
 * Builds the key of every XIO-4901 parameter once, when the class is initialized, and exposes them
 * as public constants. Card-wide keys come from key(), which always uses index position 0.
 * Per-input and per-output arrays come from inputs(), outputs() and keys(), which build one key
 * for each position 0 to IO_COUNT-1. channels() nests keys() to give a 9 by 16 grid, while
 * filters() and profiles() produce plain strings and a read-only profile map rather than keys.
 */
package com.gv.card.service.densite.XIO4901.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;
import com.gv.card.service.features.audioprocfeature.util.AudioProcKeyInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The keys of the XIO-4901 card's parameters. Arrays hold one key for each input or output 1 to 9
 * (index 0 to 8), and for each of their 16 audio channels.
 */
public final class XIO4901Constants {

    /**
     * These counts are compile-time constants, so the static arrays below can read them while the
     * class initializes; they set every array length, so changing IO_COUNT resizes all per-input
     * and per-output arrays and the channel grid at once, and PRESET_COUNT sizes both PRESETS_NAME
     * and CARD_PROFILES.
     */
    private static final int IO_COUNT = 9;
    private static final int CHANNEL_COUNT = 16;
    private static final int PRESET_COUNT = 8;

    // Card
    public static final Key REAR_TYPE = key("CARD", "Rear", "type");
    public static final Key SERIAL_NUMBER_CARD_KEY = key("CARD", "Serial", "number");
    public static final Key CARD_OPTION_MDX = key("CARD", "OptionMdx", "activation");
    public static final Key CARD_OPTION_STATUS_OPT_MDX = key("CARD", "OptionMdx", "status");
    public static final Key INPUT_STREAM_TYPE_GLOBAL = key("CARD", "Input", "streamType");
    public static final Key OUTPUT_STREAM_TYPE_GLOBAL = key("CARD", "Output", "streamType");
    public static final Key PLACEHOLDER = key("CARD", "Placeholder", "none");

    // Card alarms and their contributions
    public static final Key ALARM_REAR_PRESENCE = key("ALARM", "Rear", "presence");
    public static final Key ALARM_REFERENCE_MISSING = key("ALARM", "Reference", "missing");
    public static final Key ALARM_CONTRIBUTION_REFERENCE_MISSING = key("CONTRIBUTION", "Reference", "missing");
    public static final Key ALARM_ETHERNET_LINK = key("ALARM", "Ethernet", "link");
    public static final Key ALARM_CONTRIBUTION_ETHERNET_LINK = key("CONTRIBUTION", "Ethernet", "link");
    public static final Key ALARM_HARDWARE_FAILURE = key("ALARM", "Hardware", "failure");
    public static final Key ALARM_FPGA_TEMP_FAILURE = key("ALARM", "Fpga", "temperature");
    public static final Key ALARM_GLOBAL_TEST_PATTERN_STATUS = key("ALARM", "TestPattern", "status");
    public static final Key ALARM_GLOBAL_AUDIO_TONE_STATUS = key("ALARM", "AudioTone", "status");

    // Health
    public static final Key HEALTH_FAN_FPGA = key("HEALTH", "Fpga", "fan");
    public static final Key HEALTH_TEMPERATURE_FPGA = key("HEALTH", "Fpga", "temperature");

    // Factory and presets
    public static final Key FACTORY_ALARM = key("FACTORY", "Default", "alarm");
    public static final Key FACTORY_PARAM = key("FACTORY", "Default", "param");
    public static final Key FACTORY_PRESET = key("FACTORY", "Default", "preset");
    public static final Key FACTORY_NETWORK = key("FACTORY", "Default", "network");
    public static final Key PRESETS_CURRENT_USER_PRESET = key("PRESETS", "User", "current");
    /**
     * Preset name positions run 0 to 7, whereas CARD_PROFILES is keyed 1 to 8; both sizes come
     * from PRESET_COUNT.
     */
    public static final Key[] PRESETS_NAME = keys(PRESET_COUNT, "PRESETS", "User", "name", null);

    // Test pattern
    public static final Key TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_FREQ = key("TEST_PATTERN", "AudioTone", "frequency");
    public static final Key TEST_PATTERN_GLOBAL_AUDIO_TONE_GEN_LEVEL = key("TEST_PATTERN", "AudioTone", "level");
    public static final Key[] TEST_PATTERN_INPUT_ENABLE = inputs("testPattern");
    public static final Key[] TEST_PATTERN_OUTPUT_ENABLE = outputs("testPattern");
    public static final Key[] INPUT_AUDIO_TONE_SELECT = inputs("audioTone");
    public static final Key[] OUTPUT_AUDIO_TONE_SELECT = outputs("audioTone");

    // Inputs
    public static final Key[] INPUT_NAME = inputs("name");
    public static final Key[] INPUT_ENABLES = inputs("enable");
    /**
     * Unlike the inputs() arrays, each stream-type key is built with an info name: the name of the
     * streamTypeChoices key at the same input position, computed in keys().
     */
    public static final Key[] INPUT_STREAM_TYPES = keys(IO_COUNT, "INPUT", "Input", "streamType", "streamTypeChoices");
    public static final Key[] INPUT_STATUS = inputs("status");
    public static final Key[] INPUT_FORMAT = inputs("format");
    public static final Key[] INPUT_FORMAT_MODE = inputs("formatMode");
    public static final Key[] INPUT_FORMAT_STATUS = inputs("formatStatus");
    public static final Key[] INPUT_VIDEO_FORMAT = inputs("videoFormat");
    public static final Key[] INPUT_COLOR = inputs("color");
    public static final Key[] INPUT_COLOR_TYPES = inputs("colorTypes");
    public static final Key[] INPUT_AUDIO_TYPES = inputs("audioTypes");
    public static final Key[] INPUT_TIME_TO_REF = inputs("timeToReference");
    public static final Key[] ASYNCHRONOUS_INPUT = inputs("asynchronous");
    public static final Key INPUT_STATUS_VALUE_HOLDER = key("INPUT", "Status", "value");

    // Outputs
    public static final Key[] OUTPUT_NAME = outputs("name");
    public static final Key[] OUTPUT_ENABLES = outputs("enable");
    /**
     * Same pattern for outputs: each key carries the name of the OUTPUT/Output streamTypeChoices
     * key at its position.
     */
    public static final Key[] OUTPUT_STREAM_TYPES = keys(IO_COUNT, "OUTPUT", "Output", "streamType", "streamTypeChoices");
    public static final Key[] OUTPUT_STATUS = outputs("status");
    public static final Key[] OUTPUT_FORMAT = outputs("format");
    public static final Key[] OUTPUT_FORMAT_MODE = outputs("formatMode");
    public static final Key[] OUTPUT_FORMAT_STATUS = outputs("formatStatus");
    public static final Key[] OUTPUT_VIDEO_FORMAT = outputs("videoFormat");
    public static final Key[] OUTPUT_COLOR = outputs("color");
    public static final Key[] OUTPUT_COLOR_TYPES = outputs("colorTypes");
    public static final Key[] OUTPUT_AUDIO_TYPES = outputs("audioTypes");
    public static final Key[] VIDEO_USER_LINE_DELAY_PARAM = outputs("userLineDelay");
    public static final Key[] VIDEO_USER_US_DELAY_PARAM = outputs("userMicrosecondsDelay");
    public static final Key[] VIDEO_TOTAL_USER_DELAY_STATUS = outputs("totalUserDelay");
    public static final Key OUTPUT_STATUS_VALUE_HOLDER = key("OUTPUT", "Status", "value");

    // Input and output alarms and their contributions
    public static final Key[] ALARM_INPUT_FORMAT_MISMATCH = keys(IO_COUNT, "ALARM", "Input", "formatMismatch", null);
    public static final Key[] ALARM_INPUT_VIDEO_ERROR = keys(IO_COUNT, "ALARM", "Input", "videoError", null);
    public static final Key[] ALARM_INPUT_AUDIO_PRESENCE = keys(IO_COUNT, "ALARM", "Input", "audioPresence", null);
    public static final Key[] ALARM_OUTPUT_FORMAT_MISMATCH = keys(IO_COUNT, "ALARM", "Output", "formatMismatch", null);
    public static final Key[] ALARM_OUTPUT_VIDEO_ERROR = keys(IO_COUNT, "ALARM", "Output", "videoError", null);
    public static final Key[] ALARM_OUTPUT_AUDIO_PRESENCE = keys(IO_COUNT, "ALARM", "Output", "audioPresence", null);
    public static final Key[] ALARM_CONTRIBUTION_INPUT_FORMAT_MISMATCH = keys(IO_COUNT, "CONTRIBUTION", "Input", "formatMismatch", null);
    public static final Key[] ALARM_CONTRIBUTION_INPUT_VIDEO_ERROR = keys(IO_COUNT, "CONTRIBUTION", "Input", "videoError", null);
    public static final Key[] ALARM_CONTRIBUTION_OUTPUT_FORMAT_MISMATCH = keys(IO_COUNT, "CONTRIBUTION", "Output", "formatMismatch", null);
    public static final Key[] ALARM_CONTRIBUTION_OUTPUT_VIDEO_ERROR = keys(IO_COUNT, "CONTRIBUTION", "Output", "videoError", null);

    /** Audio presence alarms of each channel, owned and set by the service */
    public static final Key[][] ALARM_FEATURE_INPUT_AUDIO_PRESENCE = channels("FEATURE_INPUT");
    public static final Key[][] ALARM_FEATURE_OUTPUT_AUDIO_PRESENCE = channels("FEATURE_OUTPUT");

    /** Audio delay filters of each input and output */
    public static final String[] AUDIO_DELAY_INPUT_FILTERS = filters("IN_SDI_MDX");
    public static final String[] AUDIO_DELAY_OUTPUT_FILTERS = filters("OUT_SDI_MDX");

    /** The card's profiles, by profile number: the user presets */
    public static final Map<Integer, String> CARD_PROFILES = profiles();

    private XIO4901Constants() {
    }

    /**
     * @return a new audio processing key info, whose delay filter the caller sets
     */
    public static AudioProcKeyInfo getBasicAudioProcKeyInfo() {
        // Returns a fresh instance on every call, so setting the delay filter on one result does
        // not touch another.
        return new AudioProcKeyInfo();
    }

    private static Key key(String filter, String index, String token) {
        // Card-wide keys take position 0 of their index and no info name, built the same way
        // keys() builds position 0 when infoToken is null.
        return KeyWorker.filter(filter, null).index(index, 0).token(token);
    }

    private static Key[] inputs(String token) {
        return keys(IO_COUNT, "INPUT", "Input", token, null);
    }

    private static Key[] outputs(String token) {
        return keys(IO_COUNT, "OUTPUT", "Output", token, null);
    }

    /**
     * @param infoToken the token of the parameter describing each key, or null
     */
    private static Key[] keys(int count, String filter, String index, String token, String infoToken) {
        // One key per position 0 to count-1; a count of 0 gives an empty array.
        Key[] keys = new Key[count];
        for (int i = 0; i < count; i++) {
            // The info name is the name of a second key that shares filter, index and position but
            // uses infoToken; for INPUT_STREAM_TYPES at i = 2 it is the name of the INPUT/Input
            // position 2 streamTypeChoices key, and with a null infoToken no second key is built.
            String info = infoToken == null ? null : KeyWorker.filter(filter, null).index(index, i).token(infoToken).name();
            keys[i] = KeyWorker.filter(filter, info).index(index, i).token(token);
        }
        return keys;
    }

    private static Key[][] channels(String filter) {
        // Rows are inputs or outputs 0 to 8, each a 16-key array built by keys() under its own
        // filter.
        Key[][] keys = new Key[IO_COUNT][];
        for (int i = 0; i < IO_COUNT; i++) {
            // The filter number is one-based: row 0 uses FEATURE_INPUT1 and row 8 uses
            // FEATURE_INPUT9, while every row reuses the index name Channel at positions 0 to 15.
            keys[i] = keys(CHANNEL_COUNT, filter + (i + 1), "Channel", "audioPresence", null);
        }
        return keys;
    }

    private static String[] filters(String prefix) {
        String[] filters = new String[IO_COUNT];
        for (int i = 0; i < IO_COUNT; i++) {
            // Unlike channels(), the suffix is zero-based: prefix IN_SDI_MDX gives IN_SDI_MDX0 for
            // input 1 through IN_SDI_MDX8 for input 9.
            filters[i] = prefix + i;
        }
        return filters;
    }

    private static Map<Integer, String> profiles() {
        // LinkedHashMap keeps insertion order, so iteration runs from 1 to 8.
        Map<Integer, String> profiles = new LinkedHashMap<>();
        for (int i = 1; i <= PRESET_COUNT; i++) {
            // Profile 3, for example, maps to USER3.
            profiles.put(i, "USER" + i);
        }
        // The returned view rejects put and remove with UnsupportedOperationException, so
        // CARD_PROFILES cannot be altered through it.
        return Collections.unmodifiableMap(profiles);
    }
}
