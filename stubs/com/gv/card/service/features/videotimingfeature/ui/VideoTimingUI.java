// Stand-in for the iControl client's VideoTimingUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.videotimingfeature.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's VideoTimingUI: a titled panel for video timing.
 */
public class VideoTimingUI extends JPanel {

    private static final long serialVersionUID = 1L;

    public VideoTimingUI(MTGenericPanelInterface owner, Key lineDelayKey, Key microsecondsDelayKey, Key pixelDelayKey, Key frameDelayKey, Key timeToReferenceKey, Key referenceKey, Key asynchronousKey, Key totalDelayKey) {
        setBorder(BorderFactory.createTitledBorder("Video Timing"));
    }

    public List<Object> getProxyProcessors() {
        return Collections.emptyList();
    }
}
