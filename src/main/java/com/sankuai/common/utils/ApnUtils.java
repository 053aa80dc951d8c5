package com.sankuai.common.utils;

import android.net.NetworkInfo;

import java.util.Locale;

public class ApnUtils {
    /** The mobile access point name of a network, lower case; null when it has none. */
    public static String getApn(NetworkInfo info) {
        String extra = info == null ? null : info.getExtraInfo();
        return extra == null ? null : extra.toLowerCase(Locale.US);
    }
}
