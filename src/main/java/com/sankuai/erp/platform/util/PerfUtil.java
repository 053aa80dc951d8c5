package com.sankuai.erp.platform.util;

import android.app.Application;

import com.sankuai.erp.platform.component.log.ErpLog;

/**
 * Performance reporting: keeps the app's identity that each report is tagged with.
 */
public final class PerfUtil {

    private static String appName;
    private static String appVersion;
    private static String appCode;
    private static String pushInfo;

    private PerfUtil() {
    }

    public static synchronized void init(String name, String version, String code, String push, Application app) {
        appName = name;
        appVersion = version;
        appCode = code;
        pushInfo = push;
        ErpLog.info("PerfUtil", "perf info: " + appName + " " + appVersion + " (" + appCode + ") push=" + pushInfo
                + " on " + app.getPackageName());
    }
}
