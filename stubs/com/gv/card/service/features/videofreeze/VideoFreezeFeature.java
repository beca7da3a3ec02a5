// Stand-in for the iControl platform's VideoFreezeFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.videofreeze;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's VideoFreezeFeature: keeps the settings it is configured with.
 */
public class VideoFreezeFeature extends AbstractFeature {

    public VideoFreezeFeature(Function<StateObserver, StateHandler> stateHandler, Key[] freezeKeys) {
        super(stateHandler, freezeKeys);
    }
}
