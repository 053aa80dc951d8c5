package com.meituan.android.downloadmanager.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The application's label, used as the download notification's title when a request has none.
 */
public class AppLabelHelper {
    public static String getAppLabel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? context.getPackageName() : label.toString();
    }
}
