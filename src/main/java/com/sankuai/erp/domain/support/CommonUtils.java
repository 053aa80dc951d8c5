/*
 * Static helpers for server-corrected time, date formatting and parsing in a fixed GMT+08:00 zone,
 * null-tolerant checks on collections, maps, numbers and objects, JSON-to-map parsing, decimal
 * rounding and bit shifts. The only shared state is serverTimeOffset. Until setServerTime accepts
 * a value, that offset is zero and currentTimeMillis returns plain device time. getCalendar and
 * getDateFormat build fresh objects pinned to Locale.CHINA and GMT+08:00, and the time-of-day and
 * day-of-week methods go through them, so results do not follow the device time zone. Every method
 * and initializer first offers its call to PatchProxy with changeQuickRedirect and returns the
 * dispatched result when isSupport answers true; otherwise it runs its own body.
 */
package com.sankuai.erp.domain.support;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

@Deprecated
public class CommonUtils {
    /**
     * Hook read by PatchProxy.isSupport at the top of each member, together with a per-member key
     * string; whenever isSupport answers false, the body below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String COMPACT_DATE_PATTERN = "yyyyMMdd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    /**
     * Milliseconds follow a colon rather than a dot, so 14:05:09.123 is rendered as 14:05:09:123.
     */
    public static final String TIME_MILLIS_PATTERN = "HH:mm:ss:SSS";
    public static final String DATE_TIME_MILLIS_PATTERN = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String YEAR_PATTERN = "yyyy";
    public static final String MONTH_PATTERN = "MM";
    public static final String DAY_PATTERN = "dd";
    public static final String HOUR_MINUTE_PATTERN = "HH:mm";

    public static final String DATE_PATTERN = "yyyy-MM-dd";


    /**
     * The non-ASCII characters are not pattern letters, so SimpleDateFormat copies them literally
     * between the year, month and day fields.
     */
    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    /**
     * Two spaces separate the date from the time here, so output is one character longer than with
     * DATE_MINUTE_PATTERN for the same instant.
     */
    public static final String DATE_HOUR_MINUTE_PATTERN = "yyyy-MM-dd  HH:mm";

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * The newline places the time above the date when the text is shown on two lines.
     */
    public static final String TIME_DATE_PATTERN = "HH:mm\nyyyy-MM-dd";

    /**
     * Milliseconds by which server time differs from the device clock, written by setServerTime
     * and added by currentTimeMillis; positive when the server is ahead.
     */
    private static long serverTimeOffset;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "335cd4f2dab62f8f89d902d20667fc80", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "335cd4f2dab62f8f89d902d20667fc80", new Class[0], Void.TYPE);
        } else {
            serverTimeOffset = 0L;
        }
    }

    /**
     * All members are static, so the constructor does nothing beyond the redirect check.
     */
    public CommonUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "56d22b705b431258075b9ecf26d13c7f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56d22b705b431258075b9ecf26d13c7f", new Class[0], Void.TYPE);
        }
    }

    /**
     * 生成不带中划线的uuid
     *
     * @return 结果
     */
    public static String generateUuid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9126e7d14419b3cad2549754ee49b16d", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9126e7d14419b3cad2549754ee49b16d", new Class[0], String.class);
        }
        // A random UUID string has 36 characters; removing its four hyphens leaves 32 hex digits.
        String uuid = UUID.randomUUID().toString();
        if(TextUtils.isEmpty(uuid)){
            return "";
        } else {
            return uuid.replace("-", "");
        }
    }

    /**
     * 当前时间，按服务器时间偏差校正
     *
     * @return 结果
     */
    public static long currentTimeMillis() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "241ee1170e8156f09ec0e0e3e0cea168", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "241ee1170e8156f09ec0e0e3e0cea168", new Class[0], Long.TYPE)).longValue();
        }
        // A Calendar holds an absolute instant, so the GMT+08:00 zone from getCalendar does not
        // change the millisecond value; only the offset does. With an offset of 120000, the result
        // is device time plus two minutes.
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(calendar.getTimeInMillis() + serverTimeOffset);
        return calendar.getTimeInMillis();
    }

    /**
     * 根据服务器时间（秒）记录与本地时间的偏差
     *
     * @param time 服务器时间，单位秒
     */
    public static void setServerTime(String time) {
        if (PatchProxy.isSupport(new Object[]{time}, null, changeQuickRedirect, true, "11e92eb5c22184e9a39d65a1e19b401b", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{time}, null, changeQuickRedirect, true, "11e92eb5c22184e9a39d65a1e19b401b", new Class[]{String.class}, Void.TYPE);
        } else if (isNumeric(time)) {
            // Appending three zeros turns seconds into milliseconds without multiplying, so "120"
            // becomes 120000. Subtracting the device clock at this moment stores how far the
            // server runs ahead or behind. Text that isNumeric rejects, such as empty, signed or
            // decimal input, leaves the earlier offset in place.
            serverTimeOffset = Long.valueOf(time + "000").longValue() - System.currentTimeMillis();
        }
    }

    /**
     * [是否为纯数字]<BR>
     *
     * @param str 字符串
     * @return 结果
     */
    public static boolean isNumeric(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "1dc9e0d123c01d47de4da6620d9dbe42", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "1dc9e0d123c01d47de4da6620d9dbe42", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Null and empty input give false before the digit test. Input such as "-5" or "1.5" gives
        // false because signs and dots are not digits.
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }

    /**
     * Returns a new Calendar on each call, set to the current device instant, so callers may
     * change it freely. Fields such as hour and day are computed in GMT+08:00 whatever the device
     * zone is.
     */
    public static Calendar getCalendar() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b669806623654982cfb384519089decf", new Class[0], Calendar.class)) {
            return (Calendar) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b669806623654982cfb384519089decf", new Class[0], Calendar.class);
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return calendar;
    }

    /**
     * Returns true when data is null or empty, or when any extra collection is null or empty. With
     * no extra arguments only data decides, and the loop stops at the first empty collection it
     * finds.
     */
    public static boolean isAnyEmpty(Collection data, Collection... temps) {
        if (PatchProxy.isSupport(new Object[]{data, temps}, null, changeQuickRedirect, true, "a95c9d13d67ac6873fd1bef6ef2eaeaf", new Class[]{Collection.class, Collection[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data, temps}, null, changeQuickRedirect, true, "a95c9d13d67ac6873fd1bef6ef2eaeaf", new Class[]{Collection.class, Collection[].class}, Boolean.TYPE)).booleanValue();
        } else if (data == null || data.isEmpty()) {
            return true;
        } else {
            for (Collection temp : temps) {
                if (temp == null || temp.isEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null. Otherwise
     * param1.equals decides, so Integer 1 and Long 1 compare unequal.
     */
    public static boolean isEqual(Object param1, Object param2) {
        if (PatchProxy.isSupport(new Object[]{param1, param2}, null, changeQuickRedirect, true, "5706a56c2529e4832a56ecc732f267b1", new Class[]{Object.class, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{param1, param2}, null, changeQuickRedirect, true, "5706a56c2529e4832a56ecc732f267b1", new Class[]{Object.class, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (param1 == null) {
            return param2 == null;
        } else {
            return param1.equals(param2);
        }
    }

    /**
     * Unboxes obj and falls back to other when it is null, so callers avoid the
     * NullPointerException that auto-unboxing a null would throw.
     */
    public static int defaultIfNull(Integer obj, int other) {
        if (PatchProxy.isSupport(new Object[]{obj, Integer.valueOf(other)}, null, changeQuickRedirect, true, "ef7e8411601c8ad8fd8e71c33a3fc854", new Class[]{Integer.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{obj, Integer.valueOf(other)}, null, changeQuickRedirect, true, "ef7e8411601c8ad8fd8e71c33a3fc854", new Class[]{Integer.class, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (obj != null) {
            return obj.intValue();
        } else {
            return other;
        }
    }

    public static Map<String, String> parseMap(String attributesStr) {
        if (PatchProxy.isSupport(new Object[]{attributesStr}, null, changeQuickRedirect, true, "bf212910d8b7d8cf1d566a52fabf840f", new Class[]{String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{attributesStr}, null, changeQuickRedirect, true, "bf212910d8b7d8cf1d566a52fabf840f", new Class[]{String.class}, Map.class);
        }
        // Uses a plain new Gson rather than the lenient shared instance in GsonUtils. Malformed
        // JSON yields an empty HashMap instead of an exception, while a null argument makes Gson
        // return null.
        try {
            return (Map) new Gson().fromJson(attributesStr, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            return new HashMap();
        }
    }

    public static boolean isZero(Double value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "5e05ba6823f34dd8163f55eba005b087", new Class[]{Double.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "5e05ba6823f34dd8163f55eba005b087", new Class[]{Double.class}, Boolean.TYPE)).booleanValue();
        }
        // A null value counts as zero.
        if (value == null) {
            return true;
        }
        // The bounds are exclusive: 0.0009 and -0.0009 count as zero, but 0.001 does not. This
        // absorbs floating-point residue such as 0.1 + 0.2 - 0.3, which is about 5.6e-17.
        return value.doubleValue() > -0.001d && value.doubleValue() < 0.001d;
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "965b55c421376e1dde20147f85c8813c", new Class[]{Map.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "965b55c421376e1dde20147f85c8813c", new Class[]{Map.class}, Boolean.TYPE)).booleanValue();
        }
        return map == null || map.isEmpty();
    }

    /**
     * A null array returns false. An empty array, as from allNotNull(), returns true because the
     * loop finds nothing null.
     */
    public static boolean allNotNull(Object... objects) {
        if (PatchProxy.isSupport(new Object[]{objects}, null, changeQuickRedirect, true, "e15786f87594dd1c9394cfccf8cfee79", new Class[]{Object[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{objects}, null, changeQuickRedirect, true, "e15786f87594dd1c9394cfccf8cfee79", new Class[]{Object[].class}, Boolean.TYPE)).booleanValue();
        } else if (objects != null) {
            for (Object object : objects) {
                if (object == null) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    public static Double roundToThreeDecimals(Double amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, null, changeQuickRedirect, true, "9f059be73e713c74a48c57178c6ee879", new Class[]{Double.class}, Double.class)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{amount}, null, changeQuickRedirect, true, "9f059be73e713c74a48c57178c6ee879", new Class[]{Double.class}, Double.class);
        }
        try {
            // Locale.US symbols make the decimal separator a dot so Double.parseDouble can read
            // the text back; a comma from another locale would throw and end in the catch.
            // DecimalFormat rounds HALF_EVEN by default. So 1.23456 formats as "1.235" and returns
            // 1.235, and 0.5 formats as ".500", which parses to 0.5.
            DecimalFormat df = new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US));
            // A null amount becomes 0 instead of reaching the formatter.
            String result = amount == null ? "0" : df.format(amount);
            return Double.valueOf(Double.parseDouble(result));
        } catch (NumberFormatException e) {
            return Double.valueOf(0.0d);
        }
    }

    public static String formatDecimal(BigDecimal decimal) {
        if (PatchProxy.isSupport(new Object[]{decimal}, null, changeQuickRedirect, true, "758722f38ce801b92226ecb7d3be31cd", new Class[]{BigDecimal.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{decimal}, null, changeQuickRedirect, true, "758722f38ce801b92226ecb7d3be31cd", new Class[]{BigDecimal.class}, String.class);
        }
        // The value goes through doubleValue and back, then is rounded HALF_UP to its original
        // scale, which removes binary noise. For example, BigDecimal("0.10") becomes
        // 0.1000000000000000055..., rounds to 0.10 and strips to "0.1". toPlainString matters for
        // values like 100, which stripTrailingZeros turns into 1E+2 but which print here as "100".
        return new BigDecimal(decimal.doubleValue()).setScale(decimal.scale(), RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static int powerOfTwo(Integer mask) {
        if (PatchProxy.isSupport(new Object[]{mask}, null, changeQuickRedirect, true, "ad8094c838978066870d76a86c042146", new Class[]{Integer.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{mask}, null, changeQuickRedirect, true, "ad8094c838978066870d76a86c042146", new Class[]{Integer.class}, Integer.TYPE)).intValue();
        } else if (mask == null || mask.intValue() >= 32) {
            return 0;
        } else {
            return shiftLeft(1, mask.intValue());
        }
    }

    public static int shiftLeft(int target, int stepCount) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(target), Integer.valueOf(stepCount)}, null, changeQuickRedirect, true, "9ff96cdc20bf84c02a89b0688d0ec42d", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(target), Integer.valueOf(stepCount)}, null, changeQuickRedirect, true, "9ff96cdc20bf84c02a89b0688d0ec42d", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (stepCount > 0) {
            return target << stepCount;
        } else {
            return target;
        }
    }

    public static Date parseDate(String dateString, String pattern) {
        if (PatchProxy.isSupport(new Object[]{dateString, pattern}, null, changeQuickRedirect, true, "52800bc6c49c719a6e83934da5c930c9", new Class[]{String.class, String.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{dateString, pattern}, null, changeQuickRedirect, true, "52800bc6c49c719a6e83934da5c930c9", new Class[]{String.class, String.class}, Date.class);
        }
        // Each parse gets its own formatter in GMT+08:00, so a string without a zone is read as
        // GMT+08:00 time.
        SimpleDateFormat formatter = getDateFormat(pattern);
        try {
            return formatter.parse(dateString);
        } catch (ParseException e) {
            // A failed parse returns new Date(), the uncorrected device time, rather than null or
            // currentTimeMillis.
            return new Date();
        }
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        if (PatchProxy.isSupport(new Object[]{pattern}, null, changeQuickRedirect, true, "460a607d8ea9a311b67b4ee5c69fb99e", new Class[]{String.class}, SimpleDateFormat.class)) {
            return (SimpleDateFormat) PatchProxy.accessDispatch(new Object[]{pattern}, null, changeQuickRedirect, true, "460a607d8ea9a311b67b4ee5c69fb99e", new Class[]{String.class}, SimpleDateFormat.class);
        }
        // A new formatter per call means no SimpleDateFormat, which holds mutable state, is shared
        // between callers. Locale.CHINA fixes locale-dependent text, and GMT+08:00 fixes the zone
        // for both formatting and parsing.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return formatter;
    }

    public static int getDayOfWeek(long timeMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, "92e250ff1991424b6075351340d14f47", new Class[]{Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, "92e250ff1991424b6075351340d14f47", new Class[]{Long.TYPE}, Integer.TYPE)).intValue();
        }
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillis);
        // 1 is Sunday through 7 Saturday, counted in GMT+08:00.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String formatTime(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, "32892ca8c63c6f74eb902c449899cb94", new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, "32892ca8c63c6f74eb902c449899cb94", new Class[]{Date.class}, String.class);
        }
        // Only the time of day in GMT+08:00 is kept; the date part of the argument is dropped.
        return getDateFormat(TIME_PATTERN).format(date);
    }

    public static String formatTime(long timeMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, "a66a6380deea7e65a5267565261f65a6", new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(timeMillis)}, null, changeQuickRedirect, true, "a66a6380deea7e65a5267565261f65a6", new Class[]{Long.TYPE}, String.class);
        }
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is formatted
        // like a Date. For example, 0 gives "08:00:00".
        return getDateFormat(TIME_PATTERN).format(Long.valueOf(timeMillis));
    }

    public static int shiftRight(int target, int stepCount) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(target), Integer.valueOf(stepCount)}, null, changeQuickRedirect, true, "6ed7a988ed587af74bee2bff606a6f17", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(target), Integer.valueOf(stepCount)}, null, changeQuickRedirect, true, "6ed7a988ed587af74bee2bff606a6f17", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (stepCount > 0) {
            return target >> stepCount;
        } else {
            return target;
        }
    }
}
