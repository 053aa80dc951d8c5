/*
 * Builds a map of device identifiers from the context and the Build constants for use as an
 * IEnvironment. Each lookup catches its own exceptions and falls back to an empty string, so one
 * failing source does not stop the others. The map always holds android_id, imei, wlan_mac,
 * bluetooth_mac, pseudo_uniqueid and type. The serial_number, brand and model keys appear only
 * when the matching Build value is not empty.
 */
package com.meituan.android.common.unionid;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认环境变量
 */
public class DefaultEnvironment implements IEnvironment {

    private final String TAG_LOG = DefaultEnvironment.class.getSimpleName();
    private Context mContext;

    public DefaultEnvironment(Context context) {
        mContext = context;
    }

    @Override
    public Map<String, String> getDefaultEnvironment() {
        Map<String, String> map = new HashMap<>();
        // Holds "" when the setting is null or the lookup throws, so the key is always present.
        map.put("android_id", getAndroidId());
        // Build values that are empty are left out rather than stored as "", so the set of keys
        // varies from device to device.
        if (!TextUtils.isEmpty(Build.SERIAL)) {
            map.put("serial_number", Build.SERIAL);
        }
        if (!TextUtils.isEmpty(Build.BRAND)) {
            map.put("brand", Build.BRAND);
        }
        if (!TextUtils.isEmpty(Build.MODEL)) {
            map.put("model", Build.MODEL);
        }
        map.put("imei", getIMEI());
        map.put("wlan_mac", getWlanMac());
        map.put("bluetooth_mac", getBlueToothMac());
        map.put("pseudo_uniqueid", getPseudoUniqueId());
        map.put("type", "Android");
        return map;
    }

    /**
     * 获取 AndroidId
     */
    private String getAndroidId() {
        try {
            String androidId = Settings.Secure.getString(
                    mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                return androidId;
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getAndroidId is error");
        }
        return "";
    }

    /**
     * 获取Wlan Mac
     */
    private String getWlanMac() {
        try {
            WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            // getConnectionInfo is checked for null before its MAC address is read.
            if (wifi != null && wifi.getConnectionInfo() != null) {
                String mac = wifi.getConnectionInfo().getMacAddress();
                if (mac != null) {
                    return mac;
                }
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getWlanMac is error");
        }
        return "";
    }

    /**
     * 获取蓝牙Mac
     */
    private String getBlueToothMac() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth, and that case gives "".
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            if (bluetooth != null) {
                String mac = bluetooth.getAddress();
                if (mac != null) {
                    return mac;
                }
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getBlueToothMac is error");
        }
        return "";
    }

    /**
     * 获取 IMEI
     */
    private String getIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The device id is read only when READ_PHONE_STATE has been granted; otherwise the
                // result is "" and no error is logged.
                if (ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    String imei = tm.getDeviceId();
                    if (imei != null) {
                        return imei;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG_LOG, "DefaultEnvironment - getIMEI is error");
        }
        return "";
    }


    /**
     * 获取PseudoUniqueID
     */
    private String getPseudoUniqueId() {
        // Stays "" if any Build field below is null, because the exception is thrown before the
        // assignment is made.
        String m_szDevIDShort = "";
        try {
            // The value is "35" followed by 13 digits, each the length of a Build string modulo
            // 10; for example, a BRAND of "google" (length 6) adds the digit 6.
            m_szDevIDShort = "35" + 
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        } catch (Exception e) {
        }
        return m_szDevIDShort;
    }
}
