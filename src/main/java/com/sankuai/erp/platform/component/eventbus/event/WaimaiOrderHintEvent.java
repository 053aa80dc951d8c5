/*
 * Event holding one order-hint flag, exposed both as a public field and through accessors, and
 * false by default.
 */
package com.sankuai.erp.platform.component.eventbus.event;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 设置外卖订单hint的状态
 */
@NoProGuard
public class WaimaiOrderHintEvent {
    public boolean isHintOrder;

    public WaimaiOrderHintEvent() {
    }

    public boolean isHintOrder() {
        return isHintOrder;
    }

    public void setHintOrder(boolean hintOrder) {
        isHintOrder = hintOrder;
    }
}
