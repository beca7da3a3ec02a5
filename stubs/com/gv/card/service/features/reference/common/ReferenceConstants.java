// Stand-in for the iControl platform's ReferenceConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.reference.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class ReferenceConstants {

    public static final Key ALARM_REFERENCE_MISSING = KeyWorker.filter("REFERENCE", null).index("Missing", 0).token("alarm");
}
