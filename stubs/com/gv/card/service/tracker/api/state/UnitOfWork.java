// Stand-in for the iControl platform's UnitOfWork, written from what the XIO-4901 service calls.
package com.gv.card.service.tracker.api.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Card parameters that are followed, or owned, together under one id.
 */
public class UnitOfWork {

    private final String id;
    private final Collection<String> keys;

    public UnitOfWork(String id) {
        this(id, Collections.singleton(id));
    }

    public UnitOfWork(String id, Collection<String> keys) {
        this.id = id;
        this.keys = new ArrayList<>(keys);
    }

    public String getId() {
        return id;
    }

    public Collection<String> getKeys() {
        return keys;
    }
}
