package com.meituan.android.common.dfingerprint.collection.utils;

import java.util.Collection;

/** String helpers of the fingerprint collectors. */
public class StringUtils {
    public static final String UNKNOWN = "unknown";

    /** Drops the characters that separate fields in the fingerprint ('|', '=', '&', line breaks). */
    public static String stripSeparators(String value) {
        if (value == null) {
            return UNKNOWN;
        }
        return value.replace("|", "").replace("=", "").replace("&", "").replace("\n", "").replace("\r", "");
    }

    public static String orUnknown(String value) {
        return value == null || value.isEmpty() ? UNKNOWN : value;
    }

    /** Appends the Luhn check digit to a string of digits (e.g. a 14-digit IMEI body). */
    public static String appendLuhnCheckDigit(String digits) {
        int sum = 0;
        boolean doubleIt = true;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return digits + ((10 - sum % 10) % 10);
    }

    public static String join(Collection<?> items, char separator) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String longToString(long value) {
        return Long.toString(value);
    }
}
