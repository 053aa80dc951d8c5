/*
 * Plain response payload of the client-printer registration call, holding the printer's puid,
 * device, type, width, name, bind flag, brand and printer id.
 */
package com.sankuai.erp.waiter.printer.bean.result;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 添加服务员端打印机接口返回结果
 */

@NoProGuard
public class PrinterClientAddResult {

    /**
     * #打印机puid[网络类设备是IP, 其他的是打印机编号]
     */
    public String puid;
    public String deviceID;
    public int type;
    public int width;
    public String name;
    public boolean isBind;
    public String brand;
    public String printerID;
}
