/*
 * Maps a fixed set of UI texts to display labels, filled once in the constructor and read by
 * getLabel.
 */
package com.gv.card.service.densite.XIO4901.common;

import com.gv.card.service.behaviour.api.UiMetadataProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The labels of the XIO-4901 service's texts. A text without a label is shown as it is.
 */
public class XIO4901Dictionary implements UiMetadataProvider {

    private final Map<String, String> labels = new HashMap<>();

    public XIO4901Dictionary() {
        labels.put("alarm input format group", "Input Format");
        labels.put("alarm input video group", "Input Video");
        labels.put("alarm output format group", "Output Format");
        labels.put("alarm output video group", "Output Video");
        labels.put("Audio Input", "Audio Input/");
        labels.put("Audio Output", "Audio Output/");
        labels.put("Input", "Input ");
        labels.put("Output", "Output ");
    }

    @Override
    public String getLabel(String text) {
        // A text with no entry comes back unchanged, so unlisted texts need no entry; labels such
        // as the one for Input keep their trailing space or slash.
        return labels.getOrDefault(text, text);
    }
}
