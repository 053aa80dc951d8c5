/*
 * Printer device contract with a single online check: 1 online, 0 offline.
 */
package com.sankuai.erp.printlib.core.device;

public interface PrintDevice {

    /**
     * 获取打印机设备状态，只返回在线状态
     *
     * @return 0是不在线1是在线
     */
    int getType();

}
