package com.gv.card.service.densite.XIO4901.internal.ui.panels;

import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.globalpresets.ui.CardPresetsUI;
import com.gv.card.service.features.loadfactory.ui.LoadFactoryPanel;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;
import com.miranda.icontrol.panel.tools.profile.ProfileOwnerWindow;
import com.miranda.icontrol.panel.tools.profile.ProfileTransferPanel;
import com.miranda.icontrol.service.MTProfileData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Defines and draws the panel with all the Factory commands and actions.
 */
public class CardFactoryPresetsPanel extends JPanel implements ActionListener{

	private static final long serialVersionUID = 1L;
	private static Logger log = Logger.getLogger(CardFactoryPresetsPanel.class);

	private static final String USER_PRESETS_TXT = "User Presets";

	private LoadFactoryPanel factory;
	private CardPresetsUI cardPresets;
	private ProfileTransferPanel profiler;
	private MTGenericPanelInterface owner;

	private JButton btnProfiles;
	
	public CardFactoryPresetsPanel(MTGenericPanelInterface owner){
		// Defaults to showing the network factory type.
		this(owner, true);
	}
	
	public CardFactoryPresetsPanel(MTGenericPanelInterface owner, boolean showNetwork){
		this.owner = owner;
		initComponents(showNetwork);
	}

	/**
	 * Initialization of the components of this panel.
	 * 
	 * @param showNetwork A boolean variable stating whether we want to
	 * 		  show network.
	 */
	private void initComponents(boolean showNetwork){
		// The grid size and each section's MTGridLayoutConstraint values below are chosen
		// together, so changing one means checking the others.
		setLayout(new MTGridLayout(12 + 8, 30));

		//"Card Presets" panel
		initCardPresetsPanel();

		//"Factory Presets" panel
		initFactoryPanel(showNetwork);

		//"Profiles" panel
		initProfilesPanel();
	}

	/**
	 * Main card users presets panel
	 */
	private void initCardPresetsPanel(){
		//"Card Presets" panel
		cardPresets = new CardPresetsUI(
				owner, USER_PRESETS_TXT, 8, Arrays.asList(XIO4901Constants.PRESETS_NAME), null);
		add(	cardPresets,
				new MTGridLayoutConstraint(1, 1, 6, 28));
	}
	
	/**
	 * Main card factory presets panel
	 * 
	 * @param showNetwork A boolean variable stating whether we want to
	 * 		  show network.
	 */
	private void initFactoryPanel(boolean showNetwork){
		//"Factory Presets" panel
		if(showNetwork){
			// With showNetwork the network defaults are offered as a fourth factory type, between
			// parameters and presets.
			factory = new LoadFactoryPanel(
					owner, new FactoryType[]{FactoryType.DEFAULT_ALARM, FactoryType.DEFAULT_PARAM, FactoryType.DEFAULT_NETWORK, FactoryType.DEFAULT_PRESET});
		}
		else{
			factory = new LoadFactoryPanel(
					owner, new FactoryType[]{FactoryType.DEFAULT_ALARM, FactoryType.DEFAULT_PARAM, FactoryType.DEFAULT_PRESET});
		}
		add(	factory,
				new MTGridLayoutConstraint(8, 1, 6, 28));
	}


	/**
	 * Initialize the "Profiles" panel located at the bottom of the main panel
	 */
	private void initProfilesPanel(){
		btnProfiles = new JButton("Profiles...");
		btnProfiles.setFont(MTBeanConstants.fnt10);
		btnProfiles.addActionListener(this);
		
		// The button is placed inside this group pane rather than added to this panel directly.
		JPanel frameProfiles = MTGenericPanel.createGroupPane(this, null, 6, 20, 16, 1, 1, 28, false);
		
		frameProfiles.add(	btnProfiles,
				new MTGridLayoutConstraint(0, 6, 5, 8));
	}


	/**
	 * Releases all the resources that are bound to the panel.
	 */
	public void cleanUp(){
		// Either field may be null. The profiler is null whenever no profile window is open.
		if(factory != null){ factory.cleanUp(); }
		if(profiler != null){ profiler.exit(); }
	}
	
	@Override
	public void actionPerformed(ActionEvent evt) {
		if ( evt.getSource() == btnProfiles )
		{
			showProfile();
		}
	}

	private void showProfile()
	{
		// Only one profile window is allowed at a time. ProfileOwner sets profiler back to null on
		// close, which allows it to be opened again.
		if (profiler != null)
		{
			log.debug("[showProfile] profiler panel is already opened");
			return;
		}
		
		try
		{
			profiler = new ProfileTransferPanel(owner.getProxy(), true, new ProfileOwner());
			// The ids and their texts are built from the same array, so they stay in step in the
			// order of the key set's iteration.
			Integer[] presets = XIO4901Constants.CARD_PROFILES.keySet().toArray(new Integer[0]);
			
			profiler.setProfilesList(
					presets, 
					MTProfileData.getPresetTexts(presets));
			
			profiler.setVisible(true);
			profiler.setResizable(false);
			profiler.setCompare(false);
			profiler.pack();
		}
		catch(Exception e){
			// Failures are logged and not rethrown into the Swing event handler.
			log.error("[showProfile]", e);
		}
	}
	
	
	/**
	 * This is an inner class so it can clear the outer profiler field when the window closes.
	 */
	class ProfileOwner implements ProfileOwnerWindow {

		@Override
		public void profileWIndowClosed() {
			profiler = null;
		}

		@Override
		public boolean isEquals(Object outgoingData, Object incomingData) {
			// After the window has closed, every comparison reports false.
			if (profiler==null)
				return false;
			return ProfileTransferPanel.isContentEquals(outgoingData, incomingData);
		}
		
	}
}
