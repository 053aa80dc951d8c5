/*
 * Limits reporting for each crash type to five within a 24-hour window. The counters and the
 * window start live in a SharedPreferences file named from the handler's tag. Each call reads the
 * stored state, decides, and commits the updated count, and starting a new window clears all three
 * type counters at once. Whatever the outcome, a short trace of the inputs is left in the
 * handler's threadTag for the manager to extend.
 */
package com.meituan.snare;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

/**
 * 默认的一种Crash上报策略，规则是：Crash在1天内上报达到了一定的数量以后，以后这1天的其他Crash信息不再上报。
 */
public class DefaultStrategy implements SnareInterceptor {

    private static final String PREF_NAME_PREFIX = "snareStrategy";
    private static final int MAX_REPORT_COUNT = 5;
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String JAVA_CRASH_COUNT_KEY = "java_crash_report_count";
    private static final String JNI_CRASH_COUNT_KEY = "jni_crash_report_count";
    private static final String ANR_CRASH_COUNT_KEY = "anr_crash_report_count";

    /**
     * 默认按照type在一天内不超过5次的策略。
     * 上报严格按照字面意义，一天测量：即以首次上报时间点为基准，第二天同时刻之前均为一天内；
     * @param handler 访问轨迹记录在这个handler对象的threadTag里。
     */
    @Override
    public synchronized boolean shouldReport(int type, Thread thread, Throwable throwable, @NonNull CrashHandler handler) {
        //给他留下点蛛丝马迹
        StringBuilder valueBuilder = new StringBuilder();
        try {
            valueBuilder.append("type:").append(type).append(";");
            SharedPreferences spName = handler.getContext().getSharedPreferences(PREF_NAME_PREFIX +
                    "_" + handler.getTag(), Context.MODE_PRIVATE);
            String countKey = getCountKey(type);
            if (!TextUtils.isEmpty(countKey)) {
                long current = System.currentTimeMillis();
                // Defaults to 0 when nothing is stored, so on the first call delta equals the
                // current time, far beyond a day, and the reset branch runs.
                long baseCrashReportTime = spName.getLong("baseCrashReportTime", 0);
                long delta = current - baseCrashReportTime;
                int count = spName.getInt(countKey, 0);
                SharedPreferences.Editor editor = spName.edit();
                //开始回味现场。
                valueBuilder.append("time:").append(delta).append(";");
                valueBuilder.append("count:").append(count).append(";");
                valueBuilder.append("handler:").append(handler.getTag()).append("[").append(handler).append("]").append(";");
                // Example: the window starts at T, and a crash at T+1h falls inside it. The stored
                // count goes 1 (written on reset), 2, 3, 4, 5, and a sixth crash of that type in
                // the window finds 5 and is refused. A delta of zero or less, as after the clock
                // moves back, also resets.
                if (delta > 0 && delta < ONE_DAY_MILLIS) {
                    if (count < MAX_REPORT_COUNT) {
                        editor.putInt(countKey, ++count);
                        // The decision is the commit result, so a failed write suppresses the
                        // report.
                        return editor.commit();
                    } else {
                        return false;
                    }
                } else {
                    // reset everything
                    editor.putLong("baseCrashReportTime", current);
                    editor.putInt(JAVA_CRASH_COUNT_KEY, 0);
                    editor.putInt(JNI_CRASH_COUNT_KEY, 0);
                    editor.putInt(ANR_CRASH_COUNT_KEY, 0);
                    editor.putInt(countKey, 1);
                    return editor.commit();
                }
            }
            // Types without a counter key write nothing and are never reported by this strategy.
            return false;
        } finally {
            // Runs on every return path, so the trace is stored even for an unknown type, where it
            // holds only the type part.
            handler.threadTag.set(valueBuilder.toString());
        }
    }

    /**
     * Maps the three CrashReport types to their counter keys; any other type gives null.
     */
    private static String getCountKey(int type) {
        switch (type) {
            case CrashReport.TYPE_JAVA:
                return JAVA_CRASH_COUNT_KEY;
            case CrashReport.TYPE_JNI:
                return JNI_CRASH_COUNT_KEY;
            case CrashReport.TYPE_ANR:
                return ANR_CRASH_COUNT_KEY;
            default:
                return null;
        }
    }
}
