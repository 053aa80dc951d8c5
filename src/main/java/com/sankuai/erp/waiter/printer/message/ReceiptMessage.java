package com.sankuai.erp.waiter.printer.message;

/**
 * Description : 订单打印消息
 */

public class ReceiptMessage {
}
