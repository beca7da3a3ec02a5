// Stand-in for the iControl platform's DeviceInformationContainer, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.device.information;

/**
 * What the platform knows of the card a service drives.
 */
public class DeviceInformationContainer {

    private final String cardName;
    private final String firmwareVersion;
    private final String cardUniqueId;

    public DeviceInformationContainer(String cardName, String firmwareVersion, String cardUniqueId) {
        this.cardName = cardName;
        this.firmwareVersion = firmwareVersion;
        this.cardUniqueId = cardUniqueId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getfirmwareVersion() {
        return firmwareVersion;
    }

    public String getCardUniqueId() {
        return cardUniqueId;
    }
}
