// Stand-in for the iControl platform's TestPatternFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.testpattern;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the platform's TestPatternFeature: keeps the settings it is configured with.
 */
public class TestPatternFeature extends AbstractFeature {

    public TestPatternFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key videoPatternKey, Key videoPatternEnableKey, Key audioToneKey, Key toneFrequencyKey, Key toneLevelKey, Key toneLevelDbKey, Key[] patternKeys, Key[] inputStreamTypeKeys, Key[] outputStreamTypeKeys, Key[] inputEnableKeys, Key[] outputEnableKeys, List<String> audioPatternStreamTypes, List<String> videoPatternStreamTypes) {
        super(stateHandler, videoPatternKey, videoPatternEnableKey, audioToneKey, toneFrequencyKey, toneLevelKey, toneLevelDbKey, patternKeys, inputStreamTypeKeys, outputStreamTypeKeys, inputEnableKeys, outputEnableKeys, audioPatternStreamTypes, videoPatternStreamTypes);
    }
}
