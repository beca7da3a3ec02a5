// Stand-in for the iControl platform's AlarmConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.alarm.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class AlarmConstants {

    public static final Key REAR_PRESENCE_ALARM = KeyWorker.filter("ALARM", null).index("RearPresence", 0).token("alarm");
}
