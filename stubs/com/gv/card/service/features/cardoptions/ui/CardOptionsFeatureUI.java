// Stand-in for the iControl client's CardOptionsFeatureUI, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.cardoptions.ui;

import com.gv.card.service.features.cardoptions.util.CardOption;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JLabel;

/**
 * Stand-in for the platform's CardOptionsFeatureUI: a titled panel listing the card's options.
 */
public class CardOptionsFeatureUI extends JPanel {

    private static final long serialVersionUID = 1L;

    public CardOptionsFeatureUI(MTGenericPanelInterface owner, List<CardOption> options) {
        setBorder(BorderFactory.createTitledBorder("Options"));
        for (CardOption option : options) {
            add(new JLabel(String.valueOf(option)));
        }
    }
}
