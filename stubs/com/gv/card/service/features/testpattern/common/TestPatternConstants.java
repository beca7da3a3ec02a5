// Stand-in for the iControl platform's TestPatternConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.testpattern.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class TestPatternConstants {

    public static final Key ALARM_GLOBAL_VIDEO_TEST_PATTERN_STATUS = KeyWorker.filter("TEST_PATTERN", null).index("Video", 0).token("alarm");
    public static final Key ALARM_GLOBAL_AUDIO_TEST_TONE_STATUS = KeyWorker.filter("TEST_PATTERN", null).index("Audio", 0).token("alarm");

    public static Key getAudioToneGeneratorDbKey(String levelName) {
        return KeyWorker.filter("TEST_PATTERN", null).index(levelName, 0).token("dB");
    }
}
