// Stand-in for the iControl client's LoadFactoryPanel, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.loadfactory.ui;

import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in for the platform's LoadFactoryPanel: a titled panel for the factory defaults.
 */
public class LoadFactoryPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public LoadFactoryPanel(MTGenericPanelInterface owner, FactoryType[] types) {
        setBorder(BorderFactory.createTitledBorder("Factory Presets"));
    }

    public void cleanUp() {
    }
}
