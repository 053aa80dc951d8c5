/*
 * Reads device traits from two sources: string system properties, fetched through the hidden
 * android.os.SystemProperties.get by reflection, and the static android.os.Build fields. Each
 * property getter passes one fixed key to getSystemProperty, which turns both a failed lookup and
 * an empty value into "unknown". Most Build getters pass the field through
 * StringUtils.stripSeparators. The exceptions are getDevice, which returns Build.DEVICE raw, and
 * getOsVersion, which only drops "=" and "&". One instance per process is created lazily, and the
 * Context it keeps is used only by getSerial for a permission check.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.PermissionUtils;

import java.lang.reflect.Method;

/**
 * Reads device information from Android system properties (via reflection) and Build fields
 *
 */
public class DeviceInfo2 {
    /**
     * Double-checked locking; volatile makes a fully constructed instance visible to threads that
     * read it without taking the lock.
     */
    private static volatile DeviceInfo2 instance = null;
    /**
     * Left null when the first caller passes a null Context; getSerial then passes that null to
     * the permission check.
     */
    private Context context;

    private DeviceInfo2(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * Only the first call's Context is kept. Later calls get the same instance whatever Context
     * they pass.
     */
    public static DeviceInfo2 getInstance(Context ctx) {
        if (instance == null) {
            synchronized (DeviceInfo2.class) {
                if (instance == null) {
                    instance = new DeviceInfo2(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Calls the static get(String) by reflection, so the clazz receiver given to invoke is
     * ignored. Any Throwable is logged and becomes "unknown", for example a missing class or
     * method or denied access. An empty property value is also mapped to "unknown", so this method
     * never returns an empty string.
     */
    private String getSystemProperty(String property) {
        String value;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            value = (String) method.invoke(clazz, property);
        } catch (Throwable t) {
            MTGLogger.logThrowable(t);
            return "unknown";
        }
        if (value.equals("")) {
            return "unknown";
        } else {
            return value;
        }
    }

    public String getSecureFlag() {
        String property = "ro.secure";
        return getSystemProperty(property);
    }

    public String getDebuggableFlag() {
        String property = "ro.debuggable";
        return getSystemProperty(property);
    }

    public String getUsbConfig() {
        String property = "persist.sys.usb.config";
        return getSystemProperty(property);
    }

    public String getUsbConfigCurrent() {
        String property = "sys.usb.config";
        return getSystemProperty(property);
    }

    public String getUsbState() {
        String property = "sys.usb.state";
        return getSystemProperty(property);
    }

    public String getWifiInterface() {
        String property = "wifi.interface";
        return getSystemProperty(property);
    }

    public String getSimState() {
        String property = "gsm.sim.state";
        return getSystemProperty(property);
    }

    public String getSimState2() {
        String property = "gsm.sim.state.2";
        return getSystemProperty(property);
    }

    public String getBasebandVersion() {
        String property = "gsm.version.baseband";
        return getSystemProperty(property);
    }

    public String getRilVersion() {
        String property = "gsm.version.ril-impl";
        return getSystemProperty(property);
    }

    public String getBootloader() {
        return StringUtils.stripSeparators(Build.BOOTLOADER);
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getModel() {
        return StringUtils.stripSeparators(Build.MODEL);
    }

    public String getRadio() {
        return StringUtils.stripSeparators(Build.RADIO);
    }

    /**
     * Unlike its neighbours this does not call stripSeparators; it removes only "=" and "&" from
     * the release string.
     */
    public String getOsVersion() {
        return Build.VERSION.RELEASE.replace("=", "").replace("&","");
    }

    public String getBoard() {
        return StringUtils.stripSeparators(Build.BOARD);
    }

    public String getBrand() {
        return StringUtils.stripSeparators(Build.BRAND);
    }

    /**
     * From API 21 every entry of SUPPORTED_ABIS is listed; older releases only expose CPU_ABI and
     * CPU_ABI2. Entries are joined with commas and the trailing comma is cut before
     * stripSeparators runs. For example, {arm64-v8a, armeabi-v7a} becomes "arm64-v8a,armeabi-v7a".
     */
    public String getAbiList() {
        StringBuilder supportedAbi = new StringBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (String abi : Build.SUPPORTED_ABIS) {
                supportedAbi.append(abi).append(",");
            }
        } else {
            String ABI = Build.CPU_ABI;
            String ABI2 = Build.CPU_ABI2;
            supportedAbi.append(ABI).append(",");
            supportedAbi.append(ABI2).append(",");
        }
        String result = supportedAbi.toString();
        // If SUPPORTED_ABIS is empty nothing was appended, this check is skipped, and the result
        // stays an empty string.
        if (result.endsWith(",")) {
            int end = result.lastIndexOf(",");
            result = result.substring(0, end);
        }
        result = StringUtils.stripSeparators(result);
        return result;
    }

    public String getDisplay() {
        return StringUtils.stripSeparators(Build.DISPLAY);
    }

    public String getFingerprint() {
        return StringUtils.stripSeparators(Build.FINGERPRINT);
    }

    public String getHardware() {
        return StringUtils.stripSeparators(Build.HARDWARE);
    }

    public String getHost() {
        return StringUtils.stripSeparators(Build.HOST);
    }

    public String getId() {
        return StringUtils.stripSeparators(Build.ID);
    }

    public String getManufacturer() {
        return StringUtils.stripSeparators(Build.MANUFACTURER);
    }

    public String getProduct() {
        return StringUtils.stripSeparators(Build.PRODUCT);
    }

    /**
     * Below API 26 the Build.SERIAL field is read directly. From API 26 Build.getSerial() is
     * called, but only when READ_PHONE_STATE is granted. A missing permission and a thrown
     * SecurityException both give "unknown".
     */
    @SuppressLint("MissingPermission")
    public String getSerial() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return StringUtils.stripSeparators(Build.SERIAL);
        } else {
            if (PermissionUtils.checkPermission(Manifest.permission.READ_PHONE_STATE, context)) {
                try {
                    return StringUtils.stripSeparators(Build.getSerial());
                } catch (SecurityException e) {
                    MTGLogger.logThrowable(e);
                    return "unknown";
                }
            } else {
                return "unknown";
            }
        }
    }

    public String getTags() {
        return StringUtils.stripSeparators(Build.TAGS);
    }

    public String getBuildType() {
        return StringUtils.stripSeparators(Build.TYPE);
    }

    public String getUser() {
        return StringUtils.stripSeparators(Build.USER);
    }
}
