// Stand-in for the iControl client's MTProfileData, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.service;

/**
 * The client's texts for a card's profiles.
 */
public class MTProfileData {

    public static String[] getPresetTexts(Integer[] presets) {
        String[] texts = new String[presets.length];
        for (int i = 0; i < presets.length; i++) {
            texts[i] = "Preset " + presets[i];
        }
        return texts;
    }
}
