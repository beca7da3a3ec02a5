// Stand-in for the iControl platform's IOConfigConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.ioconfig.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class IOConfigConstants {

    public static final Key[] ALARM_INPUT_FORMAT_MISMATCH = alarms("Input", "formatMismatch");
    public static final Key[] ALARM_INPUT_VIDEO_ERROR = alarms("Input", "videoError");
    public static final Key[] ALARM_OUTPUT_FORMAT_MISMATCH = alarms("Output", "formatMismatch");
    public static final Key[] ALARM_OUTPUT_VIDEO_ERROR = alarms("Output", "videoError");

    private static Key[] alarms(String index, String token) {
        Key[] keys = new Key[9];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = KeyWorker.filter("IOCONFIG", null).index(index, i).token(token);
        }
        return keys;
    }
}
