// Stand-in for the iControl platform's VideoTimingFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.videotimingfeature;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's VideoTimingFeature: keeps the settings it is configured with.
 */
public class VideoTimingFeature extends AbstractFeature {

    public VideoTimingFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key lineDelayKey, Key pixelDelayKey, Key microsecondsDelayKey, Key formatKey, Key totalDelayKey, Key referenceKey, String filter, DelayUnit delayUnit) {
        super(stateHandler, lineDelayKey, pixelDelayKey, microsecondsDelayKey, formatKey, totalDelayKey, referenceKey, filter, delayUnit);
    }
}
