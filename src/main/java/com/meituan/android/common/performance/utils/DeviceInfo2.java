/*
 * Reads device and app facts through Android system services, the package manager and the file
 * system. Many methods return a fallback value instead of throwing. Network classification runs in
 * three steps: queryNetworkType turns the active connection into a raw code, toNetworkGrade maps
 * that code to a grade, and getNetworkTypeName maps the grade to a label. Other methods report
 * version, meta-data name, operator, location, MAC address, SIM-gated phone number and IMSI,
 * screen size, Wi-Fi and Bluetooth state, and whether the device appears rooted. All methods are
 * static and keep no state between calls.
 */
package com.meituan.android.common.performance.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class DeviceInfo2 {
    /**
     * These values match TelephonyManager's network type codes, because queryNetworkType passes
     * getNetworkType() straight to toNetworkGrade.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_GPRS = 1;
    public static final int NETWORK_TYPE_EDGE = 2;
    public static final int NETWORK_TYPE_UMTS = 3;
    public static final int NETWORK_TYPE_CDMA = 4;
    public static final int NETWORK_TYPE_EVDO_0 = 5;
    public static final int NETWORK_TYPE_EVDO_A = 6;
    public static final int NETWORK_TYPE_1XRTT = 7;
    public static final int NETWORK_TYPE_HSDPA = 8;
    public static final int NETWORK_TYPE_HSUPA = 9;
    public static final int NETWORK_TYPE_HSPA = 10;
    public static final int NETWORK_TYPE_IDEN = 11;
    public static final int NETWORK_TYPE_EVDO_B = 12;
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_HSPAP = 15;

    public static final int CONNECTION_TYPE_UNKNOWN = 0;
    public static final int CONNECTION_TYPE_WIFI = 1;

    /**
     * These sentinels lie outside both the telephony range 0 to 15 and the grade range 0 to 3, so
     * toNetworkGrade can pass them through unchanged. The ALT pair holds the same values on the
     * grade side.
     */
    private static final int NO_NETWORK = -1;
    private static final int WIFI_CODE = -101;

    private static final int WIFI_CODE_ALT = -101;
    private static final int NO_NETWORK_ALT = -1;

    /**
     * Grades overlap raw codes (GRADE_2G and NETWORK_TYPE_GPRS are both 1), so a code must go
     * through toNetworkGrade exactly once before getNetworkTypeName.
     */
    private static final int GRADE_UNKNOWN = 0;
    private static final int GRADE_2G = 1;
    private static final int GRADE_3G = 2;
    private static final int GRADE_4G = 3;

    public static String getNetworkTypeName(Context context) {
        // Default label, also used for GRADE_UNKNOWN. toNetworkGrade only yields the six values in
        // this switch, so every result hits a case. Example: an LTE connection gives code 13, then
        // grade 3, then label 4G.
        String netType = "未知";
        int gradeCode = queryNetworkType(context.getApplicationContext());
        switch (gradeCode) {
            case WIFI_CODE_ALT: {
                netType = "Wi-Fi";
            }
            break;
            case NO_NETWORK_ALT: {
                netType = "无";
            }
            break;
            case GRADE_2G: {
                netType = "2G";
            }
            break;
            case GRADE_3G: {
                netType = "3G";
            }

            break;
            case GRADE_4G: {
                netType = "4G";
            }

            break;
            case GRADE_UNKNOWN: {
                netType = "未知";
            }

            break;

        }
        return netType;
    }

    private static int queryNetworkType(Context context) {
        int type;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // If there is no active network, or it is not both available and connected, the result
            // is NO_NETWORK. Any exception, such as a null ConnectivityManager, falls to
            // NETWORK_TYPE_UNKNOWN and reads as unknown.
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                int networkType = networkInfo.getType();

                if (networkType == ConnectivityManager.TYPE_WIFI) {
                    type = WIFI_CODE;
                } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Mobile connections report the raw telephony code. Types that are neither
                    // Wi-Fi nor mobile, such as Ethernet, become unknown.
                    type = telephonyManager.getNetworkType();
                } else {
                    type = NETWORK_TYPE_UNKNOWN;
                }
            } else {
                type = NO_NETWORK;
            }
        } catch (Throwable e) {
            type = NETWORK_TYPE_UNKNOWN;
        }
        return toNetworkGrade(type);
    }

    private static int toNetworkGrade(int networkCode) {
        switch (networkCode) {
            case NETWORK_TYPE_UNKNOWN:
                return GRADE_UNKNOWN;

            case NO_NETWORK:
                return NO_NETWORK_ALT;

            case WIFI_CODE:
                return WIFI_CODE_ALT;

            // 2G
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1XRTT:
            case NETWORK_TYPE_IDEN:
                return GRADE_2G;

            // 3G
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
                return GRADE_3G;

            // 4G
            case NETWORK_TYPE_LTE:
                return GRADE_4G;

            // Any other code is reported as unknown.
            default:
                return GRADE_UNKNOWN;
        }
    }

    // 获取可用网络类型，值为MOBILE或WIFI或空字符创
    public static String getActiveNetworkName(Context context) {
        // Unlike queryNetworkType, this reports every connected non-Wi-Fi type as MOBILE. There is
        // no catch, so a null context or manager throws to the caller.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String type = "";
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                type = "WIFI";
            } else {
                type = "MOBILE";
            }
        }
        return type;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // Any failure, such as a missing package, returns an empty name; the version code
            // method below returns "0" instead.
            return packageInfo.versionName;

        } catch (Throwable e) {
            return "";
        }
    }

    public static String getAppVersionCode(Context context) {
        try {
            int versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
            return String.valueOf(versionCode);
        } catch (Throwable e) {
            return String.valueOf(0);
        }
    }

    /**
     * 获取meta-data中的APP_NAME
     */
    public static String getAppName(Context context) {
        try {
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // If the manifest has no meta-data, the bundle is null; the resulting exception is
            // caught and gives "".
            String appName = bundle.getString("APP_NAME");
            return appName == null ? "" : appName;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 获取运营商信息
     */
    public static String getSimOperator(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Calls getSimOperator twice; a null or empty operator returns "".
            return !TextUtils.isEmpty(telephonyManager.getSimOperator()) ? telephonyManager.getSimOperator() :
                    "";

        } catch (Throwable e) {

            return "";
        }
    }

    /**
     * 获取经纬度信息
     */
    public static double getLocationCoordinate(Context context, int type) {
        double ret = 0;
        try {
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // Uses only the network provider's last known fix and makes no fresh request. Type 0
            // gives latitude, 1 gives longitude, and any other value gives 0. A result of 0 can
            // therefore mean no fix, a disabled provider, a denied permission, an unknown type or
            // a true zero coordinate.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    if (type == 0) {
                        ret = location.getLatitude();
                        if (ret != 0) {
                            // Rounded to two decimals, e.g. 39.9042 becomes 39.9.
                            ret = AppEnvironment.roundToTwoDecimals(ret);
                        }
                    } else if (type == 1) {
                        ret = location.getLongitude();
                        if (ret != 0) {
                            ret = AppEnvironment.roundToTwoDecimals(ret);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ret = 0;
        }
        return ret;
    }

    /**
     * 获取MAC地址
     */
    public static String getMacAddress() {
        try {
            String macAddr = "";
            InputStream stream = null;
            try {
                // The eth0 address file is tried first. If opening or reading it fails, macAddr
                // stays empty and wlan0 is tried next.
                stream = new FileInputStream("sys/class/net/eth0/address");
                byte[] buf = new byte[8192];
                // Reads once into an 8192-byte buffer and decodes the bytes as UTF-8. The final
                // trim removes surrounding whitespace such as a trailing newline.
                int readBytes = stream.read(buf);
                if (readBytes > 0) {
                    macAddr = new String(buf, 0, readBytes, "utf-8");
                }
            } catch (Throwable e) {
                macAddr = "";
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            if ((macAddr.length() == 0) || (macAddr == null)) {
                // The wlan0 read has no inner catch, so a failure here reaches the outer catch and
                // the method returns "".
                InputStream process = new FileInputStream("sys/class/net/wlan0/address");
                try {
                    byte[] readBuf = new byte[8192];
                    int bytes = process.read(readBuf);
                    if (bytes > 0) {
                        macAddr = new String(readBuf, 0, bytes, "utf-8");
                    }
                } finally {
                    process.close();
                }
            }

            return (macAddr.length() == 0) || (macAddr == null) ? "" : macAddr.trim();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 获取电话号码
     */
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager telephonyMg = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The phone number is read only when a SIM operator string is present; without one, or
            // on any exception such as a missing permission, the result is "".
            return !TextUtils.isEmpty(telephonyMg.getSimOperator()) ? telephonyMg.getLine1Number() : "";
        } catch (Throwable e) {

            return "";
        }
    }

    /**
     * 获取IMSI
     */
    public static String getImsi(Context context) {
        try {
            TelephonyManager telephonyMg = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Uses the same SIM-operator check and fallback as getPhoneNumber, returning the
            // subscriber ID instead.
            return !TextUtils.isEmpty(telephonyMg.getSimOperator()) ? telephonyMg.getSubscriberId() : "";
        } catch (Throwable e) {

            return "";
        }
    }

    /**
     * 获取屏幕分辨率
     */

    public static String getScreenResolution(Activity activity) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Formats the default display's size as width * height in pixels, e.g. "1080 * 1920".
            return dm.widthPixels + " * " + dm.heightPixels;
        } catch (Throwable e) {

            return "";
        }
    }

    /**
     * 获取wifi连接状态,值为on或off
     */
    public static String getWifiSwitchState(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

        // Reports the Wi-Fi network state, not the radio switch. It is on only while connected or
        // connecting, and off when disconnected or when no Wi-Fi NetworkInfo exists.
        return (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING)
                ? "on"
                : "off";
    }

    /**
     * 获取蓝牙开关，值为on或off
     */
    public static String getBluetoothState(Context context) {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Returns non-suppported when the device has no adapter and unauthorized when both
        // Bluetooth permissions are missing; otherwise it returns on or off from isEnabled. These
        // calls have no catch around them.
        if (bluetoothAdapter == null) {
            return "non-suppported";
        } else if (lacksBluetoothPermission(context)) {
            return "unauthorized";
        } else {
            return bluetoothAdapter.isEnabled() ? "on" : "off";
        }
    }

    /**
     * 检查蓝牙权限
     */
    @SuppressWarnings("ResourceType")
    private static boolean lacksBluetoothPermission(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        int perm1 = packageManager.checkPermission(android.Manifest.permission.BLUETOOTH, packageName);
        int perm2 = packageManager.checkPermission(android.Manifest.permission.BLUETOOTH_ADMIN, packageName);
        // checkPermission returns PERMISSION_DENIED (-1) when a permission is not granted. So this
        // is true only when both BLUETOOTH and BLUETOOTH_ADMIN are missing; either one alone is
        // enough.
        if (perm1 < 0 && perm2 < 0) {
            return true;
        }
        return false;
    }

    /**
     * 检测是否有网络
     */
    public static boolean isNetworkAvailable(Context context) {
        //获取手机所有连接管理对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Same test as the connected check in queryNetworkType, but with no catch.
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    /**
     * 四舍五入保留两位小数
     */
    public static double roundToTwoDecimals(double num) {
        BigDecimal big = new BigDecimal(num);
        // Same rounding as AppEnvironment.roundToTwoDecimals: HALF_UP applied to the exact binary
        // value of the double.
        big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
        return big.doubleValue();
    }

    public static boolean isDeviceRooted() {
        // The checks run in order and stop at the first true one: build tags, then known su paths,
        // then running which su.
        return hasTestKeys() || hasSuBinary() || canExecuteSu();
    }

    private static boolean hasTestKeys() {
        String vals = Build.TAGS;
        // Null tags count as not matching.
        return vals != null && vals.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        String[] paths = {"/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su"
        };
        for (String path : paths) {
            // One existing path is enough to return true.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean canExecuteSu() {
        Process process = null;
        boolean canExec;
        try {
            String[] command = {"/system/xbin/which", "su"};
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Any output line from which su counts as a match. If the which binary is missing,
            // exec throws and the result is false.
            canExec = in.readLine() != null;
        } catch (Throwable t) {
            canExec = false;
        } finally {
            if (process != null) {
                // The child process is destroyed whether or not reading succeeded.
                process.destroy();
            }
        }
        return canExec;
    }


}
