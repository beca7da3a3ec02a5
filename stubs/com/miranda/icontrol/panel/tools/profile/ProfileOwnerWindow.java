// Stand-in for the iControl client's ProfileOwnerWindow, written from what the XIO-4901 service's panels call.
package com.miranda.icontrol.panel.tools.profile;

/**
 * The owner of a {@link ProfileTransferPanel}.
 */
public interface ProfileOwnerWindow {

    void profileWIndowClosed();

    boolean isEquals(Object outgoingData, Object incomingData);
}
