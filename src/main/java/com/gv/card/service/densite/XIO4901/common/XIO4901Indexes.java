package com.gv.card.service.densite.XIO4901.common;

/**
 * The indexes of the XIO-4901 card's parameter names.
 */
public final class XIO4901Indexes {

    public static final String AUDIO_DELAY_CONFIG = "AudioDelayConfig";

    private XIO4901Indexes() {
    }
}
