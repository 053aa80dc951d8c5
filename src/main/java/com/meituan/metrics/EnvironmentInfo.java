package com.meituan.metrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.utils.ApkHashUtils;
import com.meituan.metrics.config.ConfigProvider;
import com.meituan.metrics.sys.DeviceInfo2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app and device facts sent with every report, read once at init from the context and the
 * app's ConfigProvider (ids and user are asked of the provider on each call).
 */
public class EnvironmentInfo {
    public static final String SDK_VERSION = "1.0.0";

    public final String brand;
    public final String model;
    public final String sdkVersion = SDK_VERSION;
    private final Context context;
    private final ConfigProvider config;
    private final String appVersion;
    private final String screenSize;
    private String apkHash;

    public EnvironmentInfo(Context context, ConfigProvider config) {
        this.context = context;
        this.config = config;
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        brand = deviceInfo.getBrand();
        model = deviceInfo.getModel();
        screenSize = deviceInfo.getScreenWidth() + "*" + deviceInfo.getScreenHeight();
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception ignored) {
        }
        appVersion = version == null ? "" : version;
    }

    /**
     * The app key is the name the reports are filed under.
     */
    public String getAppName() {
        return config.getAppKey();
    }

    public String getAppKey() {
        return config.getAppKey();
    }

    public String getChannel() {
        return config.getChannel();
    }

    public String getDeviceId() {
        return config.getDeviceId();
    }

    public String getUuid() {
        return config.getDeviceId();
    }

    public String getUserId() {
        return config.getUserId();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * No city is known to the SDK.
     */
    public long getCityId() {
        return -1;
    }

    public String getNetType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : info.getTypeName().toLowerCase();
        } catch (Exception e) {
            return "unknown";
        }
    }

    public synchronized String getApkHash() {
        if (apkHash == null) {
            apkHash = ApkHashUtils.getApkHash(context);
        }
        return apkHash;
    }

    /**
     * A fresh object each call, parsed from the provider's extra info; empty when that is no JSON object.
     */
    public JSONObject getDynamicOption() {
        String extra = config.getExtraInfo();
        if (!TextUtils.isEmpty(extra)) {
            try {
                return new JSONObject(extra);
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }

    /**
     * The "env" part of a metrics upload; null when the app has no key.
     */
    public JSONObject getEnvJson() {
        if (TextUtils.isEmpty(getAppKey())) {
            return null;
        }
        JSONObject env = new JSONObject();
        try {
            env.put("token", config.getToken());
            env.put("appnm", getAppName());
            env.put("app", appVersion);
            env.put("sdk", sdkVersion);
            env.put("os", "android");
            env.put("osv", getOsVersion());
            env.put("brand", brand);
            env.put("model", model);
            env.put("sc", screenSize);
            env.put("ch", getChannel());
            env.put("did", getDeviceId());
            env.put("uid", getUserId());
            env.put("net", getNetType());
        } catch (JSONException e) {
            return null;
        }
        return env;
    }
}
