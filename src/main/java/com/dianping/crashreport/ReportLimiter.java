/*
 * Implements the report policy with a remote switch per category and a daily count kept in one
 * SharedPreferences file per category. Each file stores the start of the current 24-hour window
 * and the number of reports taken in it.
 */
package com.dianping.crashreport;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dianping.logreportswitcher.ReportSwitcher;

/**
 *  每天日志上传次数Limiter
 */
public class ReportLimiter implements ReportPolicy {

    // 每天Crash （默认）
    private static int crashLimit = 5;
    // 每天JNI （默认）
    private static int jniLimit = 5;
    // 每天ANR  (默认)
    private static int anrLimit = 5;
    // 单位为天 (1天中只取5条记录)
    private static long reportIntervalMs = 24 * 60 * 60 * 1000;
    private static final String CRASH_PREFS_NAME = "crash_preferences";
    private static final String JNI_PREFS_NAME = "jni_crash_preferences";
    private static final String ANR_PREFS_NAME = "anr_crash_preferences";

    public boolean shouldReport(int category, boolean isDebug, Application app) {

        String prefsName = "";
        int policyCount = 0;

        if (category == 1) {
            // 1. Java Crash
            prefsName = CRASH_PREFS_NAME;
            policyCount = crashLimit;
        } else if (category == 2) {
            // 2. JNI异常
            prefsName = JNI_PREFS_NAME;
            policyCount = jniLimit;
        } else if (category == 3) {
            // 3. ANR
            prefsName = ANR_PREFS_NAME;
            policyCount = anrLimit;
        }

        SharedPreferences prefs = app.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        long now = System.currentTimeMillis();
        // 本轮计数的起始时间
        long baseTime = prefs.getLong("baseReportTime", 0);
        int count = prefs.getInt("reportCount", 0);

        SharedPreferences.Editor editor = prefs.edit();

        // Inside the window a report passes while the count is below the limit or in debug;
        // otherwise the window restarts with count 1. With limit 5, a reset gives 1, four more
        // pass up to 5, and the sixth is refused until 24 hours after the window start. A clock
        // set back to or before baseTime also restarts the window. An unknown category uses the
        // empty-named prefs and limit 0, so within a window only debug passes.
        if (now - baseTime > 0 && now - baseTime < reportIntervalMs) {
            if (isDebug || count < policyCount) {
                editor.putInt("reportCount", count + 1);
                editor.apply();
                return true;
            } else {
                return false;
            }
        }else {
            editor.putLong("baseReportTime", now);
            editor.putInt("reportCount", 1);
            editor.apply();
            return true;
        }
    }


    /**
     * Unknown categories are always disabled.
     */
    public boolean isEnabled(int category) {
        if (category == 1) {
            return ReportSwitcher.getInstance().isEnabled("crash");
        } else if (category == 2) {
            return ReportSwitcher.getInstance().isEnabled("jni");
        } else if (category == 3) {
            return ReportSwitcher.getInstance().isEnabled("anr");
        } else {
            return false;
        }
    }

}
