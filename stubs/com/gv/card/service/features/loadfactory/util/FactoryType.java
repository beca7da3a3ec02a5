// Stand-in for the iControl client's FactoryType, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.loadfactory.util;

/**
 * What a factory default load resets.
 */
public enum FactoryType {
    DEFAULT_ALARM, DEFAULT_PARAM, DEFAULT_NETWORK, DEFAULT_PRESET
}
