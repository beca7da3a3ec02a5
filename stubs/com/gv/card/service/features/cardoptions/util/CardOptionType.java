// Stand-in for the iControl client's CardOptionType, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.cardoptions.util;

/**
 * The kinds of card options.
 */
public enum CardOptionType {
    MDX
}
