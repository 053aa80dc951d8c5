/*
 * Carries a pull-control command; type 3 asks for one immediate pull, and the default 0 matches no
 * command.
 */
package com.sankuai.erp.waiter.printer.message;

/**
 * 拉取控制消息
 */
public class PullControlMessage {
    public static final int TYPE_PAUSE = 1;
    public static final int TYPE_RESUME = 2;
    public static final int TYPE_PULL = 3;

    public int type = 0; // 消息类型: 1:暂停拉取消息； 2:恢复拉取消息
}
