package com.sankuai.common.utils;

public class StringUtils {
    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }
}
