/*
 * Formats, parses and compares times for a fixed GMT+08:00 zone and Locale.CHINA, whatever the
 * device zone is. Every format and calendar comes from createFormat or createCalendar, so all
 * field reads, truncations and pattern output follow GMT+08:00 wall-clock time. A process-wide
 * serverTimeOffset, set by setServerTime from a seconds string, shifts the device clock inside
 * currentServerTimeMillis. The "today" and duration-until-now helpers build on that shifted clock.
 * Every method first asks PatchProxy whether patchRedirect handles it; when it does, the
 * dispatched result is returned and the body below is skipped.
 */
package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds only static members. The mutable shared state is serverTimeOffset and serverCalendar,
 * which setServerTime and currentServerTimeMillis write on every call.
 */
public class DateUtils {
    /**
     * Passed to every PatchProxy check below. While it supports a method, that method's own body
     * does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * SimpleDateFormat patterns. Several methods below pass string literals with the same text
     * instead of these constants, so changing a constant does not change those methods.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String COMPACT_DATE_FORMAT = "yyyyMMdd";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String TIME_MILLIS_FORMAT = "HH:mm:ss:SSS";
    public static final String DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String MONTH_FORMAT = "MM";
    public static final String DAY_FORMAT = "dd";
    public static final String HOUR_MINUTE_FORMAT = "HH:mm";
    /**
     * Characters that are not ASCII letters are copied into the output as literal text, between
     * the year, month and day digits.
     */
    public static final String CHINESE_DATE_FORMAT = "yyyy年MM月dd日";
    /**
     * Holds two spaces between the date and the time, unlike DATE_MINUTE_FORMAT, which has one.
     */
    public static final String DATE_TIME_SPACED_FORMAT = "yyyy-MM-dd  HH:mm";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The embedded newline makes the formatted result span two lines, with the time above the
     * date.
     */
    public static final String TIME_DATE_FORMAT = "HH:mm\nyyyy-MM-dd";
    public static final int DAYS_IN_WEEK = 7;
    private static final String TAG = "DateUtils";
    /**
     * A fixed day length is exact here because GMT+08:00 is a fixed offset with no daylight-saving
     * shifts. Adding n * 86400000 therefore lands on the same wall-clock time n days away.
     */
    private static final long MILLIS_PER_DAY = 86400000;
    private static final long MILLIS_PER_HOUR = 3600000;
    private static final long MILLIS_PER_MINUTE = 60000;
    private static final long MILLIS_PER_SECOND = 1000;
    /**
     * Set once when the class loads, so it holds the load-time instant read in GMT+08:00 rather
     * than the current day.
     */
    private static Calendar TODAY_CALENDAR;
    /**
     * Server time minus device time, in milliseconds. It stays 0, so server time equals the device
     * clock, until setServerTime receives a numeric string. Only currentServerTimeMillis reads it.
     */
    private static long serverTimeOffset;
    private static TimeZone CHINA_TIME_ZONE;
    /**
     * One calendar shared by all callers of currentServerTimeMillis. Each call overwrites its
     * time.
     */
    private static Calendar serverCalendar;

    public DateUtils() {
        // Instances hold no state. The only work is the patch check.
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "32abc7ad5240e1fb74d7927c550f8cc1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "32abc7ad5240e1fb74d7927c550f8cc1", new Class[0], Void.TYPE);
        }
    }

    static {
        // When a patch is supported at class load, none of the four assignments below run, and the
        // fields keep their Java defaults: null and 0.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "baa6efc48eda5774667d6045813c62ec", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "baa6efc48eda5774667d6045813c62ec", new Class[0], Void.TYPE);
        } else {
            // createCalendar is itself patch-guarded. It returns a calendar set to the device's
            // current instant, with fields read in GMT+08:00.
            TODAY_CALENDAR = createCalendar();
            serverTimeOffset = 0;
            CHINA_TIME_ZONE = TimeZone.getTimeZone("GMT+08:00");
            serverCalendar = Calendar.getInstance(CHINA_TIME_ZONE, Locale.CHINA);
        }
    }

    /**
     * Takes epoch seconds as text. For example, "1" becomes 1000 ms, and with "HH:mm:ss" gives
     * "08:00:01", because epoch 0 is 08:00 in GMT+08:00.
     */
    public static String formatTimestampString(String s, String pattern) {
        if (PatchProxy.isSupport(new Object[]{s, pattern}, null, patchRedirect, true, "83eeace2dfcafb6d3bb83ed180990c9a", new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{s, pattern}, null, patchRedirect, true, "83eeace2dfcafb6d3bb83ed180990c9a", new Class[]{String.class, String.class}, String.class);
        }
        // The catch covers any failure. A non-numeric s, a null pattern or an invalid pattern all
        // return s unchanged, so a null s returns null.
        try {
            // Multiplying by 1000 turns seconds into the milliseconds that Date expects.
            // Fractional text such as "1.5" fails Long.parseLong and falls to the catch.
            return createFormat(pattern).format(new Date(Long.parseLong(s) * 1000));
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Parses epoch seconds into a Date. For example, "2" gives the instant 2000 ms after the
     * epoch.
     */
    public static Date parseSecondsToDate(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, patchRedirect, true, "deed9bb444a39fe86a4c3232dfa63072", new Class[]{String.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{s}, null, patchRedirect, true, "deed9bb444a39fe86a4c3232dfa63072", new Class[]{String.class}, Date.class);
        }
        try {
            return new Date(1000 * Long.parseLong(s));
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Integer division truncates toward zero: 1999 gives 1 and -1500 gives -1. A null argument
     * throws on longValue.
     */
    public static long toSeconds(Long mMillis) {
        if (PatchProxy.isSupport(new Object[]{mMillis}, null, patchRedirect, true, "2bd555c88fb305a5eabed55245af8218", new Class[]{Long.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{mMillis}, null, patchRedirect, true, "2bd555c88fb305a5eabed55245af8218", new Class[]{Long.class}, Long.TYPE)).longValue();
        }
        return mMillis.longValue() / 1000;
    }

    /**
     * Formats a millisecond instant with any pattern, through a new GMT+08:00 format.
     */
    public static String formatMillis(long millis, String pattern) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis), pattern}, null, patchRedirect, true, "1c396e49a1458a363c08550ce026f43a", new Class[]{Long.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis), pattern}, null, patchRedirect, true, "1c396e49a1458a363c08550ce026f43a", new Class[]{Long.TYPE, String.class}, String.class);
        }
        SimpleDateFormat format = createFormat(pattern);
        return format.format(new Date(millis));
    }

    /**
     * Like formatMillis, but takes a Date. The pattern text is read in GMT+08:00, never in the
     * device zone.
     */
    public static String formatDate(Date date, String pattern) {
        if (PatchProxy.isSupport(new Object[]{date, pattern}, null, patchRedirect, true, "2874c46779ab2d858eaed3a72d8f99e1", new Class[]{Date.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date, pattern}, null, patchRedirect, true, "2874c46779ab2d858eaed3a72d8f99e1", new Class[]{Date.class, String.class}, String.class);
        }
        SimpleDateFormat format = createFormat(pattern);
        return format.format(date);
    }

    /**
     * Fixed-pattern variant using the same text as DATE_FORMAT. Epoch 0 gives "1970-01-01",
     * because 08:00 is still that day in GMT+08:00.
     */
    public static String formatDateOnly(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "e7369f1e70848f4e8287943f513fcd32", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "e7369f1e70848f4e8287943f513fcd32", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Uses the TIME_FORMAT text, with a 24-hour clock from 00 to 23.
     */
    public static String formatTime(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "3a031c5f08a4cee62cf66e3be5f09596", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "3a031c5f08a4cee62cf66e3be5f09596", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("HH:mm:ss");
        return format.format(date);
    }

    /**
     * Uses the DATE_MINUTE_FORMAT text. Seconds are dropped, not rounded.
     */
    public static String formatDateMinute(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "af1454d3d365d1d5c26448133a375fea", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "af1454d3d365d1d5c26448133a375fea", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Uses the YEAR_FORMAT text. For the year as a number, getYear gives the same value without
     * string parsing.
     */
    public static String formatYear(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "5d47d77c80c26153826345cca382276c", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "5d47d77c80c26153826345cca382276c", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy");
        return format.format(date);
    }

    /**
     * Uses the MONTH_FORMAT text and is one-based with a leading zero ("01" for January), unlike
     * getMonth, which is zero-based.
     */
    public static String formatMonth(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "05c39b669c8ac1d0268d816689a27e09", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "05c39b669c8ac1d0268d816689a27e09", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("MM");
        return format.format(date);
    }

    /**
     * Uses the DAY_FORMAT text, zero-padded to two digits.
     */
    public static String formatDayOfMonth(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "e35c10a3716d9fe67f0e3ce77e45f5de", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "e35c10a3716d9fe67f0e3ce77e45f5de", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("dd");
        return format.format(date);
    }

    /**
     * Uses the HOUR_MINUTE_FORMAT text.
     */
    public static String formatHourMinute(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, patchRedirect, true, "7e94e6af581cf477b5f394cdaddcdc1c", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, patchRedirect, true, "7e94e6af581cf477b5f394cdaddcdc1c", new Class[]{Date.class}, String.class);
        }
        SimpleDateFormat format = createFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Millisecond-input counterpart of formatDateOnly.
     */
    public static String formatDateOfMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "beeb2ace0203b7aca09e98c7158e56e7", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "beeb2ace0203b7aca09e98c7158e56e7", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy-MM-dd");
        // SimpleDateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so
        // boxing the long gives the same result as wrapping it in a Date.
        return format.format(Long.valueOf(millis));
    }

    /**
     * Produces exactly the same output as formatDateOfMillis for every input. Both format with
     * "yyyy-MM-dd" in GMT+08:00.
     */
    public static String formatDateMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "68dfd56934b2717c3f206e80d1365d98", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "68dfd56934b2717c3f206e80d1365d98", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy-MM-dd");
        return format.format(Long.valueOf(millis));
    }

    /**
     * For example, 3600000 gives "09:00:00", one hour after 08:00 in GMT+08:00.
     */
    public static String formatTimeMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "b2e870c5238266801681539f476c820d", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "b2e870c5238266801681539f476c820d", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("HH:mm:ss");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Milliseconds are joined with a colon, not a dot. For example, 1234 gives "08:00:01:234".
     */
    public static String formatTimeWithMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "bf3a300331b8d67bbca6229e8c4b87d0", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "bf3a300331b8d67bbca6229e8c4b87d0", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("HH:mm:ss:SSS");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Full date and time with a colon before the three millisecond digits, as in
     * DATE_TIME_MILLIS_FORMAT.
     */
    public static String formatFullMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "fc4b2e928cf0eac9811e5f63affc3aa2", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "fc4b2e928cf0eac9811e5f63affc3aa2", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Millisecond counterpart of formatDateMinute.
     */
    public static String formatDateMinuteMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "514d994846a84a2ef487bc22ff10b5d5", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "514d994846a84a2ef487bc22ff10b5d5", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy-MM-dd HH:mm");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Millisecond counterpart of formatYear.
     */
    public static String formatYearMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "bdc9e7d749c278a574cefe93625e77e7", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "bdc9e7d749c278a574cefe93625e77e7", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("yyyy");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Millisecond counterpart of formatMonth, one-based and two digits.
     */
    public static String formatMonthMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "692f3af88e2c1f75601199d1ae72adb3", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "692f3af88e2c1f75601199d1ae72adb3", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("MM");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Millisecond counterpart of formatDayOfMonth.
     */
    public static String formatDayMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "5a9dc9f503aeb97b9822decdfb22f155", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "5a9dc9f503aeb97b9822decdfb22f155", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("dd");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Millisecond counterpart of formatHourMinute.
     */
    public static String formatHourMinuteMillis(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "b9af644aebbdd8a284d1d840488f0a54", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "b9af644aebbdd8a284d1d840488f0a54", new Class[]{Long.TYPE}, String.class);
        }
        SimpleDateFormat format = createFormat("HH:mm");
        return format.format(Long.valueOf(millis));
    }

    /**
     * Each calendar is read in its own zone, with no normalisation. Two calendars
     * for the same instant in different zones can therefore differ.
     */
    public static boolean isSameDayOfYear(Calendar cal1, Calendar cal2) {
        if (PatchProxy.isSupport(new Object[]{cal1, cal2}, null, patchRedirect, true, "e4c52a45f834a084b1db2833a589f51a", new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cal1, cal2}, null, patchRedirect, true, "e4c52a45f834a084b1db2833a589f51a", new Class[]{Calendar.class, Calendar.class}, Boolean.TYPE)).booleanValue();
        }
        // Year plus day of year picks out one calendar day, so no month check is needed. A null
        // argument throws.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Both dates are read through GMT+08:00 calendars, so the answer follows the GMT+08:00
     * calendar day, not the device's.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        if (PatchProxy.isSupport(new Object[]{date1, date2}, null, patchRedirect, true, "a6ba39b9ec13ca8a4359e5929af50ef0", new Class[]{Date.class, Date.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{date1, date2}, null, patchRedirect, true, "a6ba39b9ec13ca8a4359e5929af50ef0", new Class[]{Date.class, Date.class}, Boolean.TYPE)).booleanValue();
        }
        // Both calendars come from createCalendar. For example, 0 (08:00) and 57599999
        // (23:59:59.999) are the same day, but 57600000 falls on the next day.
        Calendar cal1 = createCalendar();
        cal1.setTime(date1);
        Calendar cal2 = createCalendar();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * True when cal's day is today or earlier, read in GMT+08:00.
     */
    public static boolean isBeforeOrToday(Calendar cal) {
        if (PatchProxy.isSupport(new Object[]{cal}, null, patchRedirect, true, "7c38e3693cb5c744b03ebe5719f8f99c", new Class[]{Calendar.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cal}, null, patchRedirect, true, "7c38e3693cb5c744b03ebe5719f8f99c", new Class[]{Calendar.class}, Boolean.TYPE)).booleanValue();
        }
        // Changes the zone of the caller's own calendar object, which stays in GMT+08:00 after the
        // call. The instant it holds is unchanged.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        // "Today" comes from the device clock through createCalendar, not from
        // currentServerTimeMillis, so serverTimeOffset has no effect here.
        Calendar today = createCalendar();
        // An earlier year always counts as before. Only within the same year is the day of year
        // compared, so the last day of one year still counts as earlier than the first day of the
        // next.
        return cal.get(Calendar.YEAR) < today.get(Calendar.YEAR) || (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Parses text in GMT+08:00, so "1970-01-01" with "yyyy-MM-dd" gives -28800000.
     */
    public static Date parseDate(String dateText, String pattern) {
        if (PatchProxy.isSupport(new Object[]{dateText, pattern}, null, patchRedirect, true, "7c52a349ba276f5f6202ab7037ed5780", new Class[]{String.class, String.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{dateText, pattern}, null, patchRedirect, true, "7c52a349ba276f5f6202ab7037ed5780", new Class[]{String.class, String.class}, Date.class);
        }
        // Built outside the try, so a bad or null pattern throws to the caller instead of reaching
        // the fallback.
        SimpleDateFormat format = createFormat(pattern);
        try {
            return format.parse(dateText);
        } catch (ParseException e) {
            ErpLog.error("转化异常", e);
            return new Date();
        }
    }

    /**
     * Null, empty or "0" input is replaced by defValue. Every single space is then doubled. For
     * example, prefix "x", value "a b" gives "xa  b".
     */
    public static String buildPaddedString(String prefix, String value, String defValue) {
        if (PatchProxy.isSupport(new Object[]{prefix, value, defValue}, null, patchRedirect, true, "61097f50c05a2ad3e7f1edfa15d9158d", new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{prefix, value, defValue}, null, patchRedirect, true, "61097f50c05a2ad3e7f1edfa15d9158d", new Class[]{String.class, String.class, String.class}, String.class);
        }
        // A null defValue used here makes the replace call below throw. A null prefix is
        // concatenated as the text "null".
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            value = defValue;
        }
        return prefix + value.replace(" ", "  ");
    }

    /**
     * Device time plus serverTimeOffset. Until setServerTime succeeds, the offset is 0 and this is
     * simply System.currentTimeMillis().
     */
    public static long currentServerTimeMillis() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b39e00981abd611a2568b1f1f77bacf4", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b39e00981abd611a2568b1f1f77bacf4", new Class[0], Long.TYPE)).longValue();
        }
        // Round-tripping through serverCalendar returns the same number it was given. The shared
        // calendar keeps the last computed instant.
        serverCalendar.setTimeInMillis(System.currentTimeMillis() + serverTimeOffset);
        return serverCalendar.getTimeInMillis();
    }

    /**
     * The year, read in GMT+08:00.
     */
    public static int getYear(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "900136c6f11eb3a2d38ee049ef7cf8b3", new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "900136c6f11eb3a2d38ee049ef7cf8b3", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        // createCalendar's zone decides the year at the boundary: 1577808000000 minus one hour
        // still reads as the earlier year only if it falls before midnight in GMT+08:00.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The month is zero-based: January returns 0 and December returns 11.
     */
    public static int getMonth(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "1bf0e03e9d9afa68f1d5abf91ac021ac", new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "1bf0e03e9d9afa68f1d5abf91ac021ac", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Add 1 for a human-readable month, or compare with Calendar.JANUARY and the other month
        // constants.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * The day of the month, starting at 1.
     */
    public static int getDayOfMonth(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "07f72a8f06cb6413681c9615ed229f4d", new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "07f72a8f06cb6413681c9615ed229f4d", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Read in GMT+08:00, so the result can differ from the device's local day near midnight.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Midnight at the start of today, with "today" taken from the server-shifted clock.
     */
    public static long getTodayStartMillis() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a133d5f731e119fdda569f5265bcdc26", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a133d5f731e119fdda569f5265bcdc26", new Class[0], Long.TYPE)).longValue();
        }
        // Uses currentServerTimeMillis, so a prior setServerTime call moves which day counts as
        // today.
        long start = currentServerTimeMillis();
        return startOfDay(start);
    }

    /**
     * Truncates to 00:00:00.000 of the same day in GMT+08:00, whatever the device zone. For
     * example, 0 becomes -28800000, because epoch 0 is 08:00 on that day in GMT+08:00.
     */
    public static long startOfDay(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "7f92ebfa116d17f2d4dfde63544dce6d", new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "7f92ebfa116d17f2d4dfde63544dce6d", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        // Setting each field keeps the date fields and zeroes the time fields. The millisecond
        // field must also be cleared, or up to 999 ms of the input would remain.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Last millisecond of today, with "today" taken from the server-shifted clock.
     */
    public static long getTodayEndMillis() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "141aebd9f45eccdd53275dc7fdc152a5", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "141aebd9f45eccdd53275dc7fdc152a5", new Class[0], Long.TYPE)).longValue();
        }
        long end = currentServerTimeMillis();
        return endOfDay(end);
    }

    /**
     * Moves to 23:59:59.999 of the same GMT+08:00 day. For example, 0 becomes 57599999, which is
     * -28800000 + 86400000 - 1.
     */
    public static long endOfDay(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "2e180f7f9ff3e45b4f418cf23366fc88", new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "2e180f7f9ff3e45b4f418cf23366fc88", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        // Each set call replaces one time field and leaves the date alone, so an input already at
        // 23:59:59.999 comes back unchanged.
        Calendar endCal = createCalendar();
        endCal.setTimeInMillis(millis);
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);
        endCal.set(Calendar.MILLISECOND, 999);
        return endCal.getTimeInMillis();
    }

    /**
     * Takes server time as epoch seconds. For example, "100" becomes 100000 ms, and with a device
     * clock at 40000 the offset is 60000. Input that isNumeric rejects leaves the previous offset
     * in place. No other check limits the value before Long.valueOf.
     */
    public static void setServerTime(String serverTimeInSecond) {
        if (PatchProxy.isSupport(new Object[]{serverTimeInSecond}, null, patchRedirect, true, "ac5b23f6465626d7b1267a7f59821e69", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serverTimeInSecond}, null, patchRedirect, true, "ac5b23f6465626d7b1267a7f59821e69", new Class[]{String.class}, Void.TYPE);
        } else if (isNumeric(serverTimeInSecond)) {
            // Seconds are turned into milliseconds by appending "000".
            serverTimeOffset = Long.valueOf(serverTimeInSecond + "000").longValue() - System.currentTimeMillis();
        }
    }

    /**
     * True only for non-empty strings whose every character is a digit. "-5", "1.0" and " 1" are
     * all rejected, and null is rejected by TextUtils.isEmpty.
     */
    public static boolean isNumeric(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, null, patchRedirect, true, "1a5b3e3322d1d7e67cd7cd79bca95fd3", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{string}, null, patchRedirect, true, "1a5b3e3322d1d7e67cd7cd79bca95fd3", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(string) && TextUtils.isDigitsOnly(string);
    }

    /**
     * End of the day offsetOfToday days from today. For example, -1 gives yesterday's
     * 23:59:59.999, and 0 gives today's.
     */
    public static long getEndMillisByOffset(int offsetOfToday) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offsetOfToday)}, null, patchRedirect, true, "29839e4194e8063a697c6235fab59bc7", new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(offsetOfToday)}, null, patchRedirect, true, "29839e4194e8063a697c6235fab59bc7", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        // Building the log message calls both today helpers, which reads the shifted clock twice
        // more than the return value needs.
        ErpLog.debug(TAG, "getDayByOffset: " + getTodayStartMillis() + " endTime: " + getTodayEndMillis());
        // The 24L makes the product long before it can overflow int. The result is exact because
        // the zone has no daylight-saving shifts.
        return getTodayEndMillis() + offsetOfToday * 24L * 60L * 60L * 1000L;
    }

    /**
     * Follows the same steps as startOfDay and returns the same value for every input: midnight of
     * the GMT+08:00 day holding timeInMillis.
     */
    public static long startOfDayMillis(long timeInMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeInMillis)}, null, patchRedirect, true, "fe062fb0340c6115077c3a44843548d6", new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(timeInMillis)}, null, patchRedirect, true, "fe062fb0340c6115077c3a44843548d6", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Follows the same steps as endOfDay: 23:59:59.999 of the GMT+08:00 day holding timeInMillis.
     */
    public static long endOfDayMillis(long timeInMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeInMillis)}, null, patchRedirect, true, "d33b352a3201b5dca0cc16c9743c7c3a", new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(timeInMillis)}, null, patchRedirect, true, "d33b352a3201b5dca0cc16c9743c7c3a", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * Sunday returns 1 and Saturday returns 7.
     */
    public static int getDayOfWeek(long millis) {
        if (PatchProxy.isSupport(new Object[]{new Long(millis)}, null, patchRedirect, true, "5c1f6915a23664f7902210d3c0ba3475", new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, patchRedirect, true, "5c1f6915a23664f7902210d3c0ba3475", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Read in GMT+08:00, so epoch 0, which is a Thursday there, returns 5.
        Calendar calendar = createCalendar();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Elapsed time as text in days, hours and minutes. Seconds are dropped, so 59999 ms gives
     * "0分".
     */
    public static String formatDuration(long beginMillis, long endMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginMillis), new Long(endMillis)}, null, patchRedirect, true, "55dc28305adb33b98aa394bf62748a8a", new Class[]{Long.TYPE, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(beginMillis), new Long(endMillis)}, null, patchRedirect, true, "55dc28305adb33b98aa394bf62748a8a", new Class[]{Long.TYPE, Long.TYPE}, String.class);
        }
        String info = "";
        // A reversed range returns the zero-minute text instead of negative numbers.
        if (endMillis < beginMillis) {
            return "0分";
        }
        long duration = endMillis - beginMillis;
        // Each unit takes what is left after removing the larger units. For example, 90061000 ms
        // gives 1 day, 3661000 left, so 1 hour and 1 minute, formatted as "1天1时1分".
        long days = duration / MILLIS_PER_DAY;
        long hours2 = (duration % MILLIS_PER_DAY) / MILLIS_PER_HOUR;
        long minutes = ((duration % MILLIS_PER_DAY) % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        // Once days are present, hours and minutes are shown even when zero. Leading zero units
        // are omitted: 3600000 ms gives "1时0分".
        if (days != 0) {
            String patten = "{0}天{1}时{2}分";
            info = MessageFormat.format(patten, Long.valueOf(days), Long.valueOf(hours2), Long.valueOf(minutes));
        } else if (hours2 != 0) {
            info = MessageFormat.format("{0}时{1}分", Long.valueOf(hours2), Long.valueOf(minutes));
        } else {
            info = MessageFormat.format("{0}分", Long.valueOf(minutes));
        }
        return info;
    }

    /**
     * Elapsed time as "HH:mm" with days folded into hours. A reversed range still returns "0分",
     * not a clock string.
     */
    public static String formatDurationClock(long beginMillis, long endMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginMillis), new Long(endMillis)}, null, patchRedirect, true, "cab8ee35380bcb78e1e3ba15e1caa065", new Class[]{Long.TYPE, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(beginMillis), new Long(endMillis)}, null, patchRedirect, true, "cab8ee35380bcb78e1e3ba15e1caa065", new Class[]{Long.TYPE, Long.TYPE}, String.class);
        }
        String info = "";
        if (endMillis < beginMillis) {
            return "0分";
        }
        long duration = endMillis - beginMillis;
        long days = duration / MILLIS_PER_DAY;
        long hours = (duration % MILLIS_PER_DAY) / MILLIS_PER_HOUR;
        long minutes = ((duration % MILLIS_PER_DAY) % MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        if (days != 0) {
            // Whole days become 24 hours each, so 90061000 ms gives 25 hours and "25:01". The %02d
            // sets a minimum width, so 100 hours prints as "100".
            long hours2 = (24 * days) + hours;
            info = String.format(Locale.CHINA, "%02d:%02d", Long.valueOf(hours2), Long.valueOf(minutes));
        } else if (hours != 0) {
            info = String.format(Locale.CHINA, "%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes));
        } else {
            // With no whole hours the result is "00:MM". For example, 125000 ms gives "00:02",
            // because seconds are dropped.
            info = String.format(Locale.CHINA, "00:%02d", Long.valueOf(minutes));
        }
        return info;
    }

    /**
     * Duration from beginMillis to the server-shifted now. A begin time in the future gives "0分".
     */
    public static String formatDurationUntilNow(long beginMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginMillis)}, null, patchRedirect, true, "d9365ceb4c560d20c554c4d400f268ec", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(beginMillis)}, null, patchRedirect, true, "d9365ceb4c560d20c554c4d400f268ec", new Class[]{Long.TYPE}, String.class);
        }
        return formatDuration(beginMillis, currentServerTimeMillis());
    }

    /**
     * Clock-style counterpart of formatDurationUntilNow, using the same shifted clock.
     */
    public static String formatDurationClockUntilNow(long beginMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginMillis)}, null, patchRedirect, true, "3de7314a103085b47a299bc53fb24d13", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(beginMillis)}, null, patchRedirect, true, "3de7314a103085b47a299bc53fb24d13", new Class[]{Long.TYPE}, String.class);
        }
        return formatDurationClock(beginMillis, currentServerTimeMillis());
    }

    /**
     * Parses with the caller's pattern but always in GMT+08:00. A parse failure is logged and
     * returns 0, never null.
     */
    public static Long parseTimestamp(String time, SimpleDateFormat format) {
        if (PatchProxy.isSupport(new Object[]{time, format}, null, patchRedirect, true, "cd0233c1e7de4978a285eca0e8dd2a5c", new Class[]{String.class, SimpleDateFormat.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{time, format}, null, patchRedirect, true, "cd0233c1e7de4978a285eca0e8dd2a5c", new Class[]{String.class, SimpleDateFormat.class}, Long.class);
        }
        long timeStamp = 0;
        try {
            // Changes the zone of the caller's format object. It stays GMT+08:00 after the call,
            // and later uses of that format by the caller are affected.
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            Date date = format.parse(time);
            // Only reached on success, so timeStamp keeps 0 whenever parse throws.
            timeStamp = date.getTime();
        } catch (ParseException e) {
            ErpLog.error("转化时间戳错误 DateUtils : getTimeStampByString()");
        }
        return Long.valueOf(timeStamp);
    }

    /**
     * Start-of-day counterpart of getEndMillisByOffset. For example, 1 gives tomorrow's
     * 00:00:00.000. The long MILLIS_PER_DAY keeps the multiplication in long.
     */
    public static long getStartMillisByOffset(int offsetOfToday) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offsetOfToday)}, null, patchRedirect, true, "25c4e6c8835cd54f82d6bb55ec5ef46b", new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(offsetOfToday)}, null, patchRedirect, true, "25c4e6c8835cd54f82d6bb55ec5ef46b", new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        // Logs today's bounds before computing. The log calls also read the shifted clock.
        ErpLog.debug(TAG, "getDayByOffset: " + getTodayStartMillis() + " endTime: " + getTodayEndMillis());
        return getTodayStartMillis() + (MILLIS_PER_DAY * offsetOfToday);
    }

    /**
     * A new format on every call, so no SimpleDateFormat instance is shared between callers or
     * threads. Locale.CHINA only affects locale-dependent fields such as month or weekday names.
     */
    public static SimpleDateFormat createFormat(String pattern) {
        if (PatchProxy.isSupport(new Object[]{pattern}, null, patchRedirect, true, "131182e8229931d5742241e358d97dbe", new Class[]{String.class}, SimpleDateFormat.class)) {
            return (SimpleDateFormat) PatchProxy.accessDispatch(new Object[]{pattern}, null, patchRedirect, true, "131182e8229931d5742241e358d97dbe", new Class[]{String.class}, SimpleDateFormat.class);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Without this line, output would follow the device zone. Every pattern method relies on
        // it for GMT+08:00 results.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format;
    }

    /**
     * A calendar at the device's current instant whose fields read in GMT+08:00. isSameDate,
     * startOfDay, endOfDay and every getter depend on this zone.
     */
    public static Calendar createCalendar() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dc00c0065711556577de143a7308788c", new Class[0], Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dc00c0065711556577de143a7308788c", new Class[0], Calendar.class);
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Changing the zone keeps the instant and recomputes the fields, so the time is still
        // "now", shown as GMT+08:00 wall-clock time.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return calendar;
    }
}
