package com.sankuai.erp.waiter.printer.message;

/**
 * Description : 心跳包订阅消息
 */
public class HeartbeatMessage {
}
