/*
 * Subclass of SunmiT1Device that adds nothing, so it behaves exactly like that device.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrinterInfo;

public class SunmiV1Device extends SunmiT1Device {
    public SunmiV1Device(Context context, PrinterInfo config) {
        super(context, config);
    }
}
