package com.gv.card.service.densite.XIO4901.internal.feature;

import com.gv.card.service.topology.api.card.GvNodeCardRearInformation;

/**
 * Contains the information published by the topology manager feature to notify that a new
 * rear module has been installed.
 *
 */
public class XIO4901RearInformation implements GvNodeCardRearInformation {

    /**
     * Rear type text as read from card state when the listener was set; it is returned unchanged.
     */
    private String name;

	public XIO4901RearInformation(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

}
