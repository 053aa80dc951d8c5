package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 重复下单
 */
public class DuplicateOrderEvent extends BuffetMessageEvent {
    public DuplicateOrderEvent(BuffetMessage message, boolean fromSelf) {
        super(message, fromSelf);
    }
}
