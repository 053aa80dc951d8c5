package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks of a received push: whether it is meant for this app and whether a time window holds a
 * moment.
 */
public class PushSender {

    /**
     * A message with no target package is meant for every app; otherwise only for that package.
     */
    public static boolean isTargetMatched(String packageName, String targetPackage) {
        return TextUtils.isEmpty(targetPackage) || targetPackage.equals(packageName);
    }

    /**
     * Whether time (now when null) lies within [startTime, endTime], both "yyyy-MM-dd HH:mm:ss" or
     * "yyyy-MM-dd" (a date-only end takes in that whole day). A missing or unreadable bound gives
     * false.
     */
    public static boolean isInTimeRange(Date time, String startTime, String endTime) {
        Long start = parse(startTime, false);
        Long end = parse(endTime, true);
        if (start == null || end == null) {
            return false;
        }
        long at = time == null ? System.currentTimeMillis() : time.getTime();
        return at >= start && at <= end;
    }

    private static Long parse(String text, boolean endOfDay) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(DateUtils.DATE_TIME_FORMAT, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            try {
                long day = new SimpleDateFormat(DateUtils.DATE_FORMAT, Locale.CHINA).parse(text).getTime();
                return endOfDay ? day + 24L * 3600 * 1000 - 1 : day;
            } catch (ParseException e2) {
                return null;
            }
        }
    }
}
