package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 菜品已移除
 */
public class DishRemovedEvent extends BuffetMessageEvent {
    public DishRemovedEvent(BuffetMessage message) {
        super(message);
    }
}
