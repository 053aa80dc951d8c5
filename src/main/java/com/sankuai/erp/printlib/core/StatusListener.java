package com.sankuai.erp.printlib.core;

/**
 * 打印机状态监听器
 */
public interface StatusListener {

    /**
     * 返回打印机状态
     */
    void onStatusChanged(PrintDriverStatus status);
}
