// Stand-in for the iControl platform's StateTrackerConfiguration: the XIO-4901 service only hands it on.
package com.gv.card.service.tracker.api.configuration;

/**
 * Stand-in for the platform's StateTrackerConfiguration.
 */
public interface StateTrackerConfiguration {
}
