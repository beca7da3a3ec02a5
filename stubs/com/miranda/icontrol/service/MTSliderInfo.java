// Stand-in for the iControl client's MTSliderInfo, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.service;

/**
 * The range of a card parameter set with a slider.
 */
public class MTSliderInfo {

    public final int min;
    public final int max;

    public MTSliderInfo(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String toString() {
        return min + ".." + max;
    }
}
