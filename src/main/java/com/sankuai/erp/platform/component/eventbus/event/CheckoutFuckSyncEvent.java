/*
 * Mutable event payload holding a view id and two checkout flags, passed between components
 * through the shared event bus.
 */
package com.sankuai.erp.platform.component.eventbus.event;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class CheckoutFuckSyncEvent {

    /**
     * All three fields start at their Java defaults, 0 and false, until a setter is called.
     */
    private int viewId;
    private boolean canCheckout;
    private boolean doCheckout;

    public CheckoutFuckSyncEvent() {
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public boolean isCanCheckout() {
        return canCheckout;
    }

    public void setCanCheckout(boolean canCheckout) {
        this.canCheckout = canCheckout;
    }

    public boolean isDoCheckout() {
        return doCheckout;
    }

    public void setDoCheckout(boolean doCheckout) {
        this.doCheckout = doCheckout;
    }
}
