package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.MessageCount;

/**
 * 消息数量的增量，累加到当前计数
 */
public class MessageCountEvent extends BuffetMessageEvent {
    public MessageCountEvent(MessageCount messageCount) {
        this.messageCount = messageCount;
    }
}
