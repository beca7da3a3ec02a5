// Stand-in for the iControl client's MTChoice, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.service;

/**
 * One choice of a card parameter.
 */
public class MTChoice {

    public final String label;

    public MTChoice(String label) {
        this.label = label;
    }
}
