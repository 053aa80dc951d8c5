/*
 * Holds the latest upgrade details in static fields shared across the app, and keeps the new and
 * previous version names in the default SharedPreferences under one key. saveUpdateInfo fills the
 * fields and stores the two names. loadUpdateInfo reads the names back and stamps lastCheckTime.
 * isUpdateAllowed reads versionCode and forceUpdate, so it only reflects a save made earlier in
 * the same process.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;

import java.text.MessageFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class UpdateInfoStore {

    private static final String UPDATE_INFO_KEY = "UpdateInfo";

    public static String versionName;

    public static String lastVersionName;

    public static String lastCheckTime;

    public static int versionCode;

    public static String appUrl;

    public static int fileSize;

    public static int minVersionCode;

    public static boolean forceUpdate;

    public static String releaseNote;

    public static String apkMd5;

    public static String channel;

    /**
     * Name of the downloaded package in the cache directory.
     */
    public static String apkFileName = "upgrade.apk";

    public UpdateInfoStore() {
    }

    /**
     * @方法描述: 判断是否允许执行更新操作
     * @return 返回值: 当前版本低于新版本且为强制更新时返回false，否则返回true
     */
    public static boolean isUpdateAllowed() {
        // Blocks only a forced upgrade that is still pending. For example, installed 10, offered
        // 12 and forceUpdate true gives false. With forceUpdate false, or with 12 installed, it
        // gives true.
        if (DeviceInfo2.versionCode < versionCode && forceUpdate) {
            return false;
        }
        return true;
    }

    public static void saveUpdateInfo(String last_versionName, String new_versionName, String app_url, int file_size, int version_code, boolean force_update) {
        lastVersionName = last_versionName;
        versionName = new_versionName;
        if (!TestEnvironment.isTestEnabled()) {
            appUrl = (app_url != null ? app_url.replace("http://", "https://") : "");
        } else {
            appUrl = app_url;
        }
        fileSize = file_size;
        versionCode = version_code;
        forceUpdate = force_update;
        ErpLog.trace(UPDATE_INFO_KEY, MessageFormat.format("new versionName: {0} versionCode: {1} app_url: {2}", versionName, versionCode, appUrl));
        // Only the two version names are persisted; URL, size, code and force flag live in memory
        // only.
        saveVersionNames(new_versionName, last_versionName);
    }

    public static void loadUpdateInfo() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        Set<String> versionNames = sharedPreferences.getStringSet(UPDATE_INFO_KEY, null);
        if (versionNames != null) {
            Iterator<String> it = versionNames.iterator();
            // The names come back from a set, so if both were equal only versionName is set. If
            // nothing is stored, both fields keep their current values.
            if (it.hasNext()) {
                versionName = it.next();
            }
            if (it.hasNext()) {
                lastVersionName = it.next();
            }
        }
        // Set to the time of loading whether or not anything was stored, to minute precision.
        lastCheckTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm");
    }

    private static void saveVersionNames(String new_versionName, String last_versionName) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance()).edit();
        Set<String> versionNames = new HashSet<String>();
        versionNames.add(new_versionName);
        versionNames.add(last_versionName);
        editor.putStringSet(UPDATE_INFO_KEY, versionNames);
        editor.apply();
    }
}
