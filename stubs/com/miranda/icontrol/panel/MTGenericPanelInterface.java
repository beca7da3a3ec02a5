// Stand-in for the iControl client's MTGenericPanelInterface, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.panel;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * What a card's panel offers the parts it is made of.
 */
public interface MTGenericPanelInterface {

    /**
     * Makes the bean of the type asked for a card parameter, at that place in that panel.
     *
     * @return the bean, named after the parameter
     */
    JComponent insertItem(JPanel panel, String name, String info, int row, int col, int rows, int cols, int type);

    /** @return the client's connection to the card service */
    Object getProxy();
}
