// Stand-in for the iControl client's MTChoiceInfo, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.service;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The choices of a card parameter.
 */
public class MTChoiceInfo {

    public final MTChoice[] choices;

    public MTChoiceInfo(MTChoice... choices) {
        this.choices = choices;
    }

    @Override
    public String toString() {
        return Arrays.stream(choices).map(choice -> choice.label).collect(Collectors.joining("|"));
    }
}
