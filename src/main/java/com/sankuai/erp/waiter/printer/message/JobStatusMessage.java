package com.sankuai.erp.waiter.printer.message;

/**
 * Description : 订单打印任务检查
 */

public class JobStatusMessage {
}
