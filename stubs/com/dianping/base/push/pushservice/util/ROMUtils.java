package com.dianping.base.push.pushservice.util;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for the push SDK's ROM detection (maker's push SDK, not in the tree): tells the
 * vendor of the device from Build.MANUFACTURER, which picks the vendor push channel.
 */
public class ROMUtils {
    private static boolean is(String... names) {
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (m.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return is("xiaomi");
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isOppo(Context context) {
        return is("oppo", "oneplus", "realme");
    }

    public static boolean isVivo() {
        return is("vivo");
    }
}
