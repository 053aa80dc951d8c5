package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 测试打印
 */

@NoProGuard
public class PrintTestParameter {

    /**
     * #设备唯一标示
     */
    public String deviceID;
    /**
     * #业务接入标识
     */
    public int bizAccID;
}
