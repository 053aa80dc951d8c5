package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 更新打印机属性
 */

@NoProGuard
public class PrinterUpdateParameter {

    /**
     * #打印机标识
     */
    public String printerID;

    /**
     * #打印机puid
     */
    public String puid;

    /***
     * 打印机品牌
     */
    public int brand;

    /**
     * 打印机宽度
     */
    public int standard;

    /**
     * IP
     */
    public String IP;
}
