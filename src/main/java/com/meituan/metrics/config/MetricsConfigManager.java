package com.meituan.metrics.config;

import android.os.Looper;

import com.meituan.metrics.EnvironmentInfo;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.net.retrofit.MetricsConfigClient;
import com.meituan.metrics.util.Logger;
import com.sankuai.meituan.retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the remote config. It is fetched once, off the main thread, the first time it is asked for
 * there; until then (and when the fetch fails) it is null, which leaves every remote feature off.
 */
public class MetricsConfigManager {
    private static volatile MetricsConfigManager instance;
    private volatile MetricsRemoteConfig remoteConfig;
    private boolean fetched;

    public static MetricsConfigManager getInstance() {
        if (instance == null) {
            synchronized (MetricsConfigManager.class) {
                if (instance == null) {
                    instance = new MetricsConfigManager();
                }
            }
        }
        return instance;
    }

    public MetricsRemoteConfig getRemoteConfig() {
        if (remoteConfig == null && Looper.myLooper() != Looper.getMainLooper()) {
            fetch();
        }
        return remoteConfig;
    }

    public void setRemoteConfig(MetricsRemoteConfig config) {
        remoteConfig = config;
    }

    private synchronized void fetch() {
        if (fetched || remoteConfig != null) {
            return;
        }
        fetched = true;
        ConfigProvider provider = MetricsManager.getInstance().getConfig();
        EnvironmentInfo core = MetricsManager.getCore();
        Map<String, String> params = new HashMap<>();
        params.put("appKey", provider.getAppKey());
        params.put("token", provider.getToken());
        params.put("platform", "android");
        params.put("version", core != null ? core.getAppVersion() : "");
        try {
            Response<MetricsRemoteConfig> response = MetricsConfigClient.getInstance().getConfig2(params).execute();
            if (response != null && response.isSuccessful()) {
                remoteConfig = response.body();
            }
        } catch (Exception e) {
            Logger.w("Metrics", "remote config unavailable: " + e.getMessage());
        }
    }
}
