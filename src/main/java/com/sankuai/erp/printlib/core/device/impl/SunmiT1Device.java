/*
 * Device wrapper with no logic of its own; getType stays the inherited constant 1.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

public class SunmiT1Device extends BasePrintDevice {

    public SunmiT1Device(Context context, PrinterInfo config) {
        super(context, config);
    }

}
