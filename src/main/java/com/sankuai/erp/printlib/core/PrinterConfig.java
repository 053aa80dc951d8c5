/*
 * Shared constants for the print library (log tags, vendor names and paper widths in millimetres),
 * plus one mutable static flag, enabled, that PrintSdk.setEnabled writes and getEnabled reads.
 */
package com.sankuai.erp.printlib.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public class PrinterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * log TAG
     */
    public static final String TAG = "PTR";
    /**
     * These tags and TAG_USB all begin with the text of TAG, so filtering logs on that prefix also
     * catches them.
     */
    public static final String TAG_DB = "PTR|DB";
    public static final String TAG_TEMPLATE = "PTR|TEMPLATE";
    public static final String TAG_SUNMI = "PTR|SUNMI";

    /**
     * 打印机品牌
     */
    public static final String VENDOR_1 = "佳博"; // 佳博系列
    public static final String VENDOR_2 = "思普瑞特";
    public static final String VENDOR_3 = "其他";

    /**
     * USB 打印日志 TAG
     */
    public static final String TAG_USB = "PTRUSB";

    /**
     * 是否启用打印
     */
    public static boolean enabled;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "54e108cad375cbd6c1fcb467a09999ff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "54e108cad375cbd6c1fcb467a09999ff", new Class[0], Void.TYPE);
        } else {
            // Printing starts disabled and stays so until a caller such as
            // PrintSdk.setEnabled(true) writes the public field.
            enabled = false;
        }
    }

    /**
     * 纸张宽度,单位mm
     */
    public static final int PAPER_58MM = 58;
    public static final int PAPER_80MM = 80;
    public static final int PAPER_40MM = 40;

    public PrinterConfig() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f2a268ed0f7aca47a336b8c9d4726d71", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2a268ed0f7aca47a336b8c9d4726d71", new Class[0], Void.TYPE);
        }
    }

    /**
     * Reads the same public field that callers can also read or write directly; only this accessor
     * goes through the patch check.
     */
    public static boolean getEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a37597ff39938971f274b135207ec558", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a37597ff39938971f274b135207ec558", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return enabled;
    }
}
