/*
 * Reads the host app's debuggable flag, version name, version code and APP_NAME manifest meta-data
 * through the PackageManager, and turns a null context or a failed lookup into a fallback value
 * instead of an exception.
 */
package com.dianping.codelog.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * APP相关信息
 */
public class AppInfo {

    /**
     * A null context means false.
     */
    public static boolean isDebuggable(Context context) {
        // Tests only the FLAG_DEBUGGABLE bit of the application flags; other set bits do not
        // matter.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getVersionName(Context context) {
        String str = "";
        try {
            if (context != null) {
                str = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
            }
        } catch (Exception e) {
            return str;
        }
        return str;
    }

    public static String getVersionCode(Context context) {
        String str = "";
        if (context == null) {
            return str;
        }
        // This keeps the two outcomes apart: "" means there was no context, and "0" means the
        // package lookup threw.
        str = "0";
        try {
            str = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode);
            return str;
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Absent meta-data or a missing APP_NAME key yields "".
     */
    public static String getAppName(Context context) {
        String str = "";
        if (context == null) {
            return str;
        }
        try {
            // If the manifest has no meta-data, metaData is null and this call throws; the catch
            // then returns str, which still holds "".
            str = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("APP_NAME");
            if (str != null) {
                return str;
            }
            return "";
        } catch (Exception e) {
            return str;
        }
    }

}
