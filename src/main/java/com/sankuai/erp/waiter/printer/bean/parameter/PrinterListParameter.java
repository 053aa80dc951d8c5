package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 获取打印机列表
 */

@NoProGuard
public class PrinterListParameter {

    /**
     * #设备唯一标示
     */
    public String deviceID;

}
