// Stand-in for the iControl platform's AbstractFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.common;

import com.gv.card.service.apis.platform.features.StateFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.function.Function;

/**
 * A feature observing the card's state through the handler the platform gives it.
 */
public abstract class AbstractFeature implements StateFeature, StateObserver {

    private final Function<StateObserver, StateHandler> stateHandlerProvider;
    private final Object[] settings;
    private StateHandler stateHandler;

    /**
     * @param stateHandlerProvider gives the state handler of an observer
     * @param settings what the feature is configured with
     */
    protected AbstractFeature(Function<StateObserver, StateHandler> stateHandlerProvider, Object... settings) {
        this.stateHandlerProvider = stateHandlerProvider;
        this.settings = settings;
    }

    protected StateHandler getStateHandler() {
        if (stateHandler == null) {
            stateHandler = stateHandlerProvider.apply(this);
        }
        return stateHandler;
    }

    @Override
    public String getInfo() {
        return getClass().getSimpleName() + Arrays.deepToString(settings);
    }

    @Override
    public void init() {
    }

    @Override
    public void updated(StateChangeEvent event) {
    }
}
