/*
 * Turns the stored flash-mode preference string into one of the three modes.
 */
package com.sankuai.erp.waiter.zxingfragmentlib.camera;

import android.content.SharedPreferences;

/**
 * 闪光模式
 */
public enum FrontLightMode {
    ON, AUTO, OFF;

    private static FrontLightMode parse(String modeString) {
        // A missing key yields OFF, but a stored string that is not exactly a constant name makes
        // valueOf throw IllegalArgumentException.
        return modeString == null ? OFF : FrontLightMode.valueOf(modeString);
    }

    /**
     * 从 SharedPreferences 中读取闪光模式，未设置时为 OFF
     */
    public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
        return parse(sharedPrefs.getString("preferences_front_light_mode", null));
    }
}
