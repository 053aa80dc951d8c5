/*
 * Produces a random UUID string with its hyphens stripped, so the 36-character standard form
 * becomes 32 hex characters, unless a PatchProxy patch supplies the value instead.
 */
package com.sankuai.erp.campaign.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;

public class UuidUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UuidUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c134437ad7ed515e03b56569ff99a812", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c134437ad7ed515e03b56569ff99a812", new Class[0], Void.TYPE);
        }
    }

    public static String generateUuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff7ee70f08dc80d4dd5e45feb66f3a39", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff7ee70f08dc80d4dd5e45feb66f3a39", new Class[0], String.class);
        }
        String format = UUID.randomUUID().toString();
        // A null or empty toString result gives an empty string. Otherwise every hyphen is
        // removed.
        return TextUtils.isEmpty(format) ? "" : format.replace("-", "");
    }
}
