/*
 * Event holding one breaking flag, reachable both as a public field and through its accessors; it
 * starts false.
 */
package com.sankuai.erp.platform.component.eventbus.event;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 心跳状态改变
 */
@NoProGuard
public class HeartBreakChangeEvent {
    public boolean isBreaking;

    public HeartBreakChangeEvent() {
    }

    public boolean isBreaking() {
        return isBreaking;
    }

    public void setBreaking(boolean breaking) {
        isBreaking = breaking;
    }
}
