/*
 * Date and duration helpers for display text. The public DateFormatter constants are shared,
 * lock-guarded SimpleDateFormat wrappers, all fixed to Locale.CHINA. today and calendarOf both
 * reduce a time to local midnight through startOfDay. The day-describing methods compare those
 * midnight values, so any two instants on the same calendar day count as equal.
 */
package com.sankuai.common.utils;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * One day of 24 hours; the "tomorrow" and "day after" values are derived by adding this to
     * today's midnight.
     */
    public static final long MILLIS_PER_DAY = 86400000L;

    public static final DateFormatter MONTH_DAY_CN = new DateFormatter("MM月dd日", Locale.CHINA);

    public static final DateFormatter MONTH_DAY_SHORT_CN = new DateFormatter("M月d日", Locale.CHINA);

    public static final DateFormatter DAY_CN = new DateFormatter("dd日", Locale.CHINA);

    public static final DateFormatter YEAR_MONTH_DAY_CN = new DateFormatter("yyyy年MM月dd日", Locale.CHINA);

    public static final DateFormatter YEAR_MONTH_CN = new DateFormatter("yyyy年M月", Locale.CHINA);

    public static final DateFormatter WEEKDAY_FULL = new DateFormatter("EEEE", Locale.CHINA);

    public static final DateFormatter MONTH_DAY_TIME_CN = new DateFormatter("MM月dd日 HH:mm", Locale.CHINA);

    public static final DateFormatter ISO_DATE = new DateFormatter("yyyy-MM-dd", Locale.CHINA);

    public static final DateFormatter YEAR_MONTH = new DateFormatter("yyyy-MM", Locale.CHINA);

    public static final DateFormatter TIME_HOUR_MINUTE = new DateFormatter("HH:mm", Locale.CHINA);

    public static final DateFormatter MONTH_DAY_DASH = new DateFormatter("MM-dd", Locale.CHINA);

    public static final DateFormatter MONTH_DAY_DOT = new DateFormatter("MM.dd", Locale.CHINA);

    public static final DateFormatter WEEKDAY_SHORT = new DateFormatter("E", Locale.CHINA);

    public static final DateFormatter COMPACT_DATE = new DateFormatter("yyyyMMdd", Locale.CHINA);

    public static final DateFormatter ISO_DATE_TIME = new DateFormatter("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Returns 今天, 明天 or 后天 when ms falls on today, tomorrow or the day after; any other day, past
     * days included, is formatted as MM-dd.
     */
    public static String describeDay(long ms) {
        long today = today().getTimeInMillis();
        long tomorrow = today + MILLIS_PER_DAY;
        long dayOfTheAfterTomorrow = tomorrow + MILLIS_PER_DAY;
        // ms is reduced to its own midnight, so a time such as 23:59 today still matches today
        // exactly.
        long anotherDay = calendarOf(ms).getTimeInMillis();

        if (anotherDay == today) {
            return "今天";
        } else if (anotherDay == tomorrow) {
            return "明天";
        } else if (anotherDay == dayOfTheAfterTomorrow) {
            return "后天";
        } else {
            return DateUtils.MONTH_DAY_DASH.format(anotherDay);
        }
    }

    /**
     * Like describeDay, but any other day becomes 周 plus a weekday.
     */
    public static String describeDayWithWeekday(long ms) {
        long today = today().getTimeInMillis();
        long tomorrow = today + MILLIS_PER_DAY;
        long dayOfTheAfterTomorrow = tomorrow + MILLIS_PER_DAY;
        long anotherDay = calendarOf(ms).getTimeInMillis();

        String result;

        if (anotherDay == today) {
            result = "今天";
        } else if (anotherDay == tomorrow) {
            result = "明天";
        } else if (anotherDay == dayOfTheAfterTomorrow) {
            result = "后天";
        } else {
            String weekDay = DateUtils.WEEKDAY_SHORT.format(anotherDay);
            // Only the last character of the locale's short weekday name is kept and prefixed with
            // 周, so a name ending in 三 yields 周三.
            result = "周" + weekDay.substring(weekDay.length() - 1);
        }

        return result;
    }

    /**
     * Formats minutes as Chinese text: 45 gives 45分钟, 135 gives 2小时15分钟 (135 / 60 = 2, 135 % 60 =
     * 15), and 120 gives 2小时. Any value below 60, negatives included, takes the minutes-only
     * branch.
     */
    public static String formatDuration(int min) {
        if (min < 60) {
            return String.format("%d分钟", min);
        } else if (min % 60 > 0) {
            return String.format("%d小时%d分钟", min / 60, min % 60);
        } else {
            return String.format("%d小时", min / 60);
        }
    }

    public static float decodeScale(int scale) {
        float result;
        if (scale >= 100) {
            // Integer division before widening, so the hundreds part is whole: 345 gives 3.
            double a = scale / 100;
            // Keeps only the tens digit as the first decimal place: 345 % 100 = 45, 45 / 10 = 4,
            // giving 0.4 and a result of 3.4. The units digit is dropped. Values under 100 are
            // returned unchanged.
            double b = scale % 100 / 10 * 0.1;
            result = (float) (a + b);
        } else {
            result = scale;
        }
        return result;
    }

    public static String centsToYuan(long cents) {
        // Float division by 100 turns 1999 cents into 19.99 before handing it to the number
        // formatter.
        return NumberFormatUtils.formatFloat((float) cents / 100);
    }


    public static Calendar today() {
        return startOfDay(new Date());
    }

    public static Calendar calendarOf(long time) {
        return startOfDay(new Date(time));
    }

    /**
     * Builds a Calendar in the default time zone and locale at midnight of the date's own day.
     */
    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // clear() resets the hour, minute, second and millisecond fields. Without it, set(year,
        // month, day) would keep the original time of day, and the equality checks in the describe
        // methods would fail.
        calendar.clear();

        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Every method is synchronized because SimpleDateFormat keeps mutable state and is not
     * thread-safe, yet these instances are shared as static constants.
     */
    public static class DateFormatter {

        private SimpleDateFormat pattern = null;

        public DateFormatter(String pattern) {
            this.pattern = new SimpleDateFormat(pattern);
        }

        public DateFormatter(String pattern, Locale locale) {
            this.pattern = new SimpleDateFormat(pattern, locale);
        }


        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return pattern.format(date, toAppendTo, pos);
        }

        public synchronized StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
            return pattern.format(obj, toAppendTo, pos);
        }

        public synchronized String format(Date date) {
            return pattern.format(date);
        }

        public synchronized String format(long time) {
            // The long is passed to SimpleDateFormat as a Number and is read as epoch
            // milliseconds.
            return pattern.format(time);
        }


        public synchronized Date parse(String source) throws ParseException {
            return pattern.parse(source);
        }
    }
}
