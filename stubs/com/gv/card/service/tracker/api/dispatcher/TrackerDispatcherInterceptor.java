// Stand-in for the iControl platform's TrackerDispatcherInterceptor: the XIO-4901 service only hands it on.
package com.gv.card.service.tracker.api.dispatcher;

/**
 * Stand-in for the platform's TrackerDispatcherInterceptor.
 */
public interface TrackerDispatcherInterceptor {
}
