// Stand-in for the iControl client's MTBeanConstants, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.beans;

import java.awt.Font;

/**
 * The client's fonts.
 */
public class MTBeanConstants {

    public static final Font fnt10 = new Font(Font.DIALOG, Font.PLAIN, 10);
}
