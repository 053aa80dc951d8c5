package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 绑定打印机
 */

@NoProGuard
public class PrinterBindParameter {

    /**
     * #设备
     */
    public String deviceID;

    /**
     * #打印机
     */
    public String printerID;

    /**
     * #绑定的设备
     */
    public String bindDeviceID;


}
