/*
 * Static helpers for the waiter printer module. They check the wifi connection and show a toast
 * through PrinterToastHelper, pick a self-test print template by paper width, map result codes to
 * error text, merge locally discovered printers into a display list, validate dotted addresses,
 * stop the soft keyboard from appearing on an EditText, and dispatch messages on MessageBus. The
 * methods do not depend on each other except that checkWifiAndShowToast calls isWifiConnected. The
 * only shared state is the two message strings set in the static initializer. Every method first
 * offers the call to PatchProxy and runs its own body only when no redirect is installed.
 */
package com.sankuai.erp.waiter.printer.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.module.printer.R;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.printlib.device.PrinterDeviceManager;
import com.sankuai.erp.printlib.device.bean.PrinterInfo;
import com.sankuai.erp.printlib.status.StatusManager;
import com.sankuai.erp.waiter.printer.CurrentPrinter;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.message.HeartbeatMessage;
import com.sankuai.erp.waiter.printer.message.ReceiptMessage;
import com.sankuai.erp.waiter.printer.ui.view.PrinterToastHelper;
import com.sankuai.message.lib.MessageBus;

import java.lang.reflect.Method;
import java.util.List;

public class PrinterUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text written to the trace log when checkWifiAndShowToast finds no wifi.
     */
    private static String networkErrorMessage;
    /**
     * Text shown to the user through PrinterToastHelper in the same case.
     */
    private static String wifiTipMessage;
    private static final String TAG = PrinterUtils.class.getSimpleName();

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d29a544d150aab1737adae680b439ec7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d29a544d150aab1737adae680b439ec7", new Class[0], Void.TYPE);
        } else {
            networkErrorMessage = "网络异常，wifi未连接";
            wifiTipMessage = "您未连接WiFi，请检查WiFi连接";
        }
    }

    public PrinterUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9962f86cea160134777aefa582b4ae73", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9962f86cea160134777aefa582b4ae73", new Class[0], Void.TYPE);
        }
    }

    /**
     * Checks only the wifi network type, so a device that is online through another network still
     * returns false. It also returns false when the service or the wifi NetworkInfo is
     * unavailable.
     */
    public static boolean isWifiConnected(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8c783366488f3f559cfcfcd71df8a7eb", new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8c783366488f3f559cfcfcd71df8a7eb", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // "connectivity" is Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isConnected();
    }

    /**
     * Returns the same result as isWifiConnected; the log entry and toast happen only when the
     * result is false. The toast reaches the user only if a PrinterToastHelper listener is
     * registered.
     */
    public static boolean checkWifiAndShowToast(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2eba05ecb23af57721e6f18986536e36", new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2eba05ecb23af57721e6f18986536e36", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        boolean isWifiConnected = isWifiConnected(context);
        if (!isWifiConnected) {
            ErpLog.trace(TAG, "[checkWifiAndShowToast]\n" + networkErrorMessage);
            PrinterToastHelper.showToast(wifiTipMessage);
        }
        return isWifiConnected;
    }

    /**
     * Only a width of exactly 58 selects the 58mm asset; any other value, such as 80, 76 or 0,
     * gets the 80mm template.
     */
    public static String getSelfTestTemplate(int paperWidth) {
        String readAssetFile;
        if (PatchProxy.isSupport(new Object[]{new Integer(paperWidth)}, null, changeQuickRedirect, true, "c0d3d5612648c1e81bbcb491d1cc8cc1", new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(paperWidth)}, null, changeQuickRedirect, true, "c0d3d5612648c1e81bbcb491d1cc8cc1", new Class[]{Integer.TYPE}, String.class);
        }
        if (paperWidth == 58) {
            readAssetFile = MoneyUtils.readAssetFile("print_self_test_58mm.xml");
        } else {
            readAssetFile = MoneyUtils.readAssetFile("print_self_test_80mm.xml");
        }
        // If the asset read yields null or empty text, a fixed placeholder string is returned
        // instead, so callers never receive null or an empty string.
        if (TextUtils.isEmpty(readAssetFile)) {
            return "测试数据,未获得模板数据";
        }
        return readAssetFile;
    }

    /**
     * Code -1 and code 100 map to fixed string resources. For code 102 the server message is
     * returned when it is non-empty, and otherwise defaultResId is resolved; any other code yields
     * "". Example: (102, "x") returns "x", (102, null) returns the default resource text, and
     * (200, "x") returns "".
     */
    public static String getErrorMessage(Context context, int code, String message, int defaultResId) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(code), message, new Integer(defaultResId)}, null, changeQuickRedirect, true, "4fa07cd7bf2313e90f5a1d3fa12207a5", new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Integer(code), message, new Integer(defaultResId)}, null, changeQuickRedirect, true, "4fa07cd7bf2313e90f5a1d3fa12207a5", new Class[]{Context.class, Integer.TYPE, String.class, Integer.TYPE}, String.class);
        } else if (code == -1) {
            return context.getResources().getString(R.string.printer_unknow_error);
        } else {
            if (code == 100) {
                return context.getResources().getString(R.string.printer_network_error);
            }
            if (code != 102) {
                return "";
            }
            if (!TextUtils.isEmpty(message)) {
                return message;
            }
            return context.getResources().getString(defaultResId);
        }
    }

    /**
     * Mutates and returns the same list that was passed in. Each printer reported by
     * PrinterDeviceManager becomes a type-2 entry with width 58. The entry is matched against
     * existing items with List.indexOf, so PrinterInfoResult.equals decides what counts as the
     * same printer.
     */
    public static List<PrinterInfoResult> refreshPrinterList(Context context, List<PrinterInfoResult> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, null, changeQuickRedirect, true, "4708d2a983eb6633671dfaf7ca8e3865", new Class[]{Context.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, list}, null, changeQuickRedirect, true, "4708d2a983eb6633671dfaf7ca8e3865", new Class[]{Context.class, List.class}, List.class);
        }
        List<PrinterInfo> printers = null;
        try {
            printers = PrinterDeviceManager.getInstance(context.getApplicationContext()).getPrinters();
        } catch (Exception e) {
            // On failure printers stays null, so no devices are merged, but the footer and sort
            // ranks below are still applied.
            ErpLog.error(TAG);
        }
        if (printers != null && printers.size() > 0) {
            for (PrinterInfo printerInfo : printers) {
                PrinterInfoResult printerInfoResult = new PrinterInfoResult();
                printerInfoResult.puid = printerInfo.address;
                printerInfoResult.name = printerInfo.name;
                printerInfoResult.type = 2;
                printerInfoResult.deviceID = CurrentPrinter.getPrinterName();
                printerInfoResult.width = 58;
                // A printlib PrinterInfo that carries only the device address is built for the
                // status lookup; the fully qualified name keeps it apart from the device-manager
                // PrinterInfo type.
                com.sankuai.erp.printlib.core.PrinterInfo target = new com.sankuai.erp.printlib.core.PrinterInfo();
                target.deviceAddress = printerInfoResult.puid;
                // status is true only when StatusManager.getStatus returns 8 for this address.
                printerInfoResult.status = StatusManager.getStatus(target) == 8;
                int indexOf = list.indexOf(printerInfoResult);
                // An existing entry keeps its other fields; only status and name are refreshed
                // from the device.
                if (indexOf >= 0) {
                    PrinterInfoResult existing = list.get(indexOf);
                    existing.status = printerInfoResult.status;
                    existing.name = printerInfoResult.name;
                } else {
                    list.add(printerInfoResult);
                }
            }
        }
        // A new footer entry of type 100 is appended on every call.
        PrinterInfoResult footer = new PrinterInfoResult();
        footer.type = 100;
        list.add(footer);
        // Assigns rank mSort by type: 0 becomes 0, 2 becomes 1, 1 becomes 2 and 100 becomes 3.
        // Items of any other type keep their previous mSort. No sorting happens here.
        for (PrinterInfoResult item : list) {
            if (item.type == 0) {
                item.mSort = 0;
            } else if (item.type == 2) {
                item.mSort = 1;
            } else if (item.type == 1) {
                item.mSort = 2;
            } else if (item.type == 100) {
                item.mSort = 3;
            }
        }
        return list;
    }

    public static boolean isValidIpAddress(String ipAddress) {
        if (PatchProxy.isSupport(new Object[]{ipAddress}, null, changeQuickRedirect, true, "3eb9eff9a73a57b60589c0213cd24606", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ipAddress}, null, changeQuickRedirect, true, "3eb9eff9a73a57b60589c0213cd24606", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // String.split drops trailing empty strings, so without the endsWith check "1.2.3.4."
        // would split into four valid parts and pass.
        if (TextUtils.isEmpty(ipAddress) || ipAddress.startsWith(".") || ipAddress.endsWith(".")) {
            return false;
        }
        String[] split = ipAddress.split("\\.");
        if (split == null || (split.length != 4 && split.length != 6)) {
            return false;
        }
        for (String part : split) {
            int value = -1;
            try {
                // A part that does not parse, such as the empty part in "1..2.3", keeps value at
                // -1 and fails the range check below.
                value = Integer.parseInt(part);
            } catch (Exception e) {
                ErpLog.error(e);
            }
            if (value < 0 || value > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * On API 10 and lower the input type is set to none. On newer versions the two focus-keyboard
     * setters are called by reflection, each in its own try block, so a missing method is logged
     * and does not stop the other attempt.
     */
    @SuppressLint({"ObsoleteSdkInt"})
    public static void disableSoftInput(EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, null, changeQuickRedirect, true, "c30ec7df8e572d884dd3483cfa0bf5be", new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, null, changeQuickRedirect, true, "c30ec7df8e572d884dd3483cfa0bf5be", new Class[]{EditText.class}, Void.TYPE);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                ErpLog.error(e);
            }
            try {
                Method legacyMethod = EditText.class.getMethod("setSoftInputShownOnFocus", Boolean.TYPE);
                legacyMethod.setAccessible(true);
                legacyMethod.invoke(editText, false);
            } catch (Exception e) {
                ErpLog.error(e);
            }
        }
    }

    /**
     * Dispatches a new ReceiptMessage on MessageBus; this method does not wait for any subscriber.
     */
    public static void postInitMessage() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "720ffe0a81af909bf20dd3bc5b9f0dff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "720ffe0a81af909bf20dd3bc5b9f0dff", new Class[0], Void.TYPE);
        } else {
            MessageBus.dispatch(new ReceiptMessage());
        }
    }

    /**
     * Dispatches a new HeartbeatMessage on MessageBus; this method does not wait for any
     * subscriber.
     */
    public static void postRefreshMessage() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0160cd400615d220b9c758896b262649", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0160cd400615d220b9c758896b262649", new Class[0], Void.TYPE);
        } else {
            MessageBus.dispatch(new HeartbeatMessage());
        }
    }
}
