// Stand-in for the iControl client's AudioTypeFeatureTooltipUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.audiotype.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's AudioTypeFeatureTooltipUI: a titled panel for audio channel types.
 */
public class AudioTypeFeatureTooltipUI extends JPanel {

    private static final long serialVersionUID = 1L;

    public AudioTypeFeatureTooltipUI(MTGenericPanelInterface owner, Key audioTypesKey, String groupTitle, int channelCount, int channelsPerGroup, int firstChannel) {
        setBorder(BorderFactory.createTitledBorder("Audio Types"));
    }

    public List<Object> getProxyProcessors() {
        return Collections.emptyList();
    }

    public void setChannelLabelCoordinates(int row, int col) {
    }
}
