// Stand-in for the iControl platform's StateFeature, written from what the XIO-4901 service calls.
package com.gv.card.service.apis.platform.features;

import com.gv.card.service.core.api.ServiceLifecycleFollower;

/**
 * A feature working on the card's state.
 */
public interface StateFeature extends ServiceLifecycleFollower {
}
