// Stand-in for the iControl client's CardOption, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.cardoptions.util;

import com.gv.card.service.commons.key.Key;

/**
 * An option of a card, with the keys that activate it and tell its status.
 */
public class CardOption {

    private final CardOptionType type;
    private final Key activationKey;
    private final Key statusKey;
    private final String optionName;

    CardOption(CardOptionType type, Key activationKey, Key statusKey, String optionName) {
        this.type = type;
        this.activationKey = activationKey;
        this.statusKey = statusKey;
        this.optionName = optionName;
    }

    @Override
    public String toString() {
        return optionName + " (" + type + ": " + activationKey + ", " + statusKey + ")";
    }
}
