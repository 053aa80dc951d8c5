package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 菜品状态变化（已拒单）
 */
public class DishStatusEvent extends BuffetMessageEvent {
    public DishStatusEvent(BuffetMessage message) {
        super(message);
    }

}
