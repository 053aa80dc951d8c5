/*
 * Reports whether the app's own process, found by matching its process name to the package name,
 * is currently ranked IMPORTANCE_BACKGROUND by ActivityManager.
 */
package com.sankuai.erp.printlib.Util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ForegroundUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ForegroundUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f11a2d369f33c2557cc8fad2cba0719b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f11a2d369f33c2557cc8fad2cba0719b", new Class[0], Void.TYPE);
        }
    }

    public static boolean isAppBackground(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "7f4af8d87198f9c66f77a248f1a68886", new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "7f4af8d87198f9c66f77a248f1a68886", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, in which case the method falls through to false.
        List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (procInfos != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                // Only a process named exactly like the package matches; a process with a suffixed
                // name such as package:remote does not.
                if (TextUtils.equals(processInfo.processName, context.getPackageName())) {
                    // This is an exact comparison, so any other importance value, foreground or
                    // not, gives false, as does finding no matching process.
                    return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                }
            }
        }
        return false;
    }
}
