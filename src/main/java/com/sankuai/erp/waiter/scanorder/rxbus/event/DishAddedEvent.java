package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 菜品已下单（接单成功）；fromSelf 为本机接单
 */
public class DishAddedEvent extends BuffetMessageEvent {
    public DishAddedEvent(BuffetMessage message) {
        super(message);
    }

    public DishAddedEvent(BuffetMessage message, boolean fromSelf) {
        super(message, fromSelf);
    }
}
