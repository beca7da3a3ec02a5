// Stand-in for the iControl platform's GlobalPresetsFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.globalpresets;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's GlobalPresetsFeature: keeps the settings it is configured with.
 */
public class GlobalPresetsFeature extends AbstractFeature {

    public GlobalPresetsFeature(Function<StateObserver, StateHandler> stateHandler, int presetCount, Key currentPresetKey, String label, String prefix, Key[] presetNameKeys) {
        super(stateHandler, presetCount, currentPresetKey, label, prefix, presetNameKeys);
    }
}
