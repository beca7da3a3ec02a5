// Stand-in for the iControl client's MTComboBox, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.beans;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

/**
 * A combo box showing a card parameter.
 */
public class MTComboBox extends JComboBox<Object> {

    private static final long serialVersionUID = 1L;

    private boolean sendString;
    private int labelCells;
    private int comboCells;

    public void setFramed(boolean framed) {
        setBorder(framed ? BorderFactory.createEtchedBorder() : null);
    }

    public void setCellsForComponents(int labelCells, int comboCells) {
        this.labelCells = labelCells;
        this.comboCells = comboCells;
    }

    /** Whether the box sends the choice's text to the card, rather than its number */
    public void setSendString(boolean sendString) {
        this.sendString = sendString;
    }
}
