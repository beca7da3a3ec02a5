// Stand-in for the iControl platform's StateTrackerDebouncingConfiguration, written from what the XIO-4901 service calls.
package com.gv.card.service.tracker.api.configuration;

import com.gv.card.service.commons.key.Key;

import java.util.Map;
import java.util.Set;

/**
 * The keys whose changes are debounced, each with its sampling size, or null to work it out
 * from the parameter's info.
 */
public abstract class StateTrackerDebouncingConfiguration implements StateTrackerConfiguration {

    private final Map<Key, Integer> debouncingComponents;

    public StateTrackerDebouncingConfiguration(Map<Key, Integer> debouncingComponents) {
        this.debouncingComponents = debouncingComponents;
    }

    public Set<Key> getDebouncedKeys() {
        return debouncingComponents.keySet();
    }

    /**
     * @return the sampling size of a debounced key whose parameter is described by paramInfo
     */
    public int getSamplingSize(Key key, Object paramInfo) {
        Integer size = debouncingComponents.get(key);
        return size != null ? size : getSamplingSizeFromParamInfo(paramInfo);
    }

    protected abstract int getSamplingSizeFromParamInfo(Object paramInfo);

    /**
     * @return one sample for each decade of the range, at least 2
     */
    protected int getSamplingSizeFromMinMax(int min, int max) {
        return Math.max(2, (int) Math.ceil(Math.log10((double) max - min + 1)));
    }
}
