/*
 * Brand subclass with no changes, so it keeps DefaultPrintDevice's ping-based status check.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

/**
 * 佳博打印机设备
 *
 */
public class JiaboPrintDevice extends DefaultPrintDevice {
    public JiaboPrintDevice(Context context, PrinterInfo config) {
        super(context, config);
    }
}
