// Stand-in for the iControl client's MTCheckBox, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.beans;

import javax.swing.JCheckBox;

/**
 * A check box showing a card parameter.
 */
public class MTCheckBox extends JCheckBox {

    private static final long serialVersionUID = 1L;

    private boolean sendBoolean;

    public void setFramed(boolean framed) {
        setBorderPainted(framed);
    }

    /** Whether the box sends a Boolean to the card, rather than a number */
    public void setSendBoolean(boolean sendBoolean) {
        this.sendBoolean = sendBoolean;
    }

    public void setTextVisible(boolean textVisible) {
        setText(textVisible ? getName() : null);
    }
}
