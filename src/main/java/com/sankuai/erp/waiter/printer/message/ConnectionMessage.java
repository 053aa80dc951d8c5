package com.sankuai.erp.waiter.printer.message;

/**
 * Description : 设置连接wifi信息
 */
public class ConnectionMessage {
}
