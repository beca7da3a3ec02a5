// Stand-in for the iControl client's ColorChooserUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.colorchooser.ui;

import com.gv.card.service.commons.key.Key;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's ColorChooserUI: a titled panel for colors.
 */
public class ColorChooserUI extends JPanel {

    private static final long serialVersionUID = 1L;

    public ColorChooserUI(MTGenericPanelInterface owner, String title, Key colorTypesKey, List<Key> colorKeys, List<String> colorReferences) {
        setBorder(BorderFactory.createTitledBorder(title));
    }

    public List<Object> getProxyProcessors() {
        return Collections.emptyList();
    }
}
