package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.MessageCount;

/**
 * 消息数量的全量，替换当前计数
 */
public class MessageCountEvent2 extends BuffetMessageEvent {
    public MessageCountEvent2(MessageCount messageCount) {
        this.messageCount = messageCount;
    }
}
