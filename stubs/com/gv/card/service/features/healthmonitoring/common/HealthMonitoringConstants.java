// Stand-in for the iControl platform's HealthMonitoringConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.healthmonitoring.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class HealthMonitoringConstants {

    public static final Key ALARM_HARDWARE_OVERHEAT = KeyWorker.filter("HEALTH", null).index("Overheat", 0).token("alarm");
    public static final Key ALARM_HARDWARE_FAILURE_DESCRIPTION = KeyWorker.filter("HEALTH", null).index("Failure", 0).token("description");
}
