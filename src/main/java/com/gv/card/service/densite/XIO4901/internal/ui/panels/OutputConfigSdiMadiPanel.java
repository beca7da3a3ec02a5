/*
 * Builds the configuration view for one SDI MADI output from an IOConfigUI that is given only the
 * output's name key. The class also holds builders for four audio-type group panels and for a
 * tabbed audio-processing view. Each builder picks its starting block of keys by whether the
 * output index is 7.
 */
package com.gv.card.service.densite.XIO4901.internal.ui.panels;

import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.audioprocfeature.ui.AudioProcFeatureUI;
import com.gv.card.service.features.audioprocfeature.util.AudioProcKeyInfo;
import com.gv.card.service.features.audiotype.ui.AudioTypeFeatureTooltipUI;
import com.gv.card.service.features.common.panel.AbstractRuntimePanel;
import com.gv.card.service.features.ioconfig.ui.IOConfigUI;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.panel.MTGenericPanel;

import javax.swing.JPanel;

/**
 * Panel used to configure SDI MADI output
 */
public class OutputConfigSdiMadiPanel extends AbstractRuntimePanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Selects OUTPUT_NAME[index]. In the audio builders, 7 and every other value lead to different
	 * key ranges.
	 */
	private int index;	// the current output
	/**
	 * Serves both as the number of delay filters the loop walks and as the group span of each
	 * processing tab.
	 */
	private static final int AUDIO_GROUPS_PER_FILTER = 4;
	
	/**
	 * @param owner: the owner
	 * @param index: index of the output
	 */
	public OutputConfigSdiMadiPanel(MTGenericPanel owner, int index) {
		super(owner);

		this.index = index;

		init();
	}

	private void init()
	{
		initComponents();
		registerItemsForRefresh();			
	}

	@Override
	protected void registerItemsForRefresh() {
	}

	private void initComponents() 
	{
		setLayout(new MTGridLayout(3 * 14, 1));
		add(constructOutputConfigPanel(), new MTGridLayoutConstraint(1,0, 6,1));
	}
	
	private JPanel constructOutputConfigPanel()
	{
		// Every argument but the owner, the true flag and the name key is null, so this format
		// section is built without status, format or mode keys.
		IOConfigUI ioConfigUi = new IOConfigUI(
				owner, true,
				null, null, null, 
				XIO4901Constants.OUTPUT_NAME[index], null, null, null, null, 
				null);
		addProxyProcessors(ioConfigUi.getProxyProcessors());

		return ioConfigUi;
	}

	private JPanel constructGroupsPanel()
	{
		JPanel groupsPanel = new JPanel();
		
		// output 7 starts at index 0, the others at 4
		int firstSdiIndex = index == 7 ? 0 : 4;
		groupsPanel.setLayout(new MTGridLayout(4, 1));
		
		int channelsPerGroup = 4;
		int numberOfChannels = 16;
		String groupTitle = "Group ";
		
		// The four panels take OUTPUT_AUDIO_TYPES[first..first+3] with channel offsets of i * 16.
		// For index 7 that means types 0-3 at offsets 0, 16, 32 and 48, and for any other index
		// types 4-7 at the same offsets.
		for (int i=0; i<4; i++)
		{
			AudioTypeFeatureTooltipUI audioTypePanel = new AudioTypeFeatureTooltipUI(
					owner, 
					XIO4901Constants.OUTPUT_AUDIO_TYPES[i + firstSdiIndex], 
					groupTitle, 
					numberOfChannels, 
					channelsPerGroup, i * numberOfChannels);

			audioTypePanel.setChannelLabelCoordinates(7, 15);
			
			groupsPanel.add(audioTypePanel, new MTGridLayoutConstraint(i, 0, 1,1));
			addProxyProcessors(audioTypePanel.getProxyProcessors());
		}
		
		return groupsPanel;
	}
	
	private MTTabbedPane constructAudioProcPanel()
	{
		AudioProcKeyInfo keyInfo = XIO4901Constants.getBasicAudioProcKeyInfo();
		// output 7 starts at filter 0, the others at 4
		int filterIndex = index == 7 ? 0 : 4;
		// The loop covers four filters, 0-3 for output 7 and 4-7 otherwise, while groupIndex
		// counts tabs from 0 on its own.
		int maxFilterIndex = filterIndex + AUDIO_GROUPS_PER_FILTER;
		
		int groupIndex = 0;
		MTTabbedPane audioSectionTabs = new MTTabbedPane();

		while(filterIndex < maxFilterIndex)
		{
			// keyInfo is one object reused on every pass, and only its delay filter is reset
			// before each tab is built.
			keyInfo.setDelayFilter(XIO4901Constants.AUDIO_DELAY_OUTPUT_FILTERS[filterIndex]);

			// startIndex grows by 4 per tab, so the titles read Groups 1-4, 5-8, 9-12 and 13-16
			// whichever filter range is walked.
			int startIndex = groupIndex * AUDIO_GROUPS_PER_FILTER;
			AudioProcFeatureUI procUi = AudioProcFeatureUI.createWithContinuousPages(
					owner,
					"Group ", 
					startIndex,
					keyInfo, 
					4, 1, 1, 8, true, false, false);

			audioSectionTabs.addTab( 
					"Groups " + (startIndex + 1) + "-" + (startIndex + AUDIO_GROUPS_PER_FILTER) , procUi);

			addProxyProcessors(procUi.getProxyProcessors());

			filterIndex++;
			groupIndex++;
		}

		return audioSectionTabs;
	}
	
}
