// Stand-in for the iControl platform's AudioProcKeyInfo, written from what the XIO-4901 service calls.
package com.gv.card.service.features.audioprocfeature.util;

/**
 * The keys of an audio processing feature.
 */
public class AudioProcKeyInfo {

    private String delayFilter;

    public void setDelayFilter(String delayFilter) {
        this.delayFilter = delayFilter;
    }

    @Override
    public String toString() {
        return "AudioProcKeyInfo[delayFilter=" + delayFilter + "]";
    }
}
