package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 已处理的消息插入到已处理列表的顶部
 */
public class MessageInsertEvent extends BuffetMessageEvent {
    public MessageInsertEvent(BuffetMessage message) {
        super(message);
        this.position = 0;
    }
}
