/*
 * Converts between millisecond values and short Chinese-labelled time strings. It formats a
 * day/hour/minute duration, formats an HH:mm clock of time elapsed since a timestamp measured
 * against server time, and parses yyyyMMdd HH:mm text back to epoch millis. The methods are
 * independent and share only the unit constants. Each first defers to a PatchProxy replacement
 * when one is registered through changeQuickRedirect.
 */
package com.sankuai.erp.waiter.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具类
 */
public class TimeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unit sizes are declared long so products such as day * MILLIS_PER_DAY are computed in long
     * arithmetic and cannot overflow int.
     */
    private static final long MILLIS_PER_MINUTE = 60L * 1000L;
    private static final long MILLIS_PER_HOUR = 3600L * 1000L;
    private static final long MILLIS_PER_DAY = 24L * 3600L * 1000L;

    public TimeUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "6507a882bbe63fd7e23d7a35e74fa51c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6507a882bbe63fd7e23d7a35e74fa51c", new Class[0], Void.TYPE);
        }
    }

    public static String formatDuration(long durationMillis, String defaultString) {
        if (PatchProxy.isSupport(new Object[]{new Long(durationMillis), defaultString}, null, changeQuickRedirect, true, "d1926dfacbfefcdf8acd2db8e475114c", new Class[]{Long.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(durationMillis), defaultString}, null, changeQuickRedirect, true, "d1926dfacbfefcdf8acd2db8e475114c", new Class[]{Long.TYPE, String.class}, String.class);
        }
        // Zero or negative durations return defaultString unchanged. Seconds are truncated, so a
        // positive duration under one minute yields an empty string, not defaultString.
        if (durationMillis > 0L) {
            int day;
            int hour;
            int minute;
            day = (int) (durationMillis / MILLIS_PER_DAY);
            // Each unit is taken from what remains after subtracting the larger ones. For example,
            // 90,060,000 ms gives day 1 leaving 3,660,000, then hour 1 leaving 60,000, then minute
            // 1, so the result is "1天1小时1分钟".
            hour = (int) ((durationMillis - (day * MILLIS_PER_DAY)) / MILLIS_PER_HOUR);
            minute = (int) ((durationMillis - (day * MILLIS_PER_DAY) - (hour * MILLIS_PER_HOUR)) / MILLIS_PER_MINUTE);
            // Zero units are omitted, so exactly two days becomes "2天".
            return new StringBuilder().append(day > 0 ? day + "天" : "").append(hour > 0 ? hour + "小时" : "").append(minute > 0 ? minute + "分钟" : "").toString();
        }
        return defaultString;
    }

    public static String formatElapsedTime(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, "25df8dc097583ce54f0d4d4294572797", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, "25df8dc097583ce54f0d4d4294572797", new Class[]{Long.TYPE}, String.class);
        }
        // Elapsed time is measured against server time from DateUtils, not the device clock.
        long currentTime = DateUtils.currentServerTimeMillis();
        // 非法时间,置为0
        long postTime = (millis == 0 || currentTime < millis) ? 0 : currentTime - millis;
        // Hours are not wrapped at 24, so 26 hours 5 minutes prints "26:05". For example,
        // 3,725,000 ms elapsed gives hour 1 and minute 2, shown as "01:02". Unset or future
        // timestamps give "00:00".
        int hour = (int) (postTime / MILLIS_PER_HOUR);
        int minute = (int) ((postTime - hour * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE);

        // Each part is zero-padded to at least two digits; hours of 100 or more print in full.
        return (hour >= 10 ? String.valueOf(hour) : "0" + hour) + ":" +
                (minute >= 10 ? String.valueOf(minute) : "0" + minute);
    }

    public static long parseToMillis(final String timeValue) {
        if (PatchProxy.isSupport(new Object[]{timeValue}, null, changeQuickRedirect, true, "2141d9d11a689f598cb2945570852a83", new Class[]{String.class}, Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{timeValue}, null, changeQuickRedirect, true, "2141d9d11a689f598cb2945570852a83", new Class[]{String.class}, Long.TYPE);
        }
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. The
        // pattern expects an eight-digit date, a space, and a 24-hour hour and minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.CHINESE);
        Date date;
        try {
            date = simpleDateFormat.parse(timeValue);
            // The text is read in the default time zone. Copying into a Calendar returns the same
            // instant as date.getTime().
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            ErpLog.error("解析错误", e);
        }
        // Parse failures are logged and reported as 0, so callers cannot tell a failure from the
        // epoch itself.
        return 0L;
    }
}
