// Stand-in for the iControl platform's VideoTimingConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.videotimingfeature.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class VideoTimingConstants {

    public static Key getHorizontalDelayMicrosecondsKey(String filter) {
        return KeyWorker.filter(filter, null).index("HorizontalDelay", 0).token("us");
    }
}
