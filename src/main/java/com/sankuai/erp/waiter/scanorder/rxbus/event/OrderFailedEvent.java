package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 接单失败
 */
public class OrderFailedEvent extends BuffetMessageEvent {
    public OrderFailedEvent(BuffetMessage message, boolean fromSelf) {
        super(message, fromSelf);
    }
}
