package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The installed app's name (its label, else its package) and version name ("" when unknown).
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null || label.length() == 0 ? context.getPackageName() : label.toString();
    }

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
