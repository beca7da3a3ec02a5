// Stand-in for the iControl platform's ServiceBehaviour, written from what the XIO-4901 service calls.
package com.gv.card.service.behaviour.api;

import com.gv.card.service.commons.service.attribute.ServiceAttributes;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.configuration.StateTrackerConfiguration;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;

import java.util.List;

/**
 * What the platform takes from a card service.
 */
public interface ServiceBehaviour {

    List<ServiceLifecycleFollower> getServiceLifecycleFollowers();

    List<StateTrackerConfiguration> getStateTrackerConfiguration();

    List<TrackerDispatcherInterceptor> getTrackerDispatcherInterceptors();

    ServiceAttributes getAttributes();
}
