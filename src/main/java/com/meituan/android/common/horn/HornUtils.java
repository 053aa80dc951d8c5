package com.meituan.android.common.horn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.metrics.net.retrofit.CallFactoryProvider;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Horn helpers: the service on the config host (system property "horn.host", this machine by
 * default), log packing (gzip), upload retries with back-off, and the app and device fields.
 */
public final class HornUtils {
    private static final int RETRY_COUNT = 3;
    private static volatile HornApi service;
    private static volatile String serviceHost;
    static volatile String token;

    private HornUtils() {
    }

    static String baseUrl() {
        return "http://" + System.getProperty("horn.host", "127.0.0.1") + "/";
    }

    /** The service for the host now set; rebuilt when the host setting changes. */
    public static synchronized HornApi getLogService() {
        String base = baseUrl();
        if (service == null || !base.equals(serviceHost)) {
            service = new Retrofit.Builder().baseUrl(base)
                    .callFactory(CallFactoryProvider.getFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(HornApi.class);
            serviceHost = base;
        }
        return service;
    }

    public static byte[] toLogBytes(String jsons) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(jsons.getBytes("UTF-8"));
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getRetryCount() {
        return RETRY_COUNT;
    }

    /** Waits before the next attempt: longer the fewer attempts are left. */
    public static void onUploadFailed(int retriesLeft) {
        if (retriesLeft > 1) {
            try {
                Thread.sleep(500L * (RETRY_COUNT - retriesLeft + 1));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMccMnc(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null || tm.getNetworkOperator() == null ? "" : tm.getNetworkOperator();
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's horn token, set by the app; null when none. */
    public static String getToken(Context context) {
        return token;
    }

    public static String valueOrDefault(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }
}
