/*
 * Static helpers about the app's channel and package. getChannel returns a fixed string, and
 * isNotWaiterApp tells AboutActivity whether to hide its QR code. Both static methods pass a null
 * receiver and the static flag true to the patch hook.
 */
package com.sankuai.erp.waiter.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.ObjectUtils;

public class NetChannelUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No instance is needed for the static methods. The constructor only offers itself to the
     * patch hook.
     */
    public NetChannelUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "18ffd34f7676d9290cc5dad6aef6a881", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18ffd34f7676d9290cc5dad6aef6a881", new Class[0], Void.TYPE);
        }
    }

    public static String getChannel() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "134f0d2024b042614d9d9fbee06b5730", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "134f0d2024b042614d9d9fbee06b5730", new Class[0], String.class) : "MEITUAN";
    }

    public static boolean isNotWaiterApp() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "20636e353086d339f4761bec3ad2c62b", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "20636e353086d339f4761bec3ad2c62b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Compares the package-name literal with the same literal through
        // ObjectUtils.nullSafeEquals and negates the result. No runtime state enters the answer.
        return !ObjectUtils.nullSafeEquals("com.sankuai.erp.waiter", (Object) "com.sankuai.erp.waiter");
    }
}
