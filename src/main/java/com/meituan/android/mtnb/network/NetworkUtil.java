/*
 * Sorts the device's active connection into an integer code and maps that code to a lowercase
 * name. getNetworkType3 asks ConnectivityManager for the active network and tells Wi-Fi from
 * mobile by the network's type name. For mobile it then refines the result by the radio type that
 * TelephonyManager reports. getNetworkTypeName calls it and turns the code into the string form
 * that callers hand to JavaScript.
 */
package com.meituan.android.mtnb.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 网络工具类
 */
public final class NetworkUtil {
    /**
     * 未知
     */
    public static final int TYPE_UNKNOWN = -1;

    /**
     * 无网络
     */
    public static final int TYPE_NONE = 0;

    /**
     * Wi-Fi
     */
    public static final int TYPE_WIFI = 1;

    /**
     * 流量
     */
    public static final int TYPE_MOBILE = 2;

    /**
     * 2G网络
     */
    public static final int TYPE_2G = 3;

    /**
     * 3G网络
     */
    public static final int TYPE_3G = 4;

    /**
     * 4G网络
     */
    public static final int TYPE_4G = 5;

    /**
     * 构造函数
     */
    NetworkUtil() {
    }

    /**
     * 获得网络类型
     * @param context activity的引用
     * @return 返回当前网络类型
     */
    static final int getNetworkType3(Context context) {
        // Starts as TYPE_NONE, so a null context, no active network or an unavailable network all
        // report "no network".
        int netType = TYPE_NONE;
        if (context == null) {
            return netType;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (null == networkInfo || !networkInfo.isAvailable()){
            return netType;
        }
        // Type names are lowercased before comparing, so "WIFI" and "wifi" both match. Any type
        // name other than wifi or mobile falls to the final else and reports TYPE_NONE.
        if (TextUtils.equals(networkInfo.getTypeName().toLowerCase(), "wifi")) {
            netType = TYPE_WIFI;
        } else if (TextUtils.equals(networkInfo.getTypeName().toLowerCase(), "mobile")) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Radio types map as follows: unknown gives TYPE_UNKNOWN and LTE gives 4G. The listed
            // GPRS, EDGE, CDMA, 1xRTT and iDEN group gives 2G. Every other value goes through the
            // default branch to 3G; for example NETWORK_TYPE_UMTS yields TYPE_3G.
            switch (telephonyManager.getNetworkType()){
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    netType = TYPE_UNKNOWN;
                    break;
                case 13: // LTE
                    netType = TYPE_4G;
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    netType = TYPE_2G;
                    break;
                default:
                    netType = TYPE_3G;
                    break;
            }
        } else {
            netType = TYPE_NONE;
        }
        return netType;
    }

    /**
     * @param context 上下文
     * @return 返回当前网络类型名字 "unknown", "none", "wifi", "mobile", "2g", "3g", "4g"
     */
    static final String getNetworkTypeName(Context context) {
        // Starts as "none", so a code without a case keeps that name. For example TYPE_4G (5)
        // becomes "4g" and TYPE_NONE (0) stays "none".
        String name = "none";
        switch (getNetworkType3(context)) {
            case TYPE_UNKNOWN: {
                name = "unknown";
            }
            break;
            case TYPE_NONE: {
                name = "none";
            }
            break;
            case TYPE_WIFI: {
                name = "wifi";
            }
            break;
            case TYPE_2G: {
                name = "2g";
            }
            break;
            case TYPE_3G: {
                name = "3g";
            }
            break;
            case TYPE_4G: {
                name = "4g";
            }
            break;
            case TYPE_MOBILE: {
                name = "mobile";
            }
            break;
        }
        return name;
    }

}
