// Stand-in for the iControl platform's ServiceLifecycleFollower, written from what the XIO-4901 service calls.
package com.gv.card.service.core.api;

/**
 * A part of a service that the platform starts.
 */
public interface ServiceLifecycleFollower {

    void init();

    String getInfo();
}
