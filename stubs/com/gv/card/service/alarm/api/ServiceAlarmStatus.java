// Stand-in for the iControl platform's ServiceAlarmStatus, written from what the XIO-4901 service calls.
package com.gv.card.service.alarm.api;

/**
 * The status of an alarm.
 */
public enum ServiceAlarmStatus {
    CRITICAL, MINOR, NORMAL, DISABLED, UNKNOWN
}
