/*
 * Builds a tabbed control panel with a topology tab, one tab per input and output 1 to 9, then
 * options and presets tabs. parameterChanged matches each change against the stream-type key
 * names, switching the matching panel's MDX and detection modes. For outputs it also puts either a
 * MADI panel or the standard panel in the tab, which it finds by its Output n title.
 */
package com.gv.card.service.densite.XIO4901.ui;

import com.gv.card.service.densite.XIO4901.common.StreamType;
import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.CardFactoryPresetsPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.InputConfigSdiMdxPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.OptionsPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.OutputConfigSdiMadiPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.OutputConfigSdiMdxPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.ToplogyPanel;
import com.miranda.icontrol.beans.MTTabbedPane;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.BorderLayout;

/**
 * The XIO-4901 service's control panel, which the iControl client opens by name: the topology,
 * each input and output, the card's options and its presets, a tab each.
 */
public class XIO4901_178 extends MTGenericPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Must not exceed the length of XIO4901Constants.INPUT_STREAM_TYPES and OUTPUT_STREAM_TYPES,
	 * which parameterChanged indexes with this loop bound.
	 */
	private static final int IO_COUNT = 9;
	private static final String DETECTION = "DET";

	private final MTTabbedPane tabs = new MTTabbedPane();
	private final InputConfigSdiMdxPanel[] inputPanels = new InputConfigSdiMdxPanel[IO_COUNT];
	private final OutputConfigSdiMdxPanel[] outputPanels = new OutputConfigSdiMdxPanel[IO_COUNT];
	/**
	 * Filled lazily by showOutputPanel; an entry stays null until its output is first set to
	 * SDI-MADI.
	 */
	private final OutputConfigSdiMadiPanel[] outputMadiPanels = new OutputConfigSdiMadiPanel[IO_COUNT];
	private final CardFactoryPresetsPanel presetsPanel;

	public XIO4901_178() {
		setLayout(new BorderLayout());

		tabs.addTab("Topology", new ToplogyPanel(this));
		for (int i = 0; i < IO_COUNT; i++) {
			inputPanels[i] = new InputConfigSdiMdxPanel(this, false, i);
			tabs.addTab("Input " + (i + 1), inputPanels[i]);
		}
		for (int i = 0; i < IO_COUNT; i++) {
			outputPanels[i] = new OutputConfigSdiMdxPanel(this, false, i);
			tabs.addTab("Output " + (i + 1), outputPanels[i]);
		}
		tabs.addTab("Options", new OptionsPanel(this));
		presetsPanel = new CardFactoryPresetsPanel(this);
		tabs.addTab("Presets", presetsPanel);

		add(tabs, BorderLayout.CENTER);
	}

	/**
	 * Follows the stream type of each input and output: an SDI-MDX stream shows its audio, a
	 * detected one its format mode, and an SDI-MADI output its MADI panel.
	 */
	@Override
	public void parameterChanged(String name, Object value) {
		// Both flags are computed once per change; a null or non-string value makes both false,
		// and SDI-MADI also gives isMdx false.
		boolean isMdx = StreamType.SDI_MDX.getTypeString().equals(value);
		boolean isDetection = DETECTION.equals(value);

		for (int i = 0; i < IO_COUNT; i++) {
			if (name.equals(XIO4901Constants.INPUT_STREAM_TYPES[i].name())) {
				inputPanels[i].setMdxMode(isMdx);
				inputPanels[i].setDetectionMode(isDetection);
			} else if (name.equals(XIO4901Constants.OUTPUT_STREAM_TYPES[i].name())) {
				outputPanels[i].setMdxMode(isMdx);
				outputPanels[i].setDetectionMode(isDetection);
				// Example: SDI-MADI on output position 2 turns MDX and detection off on
				// outputPanels[2] and puts a MADI panel in the Output 3 tab; any other value puts
				// outputPanels[2] back.
				showOutputPanel(i, StreamType.SDI_MADI.getTypeString().equals(value));
			}
		}
	}

	private void showOutputPanel(int index, boolean isMadi) {
		if (isMadi && outputMadiPanels[index] == null) {
			outputMadiPanels[index] = new OutputConfigSdiMadiPanel(this, index);
		}
		// A MADI panel is kept when its tab switches back, so the next switch to SDI-MADI reuses
		// the same one.
		tabs.setComponentAt(tabs.indexOfTab("Output " + (index + 1)), isMadi ? outputMadiPanels[index] : outputPanels[index]);
	}

	@Override
	public void cleanUp() {
		presetsPanel.cleanUp();
	}
}
