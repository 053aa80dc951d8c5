/*
 * Collects the device and app attributes that describe the reporting environment. The constructor
 * fills the OS name, OS release, SDK version, app version, manufacturer, model and SIM operator
 * from Build and DeviceInfo2, and public setters let subclasses replace any of them. Subclasses
 * supply the app key, token and device id, and getEnvironment merges them with the stored fields
 * into one JSONObject. Other getters fetch the context from PerformanceManager.getContext() at
 * call time and fall back to a fixed value when it is null. The channel, call factory, host URL,
 * header and timeout hooks return defaults that a subclass can override.
 */
package com.meituan.android.common.performance.serialize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.utils.DeviceInfo2;
import com.meituan.android.common.performance.utils.Logger;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环境参数的设置基类，可以继承实现
 */
public abstract class DefaultEnvironment {
    /**
     * Used as the Logger tag when getEnvironment fails to build its JSON.
     */
    private final String tag = "MTPerformance.DefaultEnvironment";

    private String os;
    private String osVersion;
    private String sdkVersion;
    private String appVersion;
    private String deviceProvider;
    private String deviceType;
    private String mccmnc;
    /**
     * Filled lazily by getScreenSize, not by the constructor.
     */
    private String screenSize;
    /**
     * Read and written only through getExtraInfo and setExtraInfo; getEnvironment does not include
     * it.
     */
    private String extraInfo;

    /**
     * The context is used only here, to read the app version name and SIM operator; it is not
     * stored, so later getters go through PerformanceManager.getContext() instead.
     */
    public DefaultEnvironment(Context context) {
        this.setOs("Android");
        this.setOsVersion(Build.VERSION.RELEASE);
        this.setSdkVersion("2.3.37");
        this.setAppVersion(DeviceInfo2.getAppVersionName(context));
        this.setDeviceProvider(Build.MANUFACTURER);
        this.setDeviceType(Build.MODEL);
        this.setMccmnc(DeviceInfo2.getSimOperator(context));
    }

    public abstract String getAppKey();

    public abstract String getToken();

    /**
     * May return null; getEnvironment turns null into an empty string. This class never calls
     * generateDeviceId to supply this value.
     */
    public abstract String getDeviceId();

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceProvider(String deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMccmnc(String mccmnc) {
        this.mccmnc = mccmnc;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public void setExtraInfo(String cityId) {
        this.extraInfo = cityId;
    }

    public String getOs() {
        return this.os;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getDeviceProvider() {
        return this.deviceProvider;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getMccmnc() {
        return this.mccmnc;
    }

    public String getChannel() {
        return "";
    }

    /**
     * Returns "" when there is no context or when anything in the lookup throws; Bundle.getString
     * yields null when the APP_NAME key is absent.
     */
    public String getAppName() {

        Context context = PerformanceManager.getContext();
        if (context == null) {
            return "";
        }

        String appName = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            appName = ai.metaData.getString("APP_NAME");
        } catch (Throwable e) {
        }
        return appName;
    }

    // deviceId
    public String generateDeviceId() {
        // "DeviceId0" is the fallback, returned whenever something throws before an id is
        // assigned, for example a null context in getSystemService.
        Context context = PerformanceManager.getContext();
        String deviceId = "DeviceId0";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String DeviceId = null;
            try {
                // A SecurityException (missing permission) only leaves DeviceId null, which sends
                // the code down the hashed path below.
                DeviceId = (tm != null ? tm.getDeviceId() : null);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(DeviceId)) {
                deviceId = DeviceId.trim();
            } else {
                // Each Build field adds one digit, its length mod 10, after the fixed prefix, so
                // the result is 15 characters long; a BOARD value 12 characters long contributes
                // 2.
                String m_szDevideMessage = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
                String m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                String m_szWLANMAC = null;
                if (wm != null) {
                    try {
                        m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // DeviceId is null or empty on this path, and string concatenation turns any null
                // part into the text "null" before hashing.
                String m_szLongID = DeviceId + m_szDevideMessage + m_szAndroidID + m_szWLANMAC + null;
                MessageDigest m = null;
                try {
                    m = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
                byte p_md5Data[] = m.digest();
                String m_szUniqueID = new String();
                // Each byte is masked to 0..255 and values up to 0xF get a leading zero, so every
                // byte gives two hex characters: byte -1 becomes "ff" and byte 10 becomes "0a".
                // The 16-byte MD5 digest therefore gives 32 characters.
                for (int i = 0; i < p_md5Data.length; i++) {
                    int b = (0xFF & p_md5Data[i]);
                    if (b <= 0xF)
                        m_szUniqueID += "0";
                    m_szUniqueID += Integer.toHexString(b);
                }
                m_szUniqueID = m_szUniqueID.toUpperCase();
                // The 32-character digest always exceeds 15, so the hashed id is always the first
                // 15 uppercase hex characters.
                if (m_szUniqueID.length() > 15) {
                    m_szUniqueID = m_szUniqueID.substring(0, 15);
                }
                deviceId = m_szUniqueID.trim();
            }
        } catch (Throwable e) {
        }
        return deviceId;
    }

    /**
     * Caches "width*height" in pixels, for example "1080*1920", after the first call that has a
     * context. A call without a context returns "" and caches nothing, so a later call tries
     * again.
     */
    public final String getScreenSize() {
        if (!TextUtils.isEmpty(screenSize)) {
            return screenSize;
        }

        Context context = PerformanceManager.getContext();
        if (context == null) {
            return "";
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenSize = dm.widthPixels + "*" + dm.heightPixels;
        return screenSize;
    }

    public RawCall.Factory getCallFactory() {
        return null;
    }

    public String getHostUrl() {
        return null;
    }

    /**
     * Returns "未知" when there is no context and otherwise returns whatever DeviceInfo2 reports for
     * the network.
     */
    public final String getNetworkType() {
        final Context context = PerformanceManager.getContext();
        if (context == null) {
            return "未知";
        }
        return DeviceInfo2.getNetworkTypeName(context);
    }

    public String getCustomHeader() {
        return "";
    }

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public long getTimeout() {
        return -1;
    }

    /**
     * Calls getToken and getDeviceId afresh on each call, so their current values are used.
     * org.json's put with a null value removes the key, so a null field such as mccmnc is left
     * out, not written as null. On a JSONException the error is logged and the keys added so far
     * are returned.
     */
    public JSONObject getEnvironment() {
        JSONObject environment = new JSONObject();
        try {
            environment.put("os", os);
            environment.put("token", getToken());
            environment.put("osVersion", osVersion);
            environment.put("sdkVersion", sdkVersion);
            environment.put("appVersion", appVersion);
            environment.put("deviceProvider", deviceProvider);
            environment.put("deviceId", getDeviceId() == null ? "" : getDeviceId());
            environment.put("deviceType", deviceType);
            environment.put("mccmnc", mccmnc);
        } catch (JSONException e) {
            Logger.error(tag, "DefaultEnvironment - getEnvironment :" + e.getMessage(), e);
        }
        return environment;
    }

}
