package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.MessageCount;

/**
 * 扫码点餐消息事件的基类：携带消息、动作(1 重新加载, 2 移除)、计数、插入位置以及是否本机发起
 */
public class BuffetMessageEvent {
    protected BuffetMessage message;
    protected int action;
    protected MessageCount messageCount;
    protected int position;
    protected boolean fromSelf;

    public BuffetMessageEvent() {
    }

    public BuffetMessageEvent(BuffetMessage message) {
        this.message = message;
    }

    public BuffetMessageEvent(BuffetMessage message, boolean fromSelf) {
        this.message = message;
        this.fromSelf = fromSelf;
    }

    public BuffetMessage getMessage() {
        return message;
    }

    public int getAction() {
        return action;
    }

    /**
     * 与 getAction 同值
     */
    public int getStatus() {
        return action;
    }

    public MessageCount getMessageCount() {
        return messageCount;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }
}
