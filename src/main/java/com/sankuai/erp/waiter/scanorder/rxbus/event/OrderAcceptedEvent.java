package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 接单成功并带有提示
 */
public class OrderAcceptedEvent extends BuffetMessageEvent {
    public OrderAcceptedEvent(BuffetMessage message, boolean fromSelf) {
        super(message, fromSelf);
    }
}
