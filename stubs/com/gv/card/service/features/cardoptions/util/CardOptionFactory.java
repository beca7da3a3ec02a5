// Stand-in for the iControl client's CardOptionFactory, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.cardoptions.util;

import com.gv.card.service.commons.key.Key;

/**
 * Makes card options.
 */
public class CardOptionFactory {

    public static CardOption createCardOption(CardOptionType type, Key activationKey, Key statusKey, String cardName,
            String optionName, String activatedStatus) {
        return new CardOption(type, activationKey, statusKey, optionName);
    }
}
