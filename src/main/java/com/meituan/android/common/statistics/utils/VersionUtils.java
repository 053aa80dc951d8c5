/*
 * Compares two dotted version strings part by part as integers and returns LESS, EQUAL, GREATER or
 * INVALID. Each part is read as a number: a leading run of digits counts, a part with no leading
 * digits counts as 0, and digits too large for an int count as Integer.MAX_VALUE.
 */
package com.meituan.android.common.statistics.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

public class VersionUtils {

    // 版本号小于参数
    public static final int LESS = -1;
    // 版本号与参数相同
    public static final int EQUAL = 0;
    // 版本号大于参数
    public static final int GREATER = 1;
    // 非法版本号
    public static final int INVALID = -2;

    public static int compareVersions(final String v1, final String v2) {

        // Both strings need a dot, so comparing "10" with "10.1" gives INVALID rather than LESS.
        if (!hasDot(v1) || !hasDot(v2)) {
            return INVALID;
        }

        String[] splits1 = v1.split("\\.");
        String[] splits2 = v2.split("\\.");
        // The shorter version is padded with zero parts, so "1.2" and "1.2.0" compare EQUAL.
        int length = splits1.length > splits2.length ? splits1.length : splits2.length;
        for (int i = 0; i < length; i++) {
            int value1 = i >= splits1.length ? 0 : parseVersionPart(splits1[i]);
            int value2 = i >= splits2.length ? 0 : parseVersionPart(splits2[i]);
            if (value1 > value2) {
                return GREATER;
            } else if (value1 < value2) {
                return LESS;
            }
        }
        return EQUAL;
    }

    @SuppressLint("all")
    private static int parseVersionPart(String v) {
        // An empty part, as in "1..2", passes this check and parses to 0.
        if (TextUtils.isDigitsOnly(v)) {
            return parseDigits(v);
        }
        // For a part such as "3beta" this reads the 3; for "beta" there are no leading digits, so
        // the part counts as 0.
        String prefixDigit = extractLeadingDigits(v);
        return TextUtils.isEmpty(prefixDigit) ? 0 : parseDigits(prefixDigit);
    }

    @SuppressLint("all")
    private static String extractLeadingDigits(String v) {
        int i = 0;
        int length = v.length();
        while (i < length) {
            if (!Character.isDigit(v.charAt(i))) {
                break;
            }
            i++;
        }
        // 全为数字时不截取前缀
        if (i == length) {
            i = 0;
        }
        return i == 0 ? "" : v.substring(0, i);
    }

    private static int parseDigits(String digits) {
        if (TextUtils.isEmpty(digits)) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            // An overflowing part such as "99999999999" becomes Integer.MAX_VALUE, so it still
            // compares greater than any smaller part.
            return Integer.MAX_VALUE;
        }
    }

    private static boolean hasDot(String s) {
        return !TextUtils.isEmpty(s) && s.trim().length() != 0 && s.contains(".");
    }
}
