package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 菜品已更新
 */
public class DishUpdatedEvent extends BuffetMessageEvent {
    public DishUpdatedEvent(BuffetMessage message) {
        super(message);
    }

}
