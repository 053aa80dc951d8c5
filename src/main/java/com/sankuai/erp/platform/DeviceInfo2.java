/*
 * Collects device and app facts into public static fields that other code reads directly. init,
 * called from BaseApplication.onCreate, runs a series of loaders that each fill one or a few
 * fields: package version, SDK level and model, APK channel, stored uuid, display metrics,
 * network, SIM, MAC, device id, serial number and signature. Several loaders catch their own
 * failures, so a failing source leaves its fields at their earlier values and the remaining
 * loaders still run. getMacAddress3, getSignature and getDeviceUuid are public and can also be
 * called on their own.
 */
package com.sankuai.erp.platform;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.WorkerThread;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.ObjectUtils;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 设备信息工具类，获取常用的设备信息。
 */

public class DeviceInfo2 {
    /**
     * Patch hook read by every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * All of these fields stay at Java defaults (null or 0) until init runs, except model, which
     * the static block sets to an empty string.
     */
    public static String versionName;
    public static int versionCode;
    public static String channel;
    public static String uuid;
    public static int sdkVersion;
    public static String model;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int densityDpi;
    /**
     * After init this is never null: the telephony id, else the secure android_id, else an empty
     * string.
     */
    public static String deviceId;
    public static String networkType;
    public static String networkSubtype;
    public static String operatorName;
    public static String macAddress;
    public static String simSerial;
    public static String imsi;
    public static String serialNo;
    public static String signature;

    static {
        if (PatchProxy.isSupport(new Object[0], (Object) null, quickRedirect, true, "18c787d22879a6346415f96992ecee6f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object) null, quickRedirect, true, "18c787d22879a6346415f96992ecee6f", new Class[0], Void.TYPE);
        } else {
            model = "";
        }
    }

    public DeviceInfo2() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "eda91b7e0f82c3065afa30f24e98f124", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "eda91b7e0f82c3065afa30f24e98f124", new Class[0], Void.TYPE);
        }
    }

    public static void init(Application application) {
        if (!PatchProxy.isSupport(new Object[]{application}, (Object) null, quickRedirect, true, "063e3f38764fea88a5533e9084dd0c4a", new Class[]{Application.class}, Void.TYPE)) {
            // None of the loaders below reads a field set by another, and each assigns its fields
            // on every run, so calling init again reloads them.
            loadPackageInfo(application);
            sdkVersion = Build.VERSION.SDK_INT;
            model = Build.MODEL;
            channel = loadChannel(application);
            loadUuid(application);
            loadScreenInfo(application);
            loadNetworkInfo(application);
            loadImsi(application);
            loadMacAddress(application);
            loadDeviceId(application);
            loadSerialNo();
            signature = getSignature(application);
        } else {
            PatchProxy.accessDispatch(new Object[]{application}, (Object) null, quickRedirect, true, "063e3f38764fea88a5533e9084dd0c4a", new Class[]{Application.class}, Void.TYPE);
        }
    }

    private static void loadUuid(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "00f342c64bc1f00cc5eece15eb5e9412", new Class[]{Context.class}, Void.TYPE)) {
            // Only reads the value and never writes one; an empty string when the key was never
            // stored, which makes getDeviceUuid fall back to the statistics library.
            uuid = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString("uuid", "");
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "00f342c64bc1f00cc5eece15eb5e9412", new Class[]{Context.class}, Void.TYPE);
        }
    }

    private static void loadPackageInfo(Application context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "51cc3e658a7153c84a23a4fdbf9c9c7b", new Class[]{Application.class}, Void.TYPE)) {
            // If the package cannot be found, the exception is swallowed and versionName and
            // versionCode keep their earlier values (null and 0 on first run).
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "51cc3e658a7153c84a23a4fdbf9c9c7b", new Class[]{Application.class}, Void.TYPE);
        }
    }

    @SuppressLint({"HardwareIds"})
    private static void loadDeviceId(Application context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "0b5d1fe8c96528dddfc3bf0824628664", new Class[]{Application.class}, Void.TYPE)) {
            // Reset first so a stale id from an earlier call cannot survive and the fallbacks
            // below run when telephony gives nothing.
            deviceId = null;

            try {
                // Any exception from the telephony service, such as a SecurityException for a
                // missing phone permission, is swallowed and the android_id fallback is used
                // instead.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null && telephonyManager.getDeviceId() != null) {
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
            }

            if (deviceId == null) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            }

            if (deviceId == null) {
                deviceId = "";
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "0b5d1fe8c96528dddfc3bf0824628664", new Class[]{Application.class}, Void.TYPE);
        }
    }

    private static String loadChannel(Context context) {
        // The channel is taken from the name of an APK entry starting with META-INF/mtchannel,
        // parsed by readChannelFromApk.
        return PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "74d4ff123dedada824d19bc765c0c299", new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "74d4ff123dedada824d19bc765c0c299", new Class[]{Context.class}, String.class) : readChannelFromApk(context, "META-INF/mtchannel");
    }

    /**
     * Opens the installed APK as a zip, takes the first entry whose name starts with prefix, and
     * returns everything after that name's first underscore.
     */
    private static String readChannelFromApk(Context context, String prefix) {
        if (PatchProxy.isSupport(new Object[]{context, prefix}, (Object) null, quickRedirect, true, "f33bb868cca0732ceb11f61809b265de", new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, prefix}, (Object) null, quickRedirect, true, "f33bb868cca0732ceb11f61809b265de", new Class[]{Context.class, String.class}, String.class);
        } else {
            String channelFile = "";
            String sourceDir = context.getApplicationInfo().sourceDir;
            ZipFile zipFile = null;

            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                // 取APK中第一个以prefix开头的条目名
                while (entries.hasMoreElements()) {
                    String entryName = entries.nextElement().getName();
                    if (entryName.startsWith(prefix)) {
                        channelFile = entryName;
                        break;
                    }
                }
            } catch (Exception e) {
                // A read failure is treated the same as finding no matching entry.
                channelFile = "";
            } finally {
                try {
                    if (zipFile != null) {
                        // Closed in finally so the APK zip is released on both the normal and the
                        // failing path; errors from close are ignored.
                        zipFile.close();
                    }
                } catch (Exception e) {
                }

            }

            // No entry, or a name with nothing after its underscore, gives the fallback: "" splits
            // into one part, and META-INF/mtchannel_ also gives one part because split drops
            // trailing empty strings.
            if (channelFile.split("_").length < 2) {
                return "jenkins";
            } else {
                String[] split = channelFile.split("_");
                // Drops only the first part and its underscore and keeps later underscores:
                // META-INF/mtchannel_abc_def splits into three parts and yields abc_def.
                channelFile = channelFile.substring(split[0].length() + 1);
                return channelFile;
            }
        }
    }

    private static void loadScreenInfo(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "c6eee5a267dc642af0b12ca9e975f1c9", new Class[]{Context.class}, Void.TYPE)) {
            // Copied once at init; a later rotation or display change is not reflected in these
            // fields.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            density = dm.density;
            densityDpi = dm.densityDpi;
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "c6eee5a267dc642af0b12ca9e975f1c9", new Class[]{Context.class}, Void.TYPE);
        }
    }

    private static void loadNetworkInfo(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "0adf079b6e1edddc17a2d93307752ba7", new Class[]{Context.class}, Void.TYPE)) {
            // Any failure, such as a missing service, logs an error and leaves these fields as
            // they were; networkType and networkSubtype become empty strings when there is no
            // active network.
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
                networkType = ni == null ? "" : ni.getTypeName();
                networkSubtype = ni == null ? "" : ni.getSubtypeName();
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // The operator name is read after the network fields, so a telephony failure here
                // still keeps the network values just set.
                operatorName = telephonyManager.getNetworkOperatorName();
            } catch (Exception e) {
                ErpLog.error("Init network error", e);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "0adf079b6e1edddc17a2d93307752ba7", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @SuppressLint({"HardwareIds"})
    private static void loadMacAddress(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "9210d417fde97b0f643b4cfce8180426", new Class[]{Context.class}, Void.TYPE)) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null && info.getMacAddress() != null) {
                    // Updated only when Wi-Fi reports an address, e.g. aa:bb:cc:dd:ee:ff becomes
                    // AABBCCDDEEFF; Locale.CHINA fixes the upper-casing rules instead of using the
                    // device locale.
                    macAddress = info.getMacAddress().replaceAll(":", "").toUpperCase(Locale.CHINA);
                }
            } catch (Exception e) {
                ErpLog.error("Init mac error", e);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "9210d417fde97b0f643b4cfce8180426", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @SuppressLint({"HardwareIds"})
    private static void loadImsi(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "c01b324d943b879ecce508ce9655a8fc", new Class[]{Context.class}, Void.TYPE)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                // If the first call throws, imsi is not read either and keeps its earlier value.
                simSerial = telephonyManager.getSimSerialNumber();
                imsi = telephonyManager.getSubscriberId();
            } catch (Exception e) {
                ErpLog.error("Init imsi error", e);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "c01b324d943b879ecce508ce9655a8fc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @SuppressLint({"HardwareIds"})
    public static String getMacAddress3(Context context) {
        return PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "80439f5d1565986ed9cf3bf72b347401", new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "80439f5d1565986ed9cf3bf72b347401", new Class[]{Context.class}, String.class) : ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getMacAddress();
    }

    /**
     * Besides being called by init, this is public for direct use; each call queries the full
     * installed-package list with signatures.
     */
    public static String getSignature(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, (Object) null, quickRedirect, true, "c5c61c49a6257570c48ad7a660325a7d", new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, (Object) null, quickRedirect, true, "c5c61c49a6257570c48ad7a660325a7d", new Class[]{Context.class}, String.class);
        } else {
            // Scans installed packages for this app's own name. Returns null when it is not
            // listed or carries no signature (an unsigned build, as on the Robolectric host),
            // otherwise the first signature as a character string.
            List<PackageInfo> packageList = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
            // 在已安装包中找到自身，返回其第一个签名
            for (PackageInfo info : packageList) {
                if (ObjectUtils.equals((Object) info.packageName, (Object) context.getPackageName())) {
                    return info.signatures == null || info.signatures.length == 0 ? null : info.signatures[0].toCharsString();
                }
            }

            return null;
        }
    }

    @SuppressLint({"HardwareIds"})
    private static void loadSerialNo() {
        if (!PatchProxy.isSupport(new Object[0], (Object) null, quickRedirect, true, "138e6456a218182cb37f1d9c1ef374f9", new Class[0], Void.TYPE)) {
            try {
                // SystemProperties is a hidden platform class, so it is reached by reflection; get
                // is static, so the receiver passed to invoke is ignored.
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method method = systemProperties.getMethod("get", new Class[]{String.class});
                Object obj = method.invoke(systemProperties, new Object[]{"ro.serialno"});
                serialNo = (String) obj;
            } catch (Exception e) {
                // On any failure serialNo keeps its earlier value (null if never set) and only a
                // debug line is logged.
                ErpLog.debug("BaseConfig", "initT1Sn error");
            }

        } else {
            PatchProxy.accessDispatch(new Object[0], (Object) null, quickRedirect, true, "138e6456a218182cb37f1d9c1ef374f9", new Class[0], Void.TYPE);
        }
    }

    @WorkerThread
    public static String getDeviceUuid() {
        // Prefers the uuid read from preferences at init. When that is empty, or init has not run,
        // it asks the statistics library on each call, and the annotation requires calling from a
        // worker thread.
        return PatchProxy.isSupport(new Object[0], (Object) null, quickRedirect, true, "54b8098af509df996d7778d1a195b4b1", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], (Object) null, quickRedirect, true, "54b8098af509df996d7778d1a195b4b1", new Class[0], String.class) : TextUtils.isEmpty(uuid) ? com.meituan.android.common.statistics.StatisticsFacade.getUuid() : uuid;
    }
}
