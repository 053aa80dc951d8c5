package com.sankuai.erp.printlib.core.device;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

/**
 * Builds one device per printer info. DeviceFactoryImpl returns null for address types it has no
 * class for, so callers must check the result.
 */
public interface DeviceFactory {

    /**
     * @param context 上下文
     * @param info    打印机设备信息
     * @return 打印机设备实例
     */
    PrintDevice createDevice(Context context, PrinterInfo info);
}
