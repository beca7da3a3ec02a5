/*
 * Holds the final tokens of XIO-4901 parameter names for the coarse and fine audio delay settings
 * and for the profile id, data, offset and eof fields.
 */
package com.gv.card.service.densite.XIO4901.common;

/**
 * The tokens of the XIO-4901 card's parameter names.
 */
public final class XIO4901Tokens {

    public static final String AUDIO_DELAY_COARSE = "coarse";
    public static final String AUDIO_DELAY_FINE = "fine";
    public static final String PROFILE_ID = "profileId";
    public static final String PROFILE_DATA = "profileData";
    public static final String PROFILE_EOF = "profileEof";
    public static final String PROFILE_OFFSET = "profileOffset";

    private XIO4901Tokens() {
    }
}
