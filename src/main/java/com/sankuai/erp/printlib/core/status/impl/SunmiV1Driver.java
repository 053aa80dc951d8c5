/*
 * Behaves exactly like SUNMIAIDLDriver; DriverFactory creates it for addresses classed as
 * SUNMI_V1.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

public class SunmiV1Driver extends SUNMIAIDLDriver {
    public SunmiV1Driver(Context context, PrinterInfo config) {
        super(context, config);
    }
}
