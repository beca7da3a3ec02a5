// Stand-in for the iControl client's MTTabbedPane, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.beans;

import javax.swing.JTabbedPane;

/**
 * The client's tabbed pane.
 */
public class MTTabbedPane extends JTabbedPane {

    private static final long serialVersionUID = 1L;
}
