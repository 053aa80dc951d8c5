/*
 * Keeps the main POS connection settings for the waiter device: the local server IP and the main
 * POS device info text are stored under fixed SharedPreferences keys, and getDeviceInfo parses the
 * stored text as JSON into a DeviceInfo. isValidIp checks a dotted IPv4 string by splitting it and
 * passing the four parts through isValidIpSegments, which calls isValidIpSegment on each.
 * isWifiConnected reads Wi-Fi state from ConnectivityManager, and checkWifiAndShowToast adds a log
 * and a toast when it is off. All methods are static and defer to a PatchProxy patch on
 * changeQuickRedirect when one is registered.
 */
package com.sankuai.erp.waiter.localServer;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.WaiterContext;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.widget.ToastUtils;

import sankuai.erp.actions.scan.DeviceInfo;

public class LocalServerUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "LocalServerUtil";

    public LocalServerUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "cb67bce28fc02cfffe887ca500111705", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb67bce28fc02cfffe887ca500111705", new Class[0], Void.TYPE);
        }
    }

    public static void setMainPosDevInfo(String devInfo) {
        if (PatchProxy.isSupport(new Object[]{devInfo}, null, changeQuickRedirect, true, "c76e0fda51bd36d525315e1f9cdca814", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{devInfo}, null, changeQuickRedirect, true, "c76e0fda51bd36d525315e1f9cdca814", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background; getMainPosDevInfo and getDeviceInfo read this same key.
        SharedPreferences.Editor passEdit = WaiterContext.getInstance().getEditor();
        passEdit.putString("SP_KEY_MAIN_POS_DEV_INFO", devInfo);
        passEdit.apply();
    }

    public static void setLocalServerIp(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "01c4be8f73ee1ce904d1df8f0e2a39f3", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "01c4be8f73ee1ce904d1df8f0e2a39f3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Stored under the key getLocalServerIp reads; apply() makes the value visible in memory
        // at once and saves it asynchronously.
        SharedPreferences.Editor passEdit = WaiterContext.getInstance().getEditor();
        passEdit.putString("local_server_ip", ip);
        passEdit.apply();
    }

    public static String getLocalServerIp() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7467343b2ea84ef81fbec34863a50657", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7467343b2ea84ef81fbec34863a50657", new Class[0], String.class);
        }
        SharedPreferences sp = WaiterContext.getInstance().getSharedPreferences();
        // Returns null when no address has been saved yet, so callers must handle an unset server
        // address.
        if (!sp.contains("local_server_ip")) {
            return null;
        }
        return sp.getString("local_server_ip", null);
    }

    public static String getMainPosDevInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a17ed49b0580db9f226a276e1acfe6f", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a17ed49b0580db9f226a276e1acfe6f", new Class[0], String.class);
        }
        SharedPreferences mainPosDevInfoSP = WaiterContext.getInstance().getSharedPreferences();
        if (!mainPosDevInfoSP.contains("SP_KEY_MAIN_POS_DEV_INFO")) {
            return null;
        }
        return mainPosDevInfoSP.getString("SP_KEY_MAIN_POS_DEV_INFO", null);
    }

    public static DeviceInfo getDeviceInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "883b6a609720342f6e1df388cb2946a6", new Class[0], DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "883b6a609720342f6e1df388cb2946a6", new Class[0], DeviceInfo.class);
        }
        try {
            // Any exception thrown while parsing the stored text, such as from malformed JSON, is
            // caught and turned into null, so callers get null instead of an exception.
            return JsonUtils.fromJson(getMainPosDevInfo(), DeviceInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isValidIp(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, changeQuickRedirect, true, "2f331953c337060e697aade538755094", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ip}, null, changeQuickRedirect, true, "2f331953c337060e697aade538755094", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (TextUtils.isEmpty(ip)) {
            return false;
        } else {
            String[] IpSlice = ip.split("\\.", -1);
            // Exactly four parts are required; "1.2.3" (three) or "1.2.3.4.5" (five) fail before
            // any number is parsed.
            if (IpSlice.length != 4 || !isValidIpSegments(IpSlice[0], IpSlice[1], IpSlice[2], IpSlice[3])) {
                return false;
            }
            return true;
        }
    }

    public static boolean isValidIpSegments(String leftSegment, String rightSegment, String extLeft, String root) {
        if (PatchProxy.isSupport(new Object[]{leftSegment, rightSegment, extLeft, root}, null, changeQuickRedirect, true, "b1c56dbe55763276e6aed3ca453dd41b", new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{leftSegment, rightSegment, extLeft, root}, null, changeQuickRedirect, true, "b1c56dbe55763276e6aed3ca453dd41b", new Class[]{String.class, String.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // Stops at the first segment out of range, and all four must pass for true; for example
        // "10", "0", "0", "256" fails on the last.
        if (!isValidIpSegment(leftSegment) || !isValidIpSegment(rightSegment) || !isValidIpSegment(extLeft) || !isValidIpSegment(root)) {
            return false;
        }
        return true;
    }

    // A segment is valid when it parses to an integer in 0..255.
    public static boolean isValidIpSegment(String segment) {
        if (PatchProxy.isSupport(new Object[]{segment}, null, changeQuickRedirect, true, "501266f18e94aac57c24b274fbc4aba7", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{segment}, null, changeQuickRedirect, true, "501266f18e94aac57c24b274fbc4aba7", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // -1 is the fallback for text that does not parse, and the range check rejects it like any
        // out-of-range number; "255" passes, while "256" and "-3" fail.
        int intSeg = StringUtil.parseIntOrDefault(segment, -1);
        if (intSeg < 0 || intSeg > 255) {
            return false;
        }
        return true;
    }

    public static boolean isWifiConnected() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f1ff40e1704f4bcc1a616f8aed4693f", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f1ff40e1704f4bcc1a616f8aed4693f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // "connectivity" is the system service name for ConnectivityManager.
        ConnectivityManager connMgr = (ConnectivityManager) WaiterApplication.getInstance().getSystemService("connectivity");
        if (connMgr != null) {
            // getNetworkInfo can return null, for instance on a device without Wi-Fi, which counts
            // as not connected, as does a missing ConnectivityManager.
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiInfo != null && wifiInfo.isConnected();
        }
        return false;
    }

    public static boolean checkWifiAndShowToast() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5667d27ef92da4119815f577804b4f8a", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5667d27ef92da4119815f577804b4f8a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        boolean isWifi = isWifiConnected();
        // Logs and shows the toast only when Wi-Fi is off; the returned flag lets the caller stop
        // its network step in that case.
        if (!isWifi) {
            Logger.trace(TAG, "[checkWifiAndShowToast]\n网络异常，wifi未连接");
            ToastUtils.showToast("您未连接WiFi，请检查WiFi连接");
        }
        return isWifi;
    }
}
