package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 拉取打印任务
 */

@NoProGuard
public class PrintTaskParameter {

    /**
     * 设备ID
     */
    public String deviceID;
    /**
     * 业务接入标识
     */
    public int bizAccID;
}
