/*
 * Stores and reads simple key/value settings in a SharedPreferences file chosen per store and
 * tenant from the current user session, so each poi and tenant pair keeps separate values.
 */
package com.sankuai.erp.domain.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.erp.domain.UserSessionManager;
import com.sankuai.erp.platform.BaseApplication;

import java.text.MessageFormat;

public class PreferenceHelper {

    private static SharedPreferences getPreferences() {
        // The name is rebuilt on every call, so values follow the session's current ids: poiId 12
        // and tenantId 3 give the file 12_3_business. String.valueOf keeps MessageFormat from
        // inserting locale grouping separators into large ids.
        String appName = MessageFormat.format("{0}_{1}_business", String.valueOf(UserSessionManager.getInstance().getPoiId()), String.valueOf(UserSessionManager.getInstance().getTenantId()));
        return BaseApplication.getInstance().getSharedPreferences(appName, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a get
        // that follows already sees the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
