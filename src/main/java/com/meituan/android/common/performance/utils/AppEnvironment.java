/*
 * Static helpers that use an application Context stored by setContext: a network connectivity
 * check and a background check, plus rounding and formatting to two decimals. Both checks return
 * false until setContext has been given a non-null context.
 */
package com.meituan.android.common.performance.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.util.List;

public class AppEnvironment {

    private static Context appContext = null;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static boolean isNetworkConnected() {
        boolean result = false;
        if (appContext != null) {
            ConnectivityManager cm = (ConnectivityManager) appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (null != cm) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                result = networkInfo != null && networkInfo.isConnected();
            }
        }
        return result;
    }

    public static boolean isAppInBackground() {
        if (appContext == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        // A missing context or ActivityManager counts as foreground. A null process list, or no
        // process named after the package, counts as background. Otherwise the first process whose
        // name equals the package name decides: any importance other than IMPORTANCE_FOREGROUND
        // means background.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            String runningActivity = info.processName;
            if (runningActivity != null && runningActivity.equals(appContext.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }

        return true;
    }

    public static double roundToTwoDecimals(double num) {
        // new BigDecimal(double) keeps the exact binary value of the double, and HALF_UP rounding
        // is applied to that, e.g. 12.345678 becomes 12.35.
        BigDecimal big = new BigDecimal(num);
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        return big.doubleValue();
    }

    public static String formatTwoDecimals(double value){
        // Uses the default locale, so the decimal separator follows it; 3.14159 gives 3.14 where
        // the separator is a dot.
        return String.format("%.2f", value);
    }

}
