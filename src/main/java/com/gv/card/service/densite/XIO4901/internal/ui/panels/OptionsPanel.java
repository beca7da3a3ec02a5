/*
 * Wraps a CardOptionsFeatureUI that shows the card's optional features, here the single MDX
 * option. initComponents builds the option list through addOption, then hands it to the feature
 * UI, which fills the one grid cell.
 */
package com.gv.card.service.densite.XIO4901.internal.ui.panels;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.cardoptions.ui.CardOptionsFeatureUI;
import com.gv.card.service.features.cardoptions.util.CardOption;
import com.gv.card.service.features.cardoptions.util.CardOptionFactory;
import com.gv.card.service.features.cardoptions.util.CardOptionType;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * A helper class to define and initialize the panel for
 * presenting the cardOptionsFeature UI 
 */
public class OptionsPanel extends JPanel {
	
	/**
	 * Serial version UID for serializable class
	 */
	private static final long serialVersionUID = 1L;
	
	private static final Logger log = Logger.getLogger(OptionsPanel.class);
	
	private static final String CARD_NAME = "XIO-4901";
	private static final String XIO_4901_OPT_MDX = "XIO-4901-OPT-MDX";
	
	/**
	 * Each category gets its keys and texts from a case in addOption's switch, so any new constant
	 * needs a matching case there.
	 */
	private enum OptionCategory {
		OPT_MDX(1);
		
		private int index;
		OptionCategory(int index) {
			this.index = index;
		}
	}
	
	public OptionsPanel(MTGenericPanelInterface owner) {
		initComponents(owner);
	}
	
	private void initComponents(MTGenericPanelInterface owner) {
		setLayout(new MTGridLayout(1, 1));
		
		List<CardOption> options = new ArrayList<CardOption>();

		addOption(options, OptionCategory.OPT_MDX);
			
		CardOptionsFeatureUI cardOptionsFeatureUi = new CardOptionsFeatureUI(owner, options);
		add(cardOptionsFeatureUi, new MTGridLayoutConstraint(0, 0, 1, 1));
	}

	/**
	 * Builds the option for one category from the activation and status keys in XIO4901Constants
	 * plus the card and option names, then appends it to the list. If creating it throws, the
	 * error is logged and nothing is appended, so the panel still builds with fewer entries.
	 */
	private void addOption(List<CardOption> options, OptionCategory category) { 
		
		CardOption option = null;
		try{
			
			switch (category) {
			
				case OPT_MDX:
				{
					Key activationKey = XIO4901Constants.CARD_OPTION_MDX;
					Key statusKey = XIO4901Constants.CARD_OPTION_STATUS_OPT_MDX;
					option = CardOptionFactory.createCardOption(CardOptionType.MDX, 
							activationKey, statusKey, CARD_NAME, XIO_4901_OPT_MDX,
							"MDX Option is activated");
					break;
				}
				
				default:
				{
					log.error("[addOption] Unsupported option : " + category);
					break;
				}
			}
			
			options.add(option);
		}
		catch (Exception ex) {
			log.error("addOption", ex);
		}
	}
}
