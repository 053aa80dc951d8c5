/*
 * Event reporting whether checkout finished and for which order. Both fields are public and also
 * have accessors.
 */
package com.sankuai.erp.platform.component.eventbus.event;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class SnackCheckoutEvent {

    public boolean finishCheckout;
    /**
     * Stays null until setOrderId is called.
     */
    public String orderId;

    public SnackCheckoutEvent() {

    }

    public boolean isFinishCheckout() {
        return finishCheckout;
    }

    public void setFinishCheckout(boolean finishCheckout) {
        this.finishCheckout = finishCheckout;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
