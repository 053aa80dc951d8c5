package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 消息有更新；本机发起时表示接单失败需叫服务员
 */
public class MessageAddEvent extends BuffetMessageEvent {
    public MessageAddEvent(BuffetMessage message) {
        super(message);
    }

    public MessageAddEvent(BuffetMessage message, boolean fromSelf) {
        super(message, fromSelf);
    }
}
