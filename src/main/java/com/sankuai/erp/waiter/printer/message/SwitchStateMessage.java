/*
 * Carries a single on/off flag, which is false until set.
 */
package com.sankuai.erp.waiter.printer.message;

/**
 * Description : 开关状态消息
 */

public class SwitchStateMessage {
    public boolean enabled;
}
