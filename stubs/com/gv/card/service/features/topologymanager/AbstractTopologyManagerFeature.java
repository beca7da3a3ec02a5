// Stand-in for the iControl platform's AbstractTopologyManagerFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.features.topologymanager;

import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.topology.api.card.GvNodeCardListener;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * A card's feature through which the topology service learns and sets what the card's inputs and
 * outputs carry.
 */
public abstract class AbstractTopologyManagerFeature extends AbstractFeature {

    private final String cardId;

    protected AbstractTopologyManagerFeature(Function<StateObserver, StateHandler> stateHandler, String cardId) {
        super(stateHandler);
        this.cardId = cardId;
    }

    public String getCardId() {
        return cardId;
    }

    /** Called by the topology service with the listener to tell of the card's topology. */
    public void setGvNodeCardListener(GvNodeCardListener listener) {
        initGvNodeCardListener(listener);
    }

    /** Called by the topology service to enable an option of the card. */
    public boolean setEnabledOption(String option) {
        return subSetEnabledOption(option);
    }

    /** Called by the topology service to set what an input (1-based) carries. */
    public boolean setInputToFabric(Integer input, String value) {
        return subSetInputToFabric(input, value);
    }

    /** Called by the topology service to set what an output (1-based) carries. */
    public boolean setOutputFromFabric(Integer output, String value) {
        return subSetOutputFromFabric(output, value);
    }

    protected abstract void initGvNodeCardListener(GvNodeCardListener listener);

    protected abstract boolean subSetEnabledOption(String option);

    protected abstract boolean subSetInputToFabric(Integer input, String value);

    protected abstract boolean subSetOutputFromFabric(Integer output, String value);
}
