// Stand-in for the iControl platform's MTColoredLabel, written from what the XIO-4901 service calls.
package com.gv.card.service.features.guitools.widgets;

/**
 * Stand-in for the platform's MTColoredLabel: only its class is named, in the service's codebase.
 */
public class MTColoredLabel {
}
