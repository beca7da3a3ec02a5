// Stand-in for the iControl platform's AudioProcFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.audioprocfeature;

import com.gv.card.service.features.audioprocfeature.util.AudioProcKeyInfo;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Stand-in for the platform's AudioProcFeature: keeps the settings it is configured with.
 */
public class AudioProcFeature extends AbstractFeature {

    public AudioProcFeature(Function<StateObserver, StateHandler> stateHandler, int groupCount, AudioProcKeyInfo keyInfo, int coarseDelayMax, int fineDelayMax) {
        super(stateHandler, groupCount, keyInfo, coarseDelayMax, fineDelayMax);
    }
}
