/*
 * Collects app and device details, compresses bytes and names network types. The getters for
 * version name, package name, SIM operator, token and process name share one pattern: a static
 * field is filled from its read method on first use. Because only a non-empty value is kept, an
 * empty or failed read is tried again on the next call. The read methods catch their exceptions
 * and fall back to an empty string instead of throwing.
 */
package com.meituan.android.common.kitefly.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.SparseArray;

import com.sankuai.common.utils.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.zip.Deflater;

public class CompressUtils {

    public static boolean isWifiConnected(Context context)
    {
        try
        {
            if (context == null)
            {
                return false;
            }

            ConnectivityManager conMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = conMan.getActiveNetworkInfo();

            Binder.flushPendingCommands();

            // True needs an active network of Wi-Fi type that reports itself available; no active
            // network, a null context or any exception above gives false.
            if (info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI && info.isAvailable())
            {
                return true;
            }
        }
        catch(Throwable e)
        {

        }

        return false;
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            versionName = readVersionName(context);
        }
        return versionName;
    }

    private static String versionName;
    private static String readVersionName(Context context) {
        if (context == null) {
            return "";
        }

        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (Exception e) {

        }

        return "";
    }

    public static String getPackageName(Context context) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = readPackageName(context);
        }
        return packageName;
    }

    private static String packageName;
    private static String readPackageName(Context context) {
        if (context == null) {
            return "";
        }

        try {
            return context.getApplicationContext().getPackageName();
        } catch (Exception e) {

        }

        return "";
    }

    public static String getSimOperator(Context context) {
        if (TextUtils.isEmpty(simOperator)) {
            simOperator = readSimOperator(context);
        }
        return simOperator;
    }

    private static String simOperator;
    private static String readSimOperator(Context context) {
        try {
            if (context == null) {
                return "";
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // An empty or null operator code becomes the empty string, and a missing telephony
            // service throws and also ends in the empty string.
            return !TextUtils.isEmpty(tm.getSimOperator()) ? tm.getSimOperator() : "";

        } catch (Exception e) {

        }

        return "";
    }

    public static String getToken(Context context) {
        if (TextUtils.isEmpty(token)) {
            token = readToken(context);
        }
        return token;
    }

    static String token;
    private static String readToken(Context context) {
        if (context == null) {
            return "";
        }

        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            // With no meta-data the bundle is null and the exception returns empty. An absent
            // kitefly_token key returns null, which getToken does not keep, so the lookup repeats
            // on the next call.
            return bundle.getString("kitefly_token");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    public static String getProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            // The context argument is unused; the name comes from reflection.
            processName = currentProcessName();
        }
        return processName;
    }

    public static String processName;
    public static String currentProcessName() {
        String processName = "";
        try {
            // The hidden ActivityThread class is reached by reflection: its static
            // currentActivityThread() gives the running instance, and getProcessName() is then
            // invoked on it. Any failure prints a stack trace and returns the empty string.
            Class<?> klass = Class.forName("android.app.ActivityThread");

            Method method = klass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null);

            method = klass.getDeclaredMethod("getProcessName");
            method.setAccessible(true);
            processName = (String) method.invoke(activityThread);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static byte[] deflate(byte[] data, int level) {
        // The level goes straight to Deflater, so it must be 0 to 9 or -1 for the default, and a
        // bad value throws here, outside the try. The output is zlib-wrapped because raw mode is
        // not requested.
        Deflater deflater = new Deflater(level);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            // Because finish() was called first, each deflate call drains up to 1024 compressed
            // bytes until all input is consumed and finished() becomes true.
            while (!deflater.finished()) {
                int count = deflater.deflate(buffer);
                baos.write(buffer, 0, count);
            }
            baos.flush();
            deflater.end();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(baos);
        }
        // Closing a ByteArrayOutputStream keeps its contents, so toByteArray still returns all
        // written bytes.
        return baos.toByteArray();
    }

    public static String getNetworkType(Context context) {
        int type = NetworkUtils.getNetworkType(context);
        // SparseArray.get gives null for any code other than -2 through 4, so callers can receive
        // null.
        return NETWORK_TYPE_NAMES.get(type);
    }

    /**
     * 网络类型
     */
    private final static SparseArray<String> NETWORK_TYPE_NAMES = new SparseArray<String>();
    static {
        NETWORK_TYPE_NAMES.put(-2, "未知网络状态");
        NETWORK_TYPE_NAMES.put(-1, "没有网络");
        NETWORK_TYPE_NAMES.put(0, "WIFI网络");
        NETWORK_TYPE_NAMES.put(1, "wap");
        NETWORK_TYPE_NAMES.put(2, "2G网络");
        NETWORK_TYPE_NAMES.put(3, "3G网络");
        NETWORK_TYPE_NAMES.put(4, "4G网络");
    }
}
