package com.sankuai.erp.waiter.printer.bean.parameter;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 添加服务员客户端打印机
 */

@NoProGuard
public class PrinterClientAddParameter {

    /**
     *打印机品牌  --默认固定值
     */
    public String brand;
    /**
     *打印机装纸宽度--默认固定值
     */
    public int standard = 58;
    /**
     *打印机序列号
     */
    public String puid;
    /**
     *设备唯一标示
     */
    public String deviceID;

}
