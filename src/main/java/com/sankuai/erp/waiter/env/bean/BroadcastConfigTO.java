/*
 * Holds a broadcast setting as two long values, type and time, each exposed through a plain getter
 * and setter.
 */
package com.sankuai.erp.waiter.env.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 广播配置
 */
@NoProGuard
public class BroadcastConfigTO {

    private long type;
    private long time;

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
