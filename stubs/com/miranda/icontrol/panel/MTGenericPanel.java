// Stand-in for the iControl client's MTGenericPanel, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTCheckBox;
import com.miranda.icontrol.beans.MTComboBox;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.beans.MTTabbedPane;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The base of a card's panel, which the client opens and tells of the card's changes.
 */
public class MTGenericPanel extends JPanel implements MTGenericPanelInterface {

    private static final long serialVersionUID = 1L;

    /** Bean types of {@link #insertItem} */
    public static final int CHECK_BOX = 2;
    public static final int COMBO_BOX = 7;

    /**
     * A titled panel laid out on a grid.
     */
    public static class InsetBorderedPanel extends JPanel {

        private static final long serialVersionUID = 1L;

        InsetBorderedPanel(String title, int rows, int cols, boolean bordered) {
            super(new MTGridLayout(rows, cols));
            if (bordered) {
                setBorder(BorderFactory.createTitledBorder(title));
            }
        }
    }

    public static InsetBorderedPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col,
            int height, int width) {
        return createGroupPane(parent, title, rows, cols, row, col, height, width, true);
    }

    /**
     * Adds a group of rows x cols cells to the parent, over height x width of its cells from (row, col).
     */
    public static InsetBorderedPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col,
            int height, int width, boolean bordered) {
        InsetBorderedPanel pane = new InsetBorderedPanel(title, rows, cols, bordered);
        parent.add(pane, new MTGridLayoutConstraint(row, col, height, width));
        return pane;
    }

    /**
     * Adds a tab of rows x cols cells.
     */
    public static JPanel createTab(MTTabbedPane tabs, String title, int rows, int cols) {
        JPanel tab = new JPanel(new MTGridLayout(rows, cols));
        tabs.addTab(title, tab);
        return tab;
    }

    @Override
    public JComponent insertItem(JPanel panel, String name, String info, int row, int col, int rows, int cols, int type) {
        JComponent item;
        if (type == CHECK_BOX) {
            item = new MTCheckBox();
        } else if (type == COMBO_BOX) {
            item = new MTComboBox();
        } else {
            throw new IllegalArgumentException("No bean of type " + type);
        }
        item.setName(name);
        item.setToolTipText(info);
        panel.add(item, new MTGridLayoutConstraint(row, col, rows, cols));
        return item;
    }

    /** No client connection is had here */
    @Override
    public Object getProxy() {
        return null;
    }

    /** Called by the client when a card parameter changes */
    public void parameterChanged(String name, Object value) {
    }

    /** Called by the client when it closes the panel */
    public void cleanUp() {
    }
}
