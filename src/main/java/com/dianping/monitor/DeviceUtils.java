package com.dianping.monitor;

import android.content.Context;
import android.os.Build;

/** Device and app facts the monitor tags its reports with. */
public class DeviceUtils {
    /** The app's version code, 0 when it can't be read. */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
