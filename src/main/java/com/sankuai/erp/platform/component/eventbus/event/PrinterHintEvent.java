/*
 * Event holding one hint flag, readable both as a public field and through its accessors; it
 * defaults to false.
 */
package com.sankuai.erp.platform.component.eventbus.event;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 设置打印机hint的状态
 */
@NoProGuard
public class PrinterHintEvent {
    public boolean isHint;

    public PrinterHintEvent() {
    }

    public boolean isHint() {
        return isHint;
    }

    public void setHint(boolean hint) {
        isHint = hint;
    }
}
