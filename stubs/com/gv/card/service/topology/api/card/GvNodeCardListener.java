// Stand-in for the iControl platform's GvNodeCardListener, written from what the XIO-4901 service calls.
package com.gv.card.service.topology.api.card;

import java.util.Map;
import java.util.Set;

/**
 * The topology service's side: told what a card's inputs and outputs carry.
 */
public interface GvNodeCardListener {

    void rearChanged(GvNodeCardRearInformation rear);

    void inputToFabricCapacity(int capacity);

    void outputFromFabricCapacity(int capacity);

    void inputToFabricChanged(int input, String value);

    void outputFromFabricChanged(int output, String value);

    void inputsToFabricChoicesChanged(Map<Integer, Set<String>> choices);

    void outputsFromFabricChoicesChanged(Map<Integer, Set<String>> choices);

    void enabledOptionsChanged(String option);

    void enabledOptionsChoicesChanged(Set<String> choices);
}
