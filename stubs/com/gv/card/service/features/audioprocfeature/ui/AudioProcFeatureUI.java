// Stand-in for the iControl client's AudioProcFeatureUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.audioprocfeature.ui;

import com.gv.card.service.features.audioprocfeature.util.AudioProcKeyInfo;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's AudioProcFeatureUI: a titled panel for audio processing.
 */
public class AudioProcFeatureUI extends JPanel {

    private static final long serialVersionUID = 1L;

    private AudioProcFeatureUI(String title) {
        setBorder(BorderFactory.createTitledBorder(title));
    }

    public List<Object> getProxyProcessors() {
        return Collections.emptyList();
    }

    public static AudioProcFeatureUI createWithContinuousPages(MTGenericPanelInterface owner, String groupTitle, AudioProcKeyInfo keyInfo,
            int groupsPerPage, int pageRows, int pageColumns, int channelsPerRow,
            boolean showDelay, boolean showGain, boolean showPhase) {
        return createWithContinuousPages(owner, groupTitle, 0, keyInfo, groupsPerPage, pageRows, pageColumns, channelsPerRow,
                showDelay, showGain, showPhase);
    }

    public static AudioProcFeatureUI createWithContinuousPages(MTGenericPanelInterface owner, String groupTitle, int firstGroup,
            AudioProcKeyInfo keyInfo, int groupsPerPage, int pageRows, int pageColumns, int channelsPerRow,
            boolean showDelay, boolean showGain, boolean showPhase) {
        return new AudioProcFeatureUI("Audio Processing " + keyInfo);
    }
}
