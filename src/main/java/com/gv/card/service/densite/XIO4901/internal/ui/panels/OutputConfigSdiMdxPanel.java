/*
 * Builds the configuration view for one SDI MDX output: an IOConfigUI format section above a
 * tabbed pane. The Video tab holds line and horizontal delay timing plus the output-on-error
 * color, and the Audio tab lists per-channel audio types. Keys come from XIO4901Constants arrays
 * at the output index, and every sub-UI's proxy processors go to addProxyProcessors as soon as it
 * is created. After construction, setMdxMode and setDetectionMode change the Audio tab's presence
 * and the format-mode access on the components built here.
 */
package com.gv.card.service.densite.XIO4901.internal.ui.panels;

import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.features.audioprocfeature.ui.AudioProcFeatureUI;
import com.gv.card.service.features.audioprocfeature.util.AudioProcKeyInfo;
import com.gv.card.service.features.audiotype.ui.AudioTypeFeatureTooltipUI;
import com.gv.card.service.features.colorchooser.ui.ColorChooserUI;
import com.gv.card.service.features.common.panel.AbstractRuntimePanel;
import com.gv.card.service.features.ioconfig.ui.IOConfigUI;
import com.gv.card.service.features.videotimingfeature.common.VideoTimingConstants;
import com.gv.card.service.features.videotimingfeature.ui.VideoTimingUI;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

/**
 * Panel used to configure SDI MDX output
 */
public class OutputConfigSdiMdxPanel extends AbstractRuntimePanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Indexes each per-output XIO4901Constants array and forms the horizontal delay key, so it
	 * must be valid for all of them or the constructor throws.
	 */
	private int index;	// the current output
	private boolean isSdiMdx;
	/**
	 * Stays false until setDetectionMode runs, because the format section gets no detection flag
	 * at construction.
	 */
	private boolean isDetectionMode;
	
	private MTTabbedPane ioConfigTabs;
	private JPanel audioTab;
	
	private IOConfigUI ioConfigUi;
	
	/**
	 * @param owner: the owner
	 * @param isSdiMdx: true if the audio tab is shown
	 * @param index: index of the output
	 */
	public OutputConfigSdiMdxPanel(MTGenericPanel owner, boolean isSdiMdx, int index) {
		super(owner);

		// Fields are assigned before init() since initComponents reads index and
		// updateAudioTabVisibility reads isSdiMdx.
		this.isSdiMdx = isSdiMdx;
		this.index = index;

		init();
	}

	private void init()
	{
		initComponents();
		registerItemsForRefresh();			
	}

	/**
	 * Empty override, so the call from init registers nothing of its own.
	 */
	@Override
	protected void registerItemsForRefresh() {
	}

	private void initComponents() 
	{
		setLayout(new MTGridLayout(3, 1));
		// These are the choices for the format mode, in the order IOConfigUI receives them.
		List<String> lockingFormatModes = new ArrayList<String>();
		lockingFormatModes.add("Follow source format");
		lockingFormatModes.add("Lock to initial format detected");
		
		// TAB main (Format)
		ioConfigUi = new IOConfigUI(owner, true, null, null, null, XIO4901Constants.OUTPUT_NAME[index], XIO4901Constants.OUTPUT_FORMAT_STATUS[index], XIO4901Constants.OUTPUT_VIDEO_FORMAT[index], XIO4901Constants.OUTPUT_FORMAT_MODE[index], lockingFormatModes, XIO4901Constants.OUTPUT_FORMAT[index]);
		add(ioConfigUi, new MTGridLayoutConstraint(0,0, 1,1));
		addProxyProcessors(ioConfigUi.getProxyProcessors());
		
		// other tabs (Video, Audio)
		ioConfigTabs = new MTTabbedPane();

		final JPanel videoTab = MTGenericPanel.createTab(ioConfigTabs, "Video", 14, 1);

		// video timing panel
		VideoTimingUI videoTimingUi = new VideoTimingUI(owner, 
				XIO4901Constants.VIDEO_USER_LINE_DELAY_PARAM[index], 
				VideoTimingConstants.getHorizontalDelayMicrosecondsKey("OUT_SDI_MDX"+index), 
				null, null, null, null, null, XIO4901Constants.VIDEO_TOTAL_USER_DELAY_STATUS[index]);
		// Unlike the input panel, timing here is driven by the user line delay, a horizontal delay
		// key built from the output index (index 2 gives "OUT_SDI_MDX2") and the total user delay
		// status.
		videoTab.add(videoTimingUi, new MTGridLayoutConstraint(0, 0, 11, 1));
		addProxyProcessors(videoTimingUi.getProxyProcessors());

		// color chooser
		ColorChooserUI outputOnError = new ColorChooserUI(owner, 
						"Output On Error", 
						XIO4901Constants.OUTPUT_COLOR_TYPES[index], 
						Collections.singletonList(XIO4901Constants.OUTPUT_COLOR[index]),
						Collections.singletonList(""));	// colors list, color references
		addProxyProcessors(outputOnError.getProxyProcessors());
		// Offsets 0 with span 11 and 11 with span 3 fill the 14 given to the Video tab without
		// overlap.
		videoTab.add(outputOnError, new MTGridLayoutConstraint(11, 0, 3, 1));

		// ----------- Audio tab ----------
		audioTab = MTGenericPanel.createTab(ioConfigTabs, "Audio", 9, 1);
		// The name gives the panel a label of its own, since updateAudioTabVisibility re-adds it
		// with a plain add that passes no title.
		audioTab.setName("Audio");
		audioTab.add(constructGroupsPanel(), new MTGridLayoutConstraint(0, 0, 2, 1));
		// Applies the constructor's isSdiMdx immediately, so a false value removes the Audio tab
		// right after it is created.
		updateAudioTabVisibility();

		add(ioConfigTabs, new MTGridLayoutConstraint(1,0, 2,1));
	}

	private JPanel constructGroupsPanel()
	{
		JPanel groupsPanel = new JPanel();
		groupsPanel.setLayout(new MTGridLayout(5, 1));
		
		// Sixteen channels at 4 per group make four groups, and the offset 0 below starts
		// numbering at the first channel.
		int channelsPerGroup = 4;
		int numberOfChannels = 16;
		String groupTitle = "Group ";
		
		AudioTypeFeatureTooltipUI audioTypePanel = new AudioTypeFeatureTooltipUI(
				owner, 
				XIO4901Constants.OUTPUT_AUDIO_TYPES[index], 
				groupTitle, 
				numberOfChannels, 
				channelsPerGroup, 0);

		audioTypePanel.setChannelLabelCoordinates(8, 14);
		
		groupsPanel.add(audioTypePanel, new MTGridLayoutConstraint(2, 0, 3,1));
		addProxyProcessors(audioTypePanel.getProxyProcessors());
		return groupsPanel;
	}
	
	private JPanel constructAudioProcPanel()
	{
		AudioProcKeyInfo keyInfo = XIO4901Constants.getBasicAudioProcKeyInfo();
		// The delay filter is taken from AUDIO_DELAY_OUTPUT_FILTERS at this output's index, with
		// the other key info kept as getBasicAudioProcKeyInfo returns it.
		keyInfo.setDelayFilter(XIO4901Constants.AUDIO_DELAY_OUTPUT_FILTERS[index]);
		
		AudioProcFeatureUI procUi = AudioProcFeatureUI.createWithContinuousPages(
				owner,
				"Group ", keyInfo,
				4, 1, 1, 8,
				true, false, false);
		
		MTTabbedPane audioSectionTabs = new MTTabbedPane();
		audioSectionTabs.addTab("Audio Processing", procUi);
		
		addProxyProcessors(procUi.getProxyProcessors());
		return procUi;
	}
	
	public void setMdxMode(boolean isMdx)
	{
		isSdiMdx = isMdx;
		updateAudioTabVisibility();
	}
	
	private void updateAudioTabVisibility()
	{
		if (ioConfigTabs==null || audioTab==null)
			return;
		
		if (isSdiMdx)
		{
			// Checking the index first means calling setMdxMode(true) twice still leaves a single
			// Audio tab.
			if (ioConfigTabs.indexOfComponent(audioTab)==-1)
				ioConfigTabs.add(audioTab);
		}
		else
			ioConfigTabs.remove(audioTab);
	}

	public void setDetectionMode(boolean isDetMode)
	{
		isDetectionMode = isDetMode;
		updateFormatModeAccesibility();
	}
	
	private void updateFormatModeAccesibility()
	{
		// Returns without effect if the components are not built yet. Otherwise each call forwards
		// the current flag to the format section.
		if (ioConfigTabs==null || ioConfigUi==null)
			return;

		ioConfigUi.updateFormatModeAccesibility(isDetectionMode);
	}
}
