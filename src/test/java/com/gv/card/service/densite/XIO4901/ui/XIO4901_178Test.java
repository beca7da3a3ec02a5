/*
 * Builds the card's panel and checks its tab layout. It then feeds stream type changes through
 * parameterChanged to check that an input or output tab gains or loses its Audio sub-tab, and that
 * an output tab swaps to a MADI panel and back.
 */
package com.gv.card.service.densite.XIO4901.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.densite.XIO4901.common.XIO4901Constants;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.InputConfigSdiMdxPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.OutputConfigSdiMadiPanel;
import com.gv.card.service.densite.XIO4901.internal.ui.panels.OutputConfigSdiMdxPanel;
import com.miranda.icontrol.beans.MTTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;

import org.junit.Test;

public class XIO4901_178Test {

    private final XIO4901_178 panel = new XIO4901_178();
    private final MTTabbedPane tabs = tabsOf(panel);

    private static MTTabbedPane tabsOf(Container container) {
        // Takes the first tabbed pane among the container's direct children; get() fails if there
        // is none.
        return (MTTabbedPane) Arrays.stream(container.getComponents()).filter(MTTabbedPane.class::isInstance).findFirst().get();
    }

    private Component tab(String title) {
        return tabs.getComponentAt(tabs.indexOfTab(title));
    }

    @Test
    public void buildsATabForEachPart() {
        // Topology, nine inputs, nine outputs and two more tabs make 21, so Presets at index 20 is
        // the last tab.
        assertEquals(1 + 9 + 9 + 2, tabs.getTabCount());
        assertEquals("Topology", tabs.getTitleAt(0));
        assertTrue(tab("Input 9") instanceof InputConfigSdiMdxPanel);
        assertTrue(tab("Output 1") instanceof OutputConfigSdiMdxPanel);
        assertEquals("Presets", tabs.getTitleAt(20));
    }

    @Test
    public void inputStreamTypeShowsOrHidesItsAudioTab() {
        MTTabbedPane inputTabs = tabsOf((Container) tab("Input 4"));
        assertEquals(-1, inputTabs.indexOfTab("Audio"));

        // INPUT_STREAM_TYPES[3] is Input 4; only that input's tab gains Audio.
        panel.parameterChanged(XIO4901Constants.INPUT_STREAM_TYPES[3].name(), "SDI-MDX");
        assertTrue(inputTabs.indexOfTab("Audio") >= 0);
        assertEquals(-1, tabsOf((Container) tab("Input 5")).indexOfTab("Audio"));

        // Changing the type to DET removes the Audio tab again.
        panel.parameterChanged(XIO4901Constants.INPUT_STREAM_TYPES[3].name(), "DET");
        assertEquals(-1, inputTabs.indexOfTab("Audio"));
    }

    @Test
    public void outputStreamTypeShowsItsAudioTabOrSwapsItsMadiPanel() {
        Component mdxPanel = tab("Output 3");
        panel.parameterChanged(XIO4901Constants.OUTPUT_STREAM_TYPES[2].name(), "SDI-MDX");
        assertTrue(tabsOf((Container) mdxPanel).indexOfTab("Audio") >= 0);

        // SDI-MADI replaces the panel of the Output 3 tab and leaves Output 2 alone.
        panel.parameterChanged(XIO4901Constants.OUTPUT_STREAM_TYPES[2].name(), "SDI-MADI");
        assertTrue(tab("Output 3") instanceof OutputConfigSdiMadiPanel);
        assertTrue(tab("Output 2") instanceof OutputConfigSdiMdxPanel);

        panel.parameterChanged(XIO4901Constants.OUTPUT_STREAM_TYPES[2].name(), "SDI");
        // Going back to SDI restores the very same MDX panel, now without its Audio tab.
        assertEquals(mdxPanel, tab("Output 3"));
        assertEquals(-1, tabsOf((Container) mdxPanel).indexOfTab("Audio"));
    }
}
