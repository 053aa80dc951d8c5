package com.meituan.android.common.statistics.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Page-view statistics: a page view starts when a page is shown and its duration is reported when
 * it ends.
 */
public final class StatisticsUtils {

    private static final String TAG = "Statistics";
    private static final Map<String, Long> pageStarts = new ConcurrentHashMap<>();

    private StatisticsUtils() {
    }

    /** Wall-clock time in ms that page enter times are taken in. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getAppName(android.content.Context context) {
        return AppInfoUtil.getAppName(context);
    }

    /** The device id statistics events carry, null until known. */
    public static String getUuid(android.content.Context context) {
        return StatisticsManager.getInstance().getUuid();
    }

    public static void startPV(String pageInfoKey, String cid) {
        pageStarts.put(pageInfoKey, SystemClock.elapsedRealtime());
        Log.d(TAG, "PV " + cid);
    }

    /**
     * Ends the page view started for the key and reports how long it lasted; nothing happens for a
     * key with no started view.
     */
    public static void endPD(String pageInfoKey, String cid) {
        Long start = pageStarts.remove(pageInfoKey);
        if (start != null) {
            Log.d(TAG, "PD " + cid + " " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
