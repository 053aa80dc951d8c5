/*
 * Keeps the quick-report configuration in memory and on disk, and refreshes it from a remote
 * config service on the statistics worker thread. fetchConfig asks for a descriptor (version,
 * download url, file name) and compares it with the in-memory config through needsUpdate. When the
 * descriptor is newer or names another file, fetchConfig downloads and parses the JSON, then keeps
 * it in the config field and stores it, encrypted with DesCipher, under the "quick" storage key.
 * loadLocalConfig restores the field from that stored copy and getConfig hands it out, both under
 * the instance lock. The static reporting and enabled flags are shared with the starter classes,
 * and the saved update time drives isExpired.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.statistics.StatisticsWorker;
import com.meituan.android.common.statistics.Interface.AppInfo;
import com.meituan.android.common.statistics.Interface.ExtendedAppInfo;
import com.meituan.android.common.statistics.network.NetworkClient;
import com.meituan.android.common.statistics.utils.AppInfoUtil;
import com.meituan.android.common.statistics.utils.ConfigStore;
import com.meituan.android.common.statistics.utils.DesCipher;
import com.meituan.android.common.statistics.utils.StatisticsManager;
import com.meituan.android.common.unionid.oneid.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickReportConfigManager {

    private static class SingletonHolder {
        private static final QuickReportConfigManager INSTANCE =
                new QuickReportConfigManager();
    }

    private QuickReportConfigManager() {
    }

    public static final QuickReportConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LocalQuickReportConfig config;
    /**
     * Set by the starter classes before they queue work, and cleared when fetchConfig's callback
     * runs, so a start call while a refresh is pending does nothing.
     */
    public static volatile boolean reporting = false;
    /**
     * Mirrors the flag kept in ConfigStore: it is read from there at the start of each fetch and
     * then overwritten from the server response in requestConfigInfo.
     */
    public static volatile boolean enabled = false;

    interface Callback2 {
        void onComplete();
    }

    /**
     * Descriptor returned by the config service; fields keep their defaults (0 and null) when the
     * response lacks them.
     */
    private static class QuickReportConfig {
        int configVersion;
        String url;
        String fileName;
    }

    /**
     * Runs on the worker thread and calls callback once on every normal path: a missing
     * descriptor, a failed download, a current config or a finished update.
     */
    public void fetchConfig(final Context context, final AppInfo appInfo,
            final Callback2 callback) {
        StatisticsWorker.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                enabled = ConfigStore.getInstance(context).isEnabled();

                // The network request happens here, off the caller's thread.
                QuickReportConfig remote = requestConfigInfo(context, appInfo);
                if (remote == null) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                } else if (remote != null) {
                    int latestVersion = remote.configVersion;
                    if (needsUpdate(remote)) {
                        String url = remote.url;
                        // With an empty url nothing is downloaded and the update time is not
                        // reset, so the gate's next expiry check still sees the old time.
                        if (!TextUtils.isEmpty(url)) {
                            JSONObject json = downloadJson(url);
                            if (json == null) {
                                if (callback != null) {
                                    callback.onComplete();
                                }
                                return;
                            }

                            try {
                                // Stamps the JSON with the local format version (1) before it is
                                // parsed and stored.
                                json.put(QuickReportKeys.KEY_LOCAL_VER, QuickReportKeys.VERSION);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The in-memory config is replaced first, so getConfig returns the new
                            // values even if the write below fails.
                            saveConfig(json);
                            // The update time advances only after a successful write, so a failed
                            // write leaves the cache expired and the gate fetches again.
                            if (persistConfig(context, json)) {
                                resetUpdateTime(context);
                            }
                        }
                    } else {
                        // The config is current, so only the expiry clock restarts and nothing is
                        // downloaded.
                        resetUpdateTime(context);
                    }
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }
        });
    }

    /**
     * Returns null when context or appInfo is null, when app name or version can't be resolved, or
     * when the response is missing or its content is absent or JSON null.
     */
    private QuickReportConfig requestConfigInfo(final Context context, final AppInfo appInfo) {
        if (appInfo == null || context == null) {
            return null;
        }
        String appName = appInfo.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = AppInfoUtil.getAppName(context);
        }
        String appVersion;
        // Only ExtendedAppInfo supplies a version; a plain AppInfo falls back to the version read
        // from the context.
        if (appInfo instanceof ExtendedAppInfo) {
            appVersion = ((ExtendedAppInfo) appInfo).getAppVersion();
        } else {
            appVersion = null;
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = AppInfoUtil.getAppVersion(context);
        }
        if (!TextUtils.isEmpty(appName)
                && !TextUtils.isEmpty(appVersion)
                && !TextUtils.isEmpty("4.23.0")) {
            // The query carries the app name, the app version, platform Android and SDK version
            // 4.23.0.
            String query = "https://config.example/delivery/api/configFile?"
                    + "appName=" + appName
                    + "&appVersion=" + appVersion
                    + "&platform=" + "Android"
                    + "&sdkVersion=" + "4.23.0";
            ConfigResponse config = NetworkClient.requestConfig(query);
            if (config != null) {
                // The enabled flag takes the response's fromCache value and is persisted, so the
                // next fetch starts from it.
                enabled = config.fromCache;
                ConfigStore.getInstance(context).setEnabled(enabled);
                if (config.content != null) {
                    if (config.content.isJsonNull()) {
                        return null;
                    }
                    QuickReportConfig remote = new QuickReportConfig();
                    // Fields are read in order; a missing one makes get return null, and the
                    // resulting exception is caught, leaving it and later fields at their
                    // defaults. Example: with no fileName, remote.fileName stays null and
                    // needsUpdate returns true.
                    try {
                        remote.configVersion = config.content.getAsJsonObject()
                                .get("configVersion")
                                .getAsInt();
                        remote.url = config.content.getAsJsonObject()
                                .get("url")
                                .getAsString();
                        remote.fileName = config.content.getAsJsonObject()
                                .get("fileName")
                                .getAsString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return remote;
                }
            }
        }
        return null;
    }


    /**
     * True when nothing is loaded, when the remote file name is empty or differs, or when the
     * remote version is higher. Example: local version 3 with the same file name needs an update
     * for remote version 4 but not for remote version 3.
     */
    private synchronized boolean needsUpdate(QuickReportConfig remote) {
        return config == null || TextUtils.isEmpty(remote.fileName)
                || !remote.fileName.equals(config.getFileName())
                || config.getConfigVersion() < remote.configVersion;
    }

    /**
     * Returns null for an empty body or for text that doesn't parse as a JSON object, and
     * fetchConfig treats null as a failed download.
     */
    private JSONObject downloadJson(final String url) {
        JSONObject content = null;
        String conf = NetworkClient.getString(url);
        if (!TextUtils.isEmpty(conf)) {
            try {
                content = new JSONObject(conf);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return content;
    }

    private void saveConfig(JSONObject configJson) {
        if (configJson != null) {
            // The field is assigned under the instance lock, like the reads in getConfig and
            // needsUpdate, so other threads see the new object.
            synchronized (this) {
                config = LocalQuickReportConfig.parse(configJson);
            }
        }
    }

    private boolean persistConfig(final Context context, final JSONObject config) {
        if (context != null && config != null) {

            // Uses the "quick" key that loadLocalConfig reads back and that the gate checks for
            // existence.
            return StatisticsManager.write(context, "quick", DesCipher.encrypt(config.toString()));
        }
        return false;
    }

    private void resetUpdateTime(final Context context) {
        if (context != null) {
            // Records the refresh time that isExpired later checks.
            ConfigStore.getInstance(context).saveUpdateTime();
        }
    }

    /**
     * Restores the config field from the stored copy; if the decrypted text is empty or doesn't
     * parse, the field keeps its current value.
     */
    public void loadLocalConfig(final Context context) {
        if (context != null) {

            synchronized (this) {
                String localJson = DesCipher.decrypt(
                        StatisticsManager.read(context, "quick"));
                if (!TextUtils.isEmpty(localJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(localJson);
                        // 读取本地保存的配置
                        config = LocalQuickReportConfig.parse(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public synchronized LocalQuickReportConfig getConfig() {
        return config;
    }

    public boolean isExpired(final Context context) {
        long lastUpdateTime = ConfigStore.getInstance(context)
                .getUpdateTime();
        // A zero time means no refresh was ever recorded, so the cache counts as expired;
        // otherwise AppUtil.checkOverdue decides.
        return lastUpdateTime == 0 ? true : AppUtil.checkOverdue(lastUpdateTime);
    }
}
