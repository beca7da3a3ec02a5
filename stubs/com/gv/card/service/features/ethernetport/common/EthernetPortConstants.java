// Stand-in for the iControl platform's EthernetPortConstants, written from what the XIO-4901 service calls.
package com.gv.card.service.features.ethernetport.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

/**
 * The keys of the platform's feature that the XIO-4901 service names.
 */
public class EthernetPortConstants {

    public static final Key ALARM_ETHERNET_PORT_1 = KeyWorker.filter("ETHERNET", null).index("Port", 1).token("alarm");
}
