// Stand-in for the iControl client's CardPresetsUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.globalpresets.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's CardPresetsUI: a titled panel for the card's presets.
 */
public class CardPresetsUI extends JPanel {

    private static final long serialVersionUID = 1L;

    public CardPresetsUI(MTGenericPanelInterface owner, String title, int presetCount, List<Key> presetNameKeys, Key currentPresetKey) {
        setBorder(BorderFactory.createTitledBorder(title));
    }
}
