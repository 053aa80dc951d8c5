package com.meituan.epassport.utils;

import android.text.TextUtils;

/**
 * Checks a typed mobile number before a code is asked for: 11 digits starting with 1.
 */
public class InputValidator {

    public static boolean isValid(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }
}
