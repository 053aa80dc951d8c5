package com.meituan.android.common.performance.utils;

import android.content.Context;

import com.meituan.android.common.performance.PerformanceManager;

/**
 * The network the device is on, by name ("Wi-Fi", "4G", ...), for the SDK's reports.
 */
public class NetworkUtils {

    /**
     * "未知" (unknown) while the SDK has no context, as DefaultEnvironment answers then.
     */
    public static String getNetworkType() {
        Context context = PerformanceManager.getContext();
        return context == null ? "未知" : DeviceInfo2.getNetworkTypeName(context);
    }
}
