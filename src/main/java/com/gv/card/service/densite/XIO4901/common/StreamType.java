package com.gv.card.service.densite.XIO4901.common;

/**
 * The stream types of the XIO-4901 card's inputs and outputs, as the card names them.
 */
public enum StreamType {
    SDI("SDI"),
    SDI_MDX("SDI-MDX"),
    SDI_MADI("SDI-MADI");

    private final String typeString;

    StreamType(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString() {
        return typeString;
    }
}
