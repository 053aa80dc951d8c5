/*
 * Describes one printer by name, address and type; equality and hashing use only deviceAddress, so
 * sets and maps treat entries with the same address as one printer.
 */
package com.sankuai.erp.printlib.core;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 打印机设备
 */
public class PrinterInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 设备名
     */
    public String deviceName;

    /**
     * 设备地址
     */
    public String deviceAddress;

    /**
     * 设备类型
     */
    public int deviceType;

    public PrinterInfo() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "dd1de47dab50f09f50bb0b8191491f56", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd1de47dab50f09f50bb0b8191491f56", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "0b257253f09ac564929d10d148fd4bb4", new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "0b257253f09ac564929d10d148fd4bb4", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (o instanceof PrinterInfo) {
            // TextUtils.equals treats two null addresses as equal; name and type are ignored, so
            // two infos with the same address but different names compare equal.
            return TextUtils.equals(((PrinterInfo) o).deviceAddress, this.deviceAddress);
        }
        // Any non-PrinterInfo, including null, reaches Object.equals, which compares references
        // and so returns false here.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de9d4fb26e20729e4c11ac8d42ffbfc6", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de9d4fb26e20729e4c11ac8d42ffbfc6", new Class[0], Integer.TYPE)).intValue();
        }
        // Matches equals, with a null address hashing to 0; changing deviceAddress after storing
        // the object in a hash set or map leaves it filed under its old hash.
        return deviceAddress != null ? deviceAddress.hashCode() : 0;
    }
}
