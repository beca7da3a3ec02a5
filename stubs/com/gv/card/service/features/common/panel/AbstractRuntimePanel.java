// Stand-in for the iControl client's AbstractRuntimePanel, written from what the XIO-4901 service's panels call.
package com.gv.card.service.features.common.panel;

import com.miranda.icontrol.panel.MTGenericPanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

/**
 * A part of a card's panel, keeping the proxy processors of the feature panels it holds.
 */
public abstract class AbstractRuntimePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    protected final MTGenericPanel owner;
    private final List<Object> proxyProcessors = new ArrayList<>();

    protected AbstractRuntimePanel(MTGenericPanel owner) {
        this.owner = owner;
    }

    protected void addProxyProcessors(Collection<?> processors) {
        proxyProcessors.addAll(processors);
    }

    protected abstract void registerItemsForRefresh();
}
