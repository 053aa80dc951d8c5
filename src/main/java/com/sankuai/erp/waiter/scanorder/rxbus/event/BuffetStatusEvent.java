package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 消息状态变化：action 1 重新加载列表，2 从未处理列表移除该消息
 */
public class BuffetStatusEvent extends BuffetMessageEvent {
    public BuffetStatusEvent(BuffetMessage message, int action) {
        super(message);
        this.action = action;
    }
}
