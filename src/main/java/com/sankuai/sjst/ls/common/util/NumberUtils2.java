/*
 * String-to-number parsing with fallback defaults, validation of numeric text, conversions between
 * integer cents and yuan strings, and packing two ints into one long. Parsers such as toLong,
 * toInteger, toInt and parseCents catch parse failures and return a default or 0 instead of
 * throwing. Display formatting uses NumberFormat or DecimalFormat capped at two fraction digits
 * without grouping. formatSignedCents builds on formatCents, parseYuanToCents on parseCents, and
 * multiplyToInt on multiply2. The class keeps no state.
 */
package com.sankuai.sjst.ls.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NumberUtils2 {

    public static final int ZERO = 0;

    public static final int ONE = 1;

    /**
     * 判断字符串是否全部由数字字符组成
     */
    public static boolean isDigits(String str) {
        // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9; null, empty,
        // signs, spaces and points all give false.
        boolean result = str != null && str.length() != 0;

        for (int i = 0; result && (i < str.length()); ++i) {
            if (!Character.isDigit(str.charAt(i))) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumber(String str) {
        // Accepts an optional leading '-', then either lowercase-x hex ("0x1F", "-0xab") or a
        // decimal. A decimal may have at most one point, an exponent e/E that must follow a digit
        // and may carry a sign, and one trailing type letter. Examples: "1.5e-3", ".5", "10L" and
        // "2f" are true; "0x", "1.", "1e" and "-" are false.
        if ((str != null) && (str.length() != 0)) {
            char[] chars = str.toCharArray();
            int sz = chars.length;
            boolean hasExp = false;
            boolean hasDecPoint = false;
            boolean allowSigns = false;
            boolean foundDigit = false;
            int start = (chars[0] == '-') ? 1 : 0;
            // The hex branch needs at least one character after "0x"; with "0x" alone i equals sz
            // and the method returns false.
            if (sz > start + 1) {
                if ((chars[start] == '0') && (chars[start + 1] == 'x')) {
                    int i = start + 2;
                    if (i == sz) {
                        return false;
                    }

                    for (; i < chars.length; ++i) {
                        if (((chars[i] < '0') || (chars[i] > '9'))
                                && ((chars[i] < 'a') || (chars[i] > 'f'))
                                && ((chars[i] < 'A') || (chars[i] > 'F'))) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            // The last character is held back from the loop so it can be judged on its own, as a
            // digit or as a type suffix (l, L, d, D, f, F).
            sz--;
            int i = start;

            while ((i < sz) || ((i < sz + 1) && allowSigns && !foundDigit)) {
                if ((chars[i] >= '0') && (chars[i] <= '9')) {
                    foundDigit = true;
                    allowSigns = false;
                } else if (chars[i] == '.') {
                    if (hasDecPoint || hasExp) {
                        return false;
                    }

                    hasDecPoint = true;
                } else if ((chars[i] != 'e') && (chars[i] != 'E')) {
                    // A sign is allowed only straight after e/E. Clearing foundDigit then demands
                    // a digit after it, and clearing allowSigns forbids a second sign.
                    if (((chars[i] == '+') || (chars[i] == '-')) && allowSigns) {
                        allowSigns = false;
                        foundDigit = false;
                    } else {
                        return false;
                    }
                } else {
                    // An exponent may appear once and needs a digit before it.
                    if (hasExp || !foundDigit) {
                        return false;
                    }

                    hasExp = true;
                    allowSigns = true;
                }

                ++i;
            }

            // Judges the held-back last character. A digit accepts and e/E rejects. l/L accepts
            // when digits were seen and there is no exponent. d/D/f/F accept when a digit was seen
            // and no sign is pending.
            if (i < chars.length) {
                if ((chars[i] >= '0') && (chars[i] <= '9')) {
                    return true;
                }

                if ((chars[i] != 'e') && (chars[i] != 'E')) {
                    if (allowSigns
                            || ((chars[i] != 'd') && (chars[i] != 'D') && (chars[i] != 'f') && (chars[i] != 'F'))) {
                        if ((chars[i] == 'l') || (chars[i] == 'L')) {
                            return foundDigit && !hasExp;
                        } else {
                            return false;
                        }
                    }
                    return foundDigit;
                }

                return false;
            }

            // Reached when the loop consumed the whole string, as with a lone "-". The string is
            // valid only if a digit was seen and no exponent sign is still pending.
            return !allowSigns && foundDigit;
        }

        return false;
    }

    /**
     * Long.parseLong accepts an optional sign but no spaces or suffix, so " 12", "12L" and
     * out-of-range text fall back to defaultValue, as does null.
     */
    public static Long toLong(final String str, Long defaultValue) {
        if (str != null) {
            try {
                return Long.parseLong(str);
            } catch (final NumberFormatException nfe) {
                // ignore.
            }
        }

        return defaultValue;
    }

    public static Long toLongOrZero(String str) {
        return toLong(str, 0L);
    }

    /**
     * 将两个 int 合并为 long，a 为高 32 位，b 为低 32 位
     */
    public static long makeLong(int a, int b) {
        // Masking b stops its sign extension from overwriting the high half: makeLong(1, -1) is
        // 0x00000001FFFFFFFF, i.e. 8589934591.
        return (((long) a) << 32) & 0xFFFFFFFF00000000L | (long) b & 0x00000000FFFFFFFFL;
    }

    /**
     * 将 long 拆为 {高 32 位, 低 32 位}
     */
    public static int[] splitLong(long value) {
        // Inverse of makeLong. The cast to int keeps only the low 32 bits, so the fill from the
        // arithmetic shift does not matter: splitLong(8589934591L) gives {1, -1}.
        return new int[] { (int) ((value & 0xFFFFFFFF00000000L) >> 32), (int) (value & 0x00000000FFFFFFFFL) };
    }

    public static int multiplyToInt(BigDecimal x, int y) {
        if (x == null || y == 0) {
            return 0;
        }
        // Rounds the exact product half up to a whole number: 1.25 × 3 = 3.75 becomes 4.
        return multiply2(x, y).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public static BigDecimal multiply2(BigDecimal x, int y) {
        // Zero y or null x short-circuits to BigDecimal.ZERO, so the result has scale 0 there
        // rather than x's scale.
        if (x == null || y == 0) {
            return BigDecimal.ZERO;
        }
        return x.multiply(new BigDecimal(y));
    }

    public static Integer toInteger(final String str, Integer defaultValue) {
        if (str != null) {
            try {
                return Integer.parseInt(str);
            } catch (final NumberFormatException nfe) {
                // ignore.
            }
        }

        return defaultValue;
    }

    public static Integer toIntegerOrZero(String str) {
        return toInteger(str, 0);
    }

    public static boolean isZero(Double value) {
        // Null counts as zero, and so does anything strictly inside (-0.001, 0.001): 0.0009 is
        // zero, 0.001 is not.
        return value == null || (value > -0.001 && value < 0.001);
    }

    public static boolean isZero(Integer value) {
        return value == null || value == 0;
    }

    public static List<Integer> splitToIntegers(String value, String separatorChars) {
        List<Integer> result;
        if (value != null && value.length() != 0) {
            // separatorChars is a regular expression for String.split, and only tokens passing
            // isDigits are kept, so "1,-2,,a,3" with "," gives [1, 3]. A digit run beyond int
            // range makes Integer.valueOf throw NumberFormatException.
            List<String> source = Arrays.asList(value.split(separatorChars));
            result = new ArrayList<Integer>();
            for (String item : source) {
                if (isDigits(item)) {
                    result.add(Integer.valueOf(item));
                }
            }
        } else {
            result = Collections.emptyList();
        }

        return result;
    }

    public static List<String> split(String value, String separatorChars) {
        if (value != null && value.length() != 0) {
            // Also regex-based; String.split drops trailing empty tokens, and the returned
            // Arrays.asList view is fixed-size.
            return Arrays.asList(value.split(separatorChars));
        } else {
            return Collections.emptyList();

        }
    }

    /**
     * 分转元，最多保留 2 位小数
     */
    public static String formatCents(int cents) {

        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setGroupingUsed(false);
        // Formats with the default locale's symbols, so the decimal separator depends on it: 12345
        // gives "123.45", 100 gives "1" and 5 gives "0.05".
        return numberFormat.format((double) cents / 100);

    }

    /**
     * 分转元，最多保留 2 位小数
     */
    public static String formatLongCents(long cents) {
        BigDecimal b = new BigDecimal(cents);
        b.setScale(2, BigDecimal.ROUND_DOWN);
        // Division by 100 always terminates, so the BigDecimal quotient is exact: 1200 formats as
        // "12" and -5 as "-0.05".
        BigDecimal bp = b.divide(new BigDecimal(100));
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setGroupingUsed(false);
        return df.format(bp);
    }

    /**
     * 数字格式化，最多保留 2 位小数
     */
    public static String formatDecimal(BigDecimal b) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setGroupingUsed(false);
        // DecimalFormat rounds HALF_EVEN by default, so 2.345 gives "2.34" and 2.355 gives "2.36",
        // with trailing zeros dropped.
        return df.format(b);
    }

    /**
     * 有增减标志
     */
    public static String formatSignedCents(int cents) {
        String markStr = "";
        // Zero gets no sign, and the sign is put in front of the formatted absolute value: -150
        // gives "-1.5" and 250 gives "+2.5".
        if (cents == 0) {
            markStr =  "";
        } else if (cents > 0) {
            markStr =  "+";
        } else {
            markStr = "-";
        }

        return markStr + formatCents(Math.abs(cents));
    }

    public static int toInt(String str, int defaultValue) {
        int num;
        try {
            // parseInt(null) throws NumberFormatException, so null, bad text and overflow all
            // yield defaultValue.
            num = Integer.parseInt(str);
        } catch (Exception ex) {
            num = defaultValue;
        }

        return num;
    }

    public static float toFloat(String str, float defaultValue) {
        float num = defaultValue;
        try {
            // Float.parseFloat trims surrounding whitespace and throws NullPointerException for
            // null; the broad catch turns both failures into defaultValue.
            num = Float.parseFloat(str);
        } catch (Exception ex) {

        }

        return num;
    }

    public static boolean allNonZero(long first, long... rest) {
        // True only when first and every value in rest differ from zero; with an empty rest only
        // first is checked.
        if (first != 0) {
            for (long item : rest) {
                if (item == 0) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }

    public static int valueOrDefault(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static long valueOrDefault(Long value, long defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static float valueOrDefault(Float value, float defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static double valueOrDefault(Double value, double defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static double valueOrDefault(Integer value, double defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * 格式化 float， 如果整数 则返回整数，不是整数则带两位小数后缀
     */
    public static String formatFloat(float floatValue) {
        // Compares the value with its int truncation: 3.0f gives "3" and 3.456f gives "3.46".
        // Values outside int range never match after the saturating cast, so they get two
        // decimals.
        if (Float.compare(floatValue, (int) floatValue) == 0) {
            return String.valueOf((int) floatValue);
        } else {
            return String.format(Locale.CHINESE, "%.2f", floatValue);
        }
    }

    /**
     * 只保留小数点 2 位
     */
    public static Double round2(Double num) {
        // The pattern "#.00" with US symbols always writes '.' as separator for parseDouble.
        // HALF_EVEN rounding turns 1.236 into "1.24", then 1.24, and null becomes 0.0.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.parseDouble(num == null ? "0" : df.format(num));
    }

    /**
     * 只保留小数点 3 位
     */
    public static Double round3(Double num) {
        DecimalFormat df = new DecimalFormat("#.000", new DecimalFormatSymbols(Locale.US));
        try {
            // Same approach with three places; text that parseDouble rejects turns into 0.0.
            return Double.parseDouble(num == null ? "0" : df.format(num));
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    /**
     * 解析元金额到分，四舍五入
     * @param moneyYuan 元金额 可带￥符号
     */
    public static int parseYuanToCents(String moneyYuan) {
        if (moneyYuan == null || moneyYuan.length() == 0) {
            return 0;
        } else {
            // Only the full-width yen sign is stripped, wherever it occurs; the rest goes to
            // parseCents, so "￥12.345" gives 1235.
            if (moneyYuan.contains("￥")) {
                moneyYuan = moneyYuan.replace("￥", "");
            }
            return parseCents(moneyYuan);
        }
    }

    /**
     * 解析金额到分
     * @param money 字符串 金额
     */
    public static int parseCents(String money) {
        int cents;
        try {
            // money must be non-null. "12.5" becomes 1250 and "0.005" rounds half up to 1, while
            // text BigDecimal rejects, such as spaces or commas, gives 0.
            cents = new BigDecimal(money)
                    .multiply(new BigDecimal("100"))
                    .setScale(0, BigDecimal.ROUND_HALF_UP)
                    .intValue();
        } catch (NumberFormatException e) {
            cents = 0;
        }
        return cents;
    }


    public static boolean isEqual(double val1, double val2) {
        // Double.compare makes NaN equal to NaN; otherwise values within 1e-7 of each other count
        // as equal, which also covers 0.0 against -0.0.
        if (Double.compare(val1, val2) == 0) {
            return true;
        }
        if (Math.abs(val1 - val2) < 0.0000001d) {
            return true;
        }
        return false;
    }
}
