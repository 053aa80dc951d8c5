/*
 * Reports whether the device's Build.MODEL exactly matches one of two model strings, so callers
 * can branch on that hardware.
 */
package com.sankuai.erp.waiter.util;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * APP内部标识硬件detect
 */

public class DeviceModelChecker {
    /**
     * Patch hook passed to each PatchProxy check in this class; when a check returns true, the
     * call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeviceModelChecker() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ef3eb333fb5b01659cb1e57607c5bb24", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef3eb333fb5b01659cb1e57607c5bb24", new Class[0], void.class);
        }
    }

    /**
     * 判断是否是 APOS A8 或 N900 机型
     */
    public static boolean isSpecialDevice() {
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "56ce7f009000b99f34214f300ae3edc9", new Class[0], boolean.class)){
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "56ce7f009000b99f34214f300ae3edc9", new Class[0], boolean.class);
        }else {
            // TextUtils.equals tolerates a null model and compares case-sensitively, so "apos a8"
            // or "N900 Pro" returns false.
            return TextUtils.equals(Build.MODEL, "APOS A8") || TextUtils.equals(Build.MODEL, "N900");
        }

    }
}
