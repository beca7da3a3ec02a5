// Stand-in for the iControl platform's DelayUnit, written from what the XIO-4901 service calls.
package com.gv.card.service.features.videotimingfeature;

/**
 * The unit of a video delay.
 */
public enum DelayUnit {
    MICROSECONDS
}
