/*
 * Reads a device UUID from the default SharedPreferences under the key "uuid" and creates new
 * random UUIDs without hyphens. getUuid only reads the stored value, and generateUuid does not
 * store what it creates.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.UUID;

/**
 * UUID工具类
 */
public final class UuidUtils {

    /**
     * UUID 的Key
     */
    private static final String UUID_KEY = "uuid";

    public UuidUtils() {
    }

    /**
     * 获取UUID
     */
    @MainThread
    public static String getUuid(Context context) {
        String uuid = getStoredUuid(context);
        // Makes the result non-null, turning a null or missing value into an empty string.
        if (TextUtils.isEmpty(uuid)) {
            uuid = "";
        }
        return uuid;
    }

    /**
     * 生成UUID
     */
    public static String generateUuid() {
        // UUID.toString() gives 36 characters with four hyphens; removing them below leaves 32 hex
        // characters.
        String uuid = UUID.randomUUID().toString();
        if (TextUtils.isEmpty(uuid)) {
            return "";
        } else {
            uuid = uuid.replace("-", "");
            return uuid;
        }

    }

    /**
     * 获取设备UUID
     *
     * @param context context
     * @return 返回本地存储的UUID，如果不存在则返回空
     */
    private static String getStoredUuid(@NonNull Context context) {
        // Uses the application context; if the key is absent the default "" is returned.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString(UUID_KEY, "");
    }

}
