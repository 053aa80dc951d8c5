/*
 * Device wrapper for the built-in POS printer; it adds nothing and inherits the always-online
 * getType.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

/**
 * POS自带的打印机
 * 只用做设备抽象，无具体处理逻辑
 *
*/
public class BuiltInPosDevice extends BasePrintDevice {

    public BuiltInPosDevice(Context context, PrinterInfo config) {
        super(context, config);
    }
}
