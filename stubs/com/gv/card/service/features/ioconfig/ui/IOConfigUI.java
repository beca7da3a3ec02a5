// Stand-in for the iControl client's IOConfigUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.ioconfig.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's IOConfigUI: a titled panel for an input's or output's format.
 */
public class IOConfigUI extends JPanel {

    private static final long serialVersionUID = 1L;

    public IOConfigUI(MTGenericPanelInterface owner, Key formatStatusAlarmKey, Key formatAlarmKey, Key statusKey, Key nameKey, Key formatStatusKey, Key videoFormatKey, Key formatModeKey, List<String> formatModes, Key formatKey) {
        this(owner, false, formatStatusAlarmKey, formatAlarmKey, statusKey, nameKey, formatStatusKey, videoFormatKey, formatModeKey, formatModes, formatKey);
    }

    public IOConfigUI(MTGenericPanelInterface owner, boolean output, Key formatStatusAlarmKey, Key formatAlarmKey, Key statusKey, Key nameKey, Key formatStatusKey, Key videoFormatKey, Key formatModeKey, List<String> formatModes, Key formatKey) {
        setBorder(BorderFactory.createTitledBorder("Format: " + nameKey));
    }

    public List<Object> getProxyProcessors() {
        return Collections.emptyList();
    }

    /** In detection mode, the format mode is not set by hand */
    public void updateFormatModeAccesibility(boolean detectionMode) {
    }
}
