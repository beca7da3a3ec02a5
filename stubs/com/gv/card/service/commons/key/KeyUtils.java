// Stand-in for the iControl platform's KeyUtils, written from what the XIO-4901 service calls.
package com.gv.card.service.commons.key;

/**
 * Reads back what {@link KeyWorker} writes in a key name.
 */
public class KeyUtils {

    /**
     * @param keyName a name built by {@link KeyWorker}
     * @return the index number written in the name
     */
    public static int getIndexNumber(String keyName) {
        return Integer.parseInt(keyName.substring(keyName.indexOf("::") + 2).split("\\.")[1]);
    }
}
