/*
 * Picks a status-polling driver for a printer from the form of its device address and, for network
 * printers, from text in its device name. createDriver asks detectType to classify the address and
 * maps each class to one driver type; for network printers it also checks two brand substrings in
 * deviceName. An address classed as BLUETOOTH matches no branch, so null is returned for it. Apart
 * from the shared patch hook field, the class keeps no state, so one instance can serve every
 * printer.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.status.StatusDriver;
import com.sankuai.erp.printlib.core.status.StatusDriverFactory;

import java.text.MessageFormat;

public class DriverFactory implements StatusDriverFactory {
    public static ChangeQuickRedirect redirect;
    /**
     * This exact address is checked before every other rule in detectType. Even though it contains
     * colons, it is classed as MT_POS and not as NETWORK.
     */
    private static final String MT_POS_ADDRESS = "00:01:02:03:0A:0B";
    private static final String USB_TYPE = "USB";
    private static final String NETWORK_TYPE = "NETWORK";
    private static final String BLUETOOTH_TYPE = "BLUETOOTH";
    private static final String SUNMI_T1_TYPE = "SUNMI_T1";
    private static final String SUNMI_V1_TYPE = "SUNMI_V1";
    private static final String MT_POS_TYPE = "MT_POS";

    public DriverFactory() {
        // When a hot patch is registered through redirect, the call is forwarded to it; the
        // constructor has no other work.
        if (PatchProxy.isSupportConstructor(new Object[0], this, redirect, false, "d68eb778cc34c7149b2a13a80c4b9d56", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d68eb778cc34c7149b2a13a80c4b9d56", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.printlib.core.status.StatusDriverFactory
    public StatusDriver createDriver(Context context, PrinterInfo printerInfo) {
        // When a patch is registered for this method, its result is returned and the selection
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, printerInfo}, this, redirect, false, "1961ceb4cd975c5d90f3d6b2d30add8b", new Class[]{Context.class, PrinterInfo.class}, StatusDriver.class)) {
            return (StatusDriver) PatchProxy.accessDispatch(new Object[]{context, printerInfo}, this, redirect, false, "1961ceb4cd975c5d90f3d6b2d30add8b", new Class[]{Context.class, PrinterInfo.class}, StatusDriver.class);
        }
        // Stays null for an address classed as BLUETOOTH, because no branch below handles that
        // type.
        StatusDriver printDriver = null;
        // detectType is called again in each else-if. It has no side effects, so every call gives
        // the same class. A network printer whose name is empty or null, or matches neither brand
        // substring, falls back to the generic SocketStatusDriver.
        if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), NETWORK_TYPE)) {
            if (TextUtils.isEmpty(printerInfo.deviceName)) {
                printDriver = new SocketStatusDriver(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建未知品牌打印机", printerInfo.deviceAddress));
            } else if (printerInfo.deviceName.contains("佳博")) {
                printDriver = new NetworkStatusDriver(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", printerInfo.deviceAddress, printerInfo.deviceName));
            } else if (printerInfo.deviceName.contains("思普瑞特")) {
                printDriver = new NetworkDriver(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", printerInfo.deviceAddress, printerInfo.deviceName));
            } else {
                printDriver = new SocketStatusDriver(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", printerInfo.deviceAddress, printerInfo.deviceName));
            }
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), USB_TYPE)) {
            printDriver = new UsbDriver(context, printerInfo);
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), SUNMI_T1_TYPE)) {
            printDriver = new SUNMIAIDLDriver(context, printerInfo);
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), SUNMI_V1_TYPE)) {
            printDriver = new SunmiV1Driver(context, printerInfo);
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), MT_POS_TYPE)) {
            printDriver = new MtPosDriver(context, printerInfo);
        }
        return printDriver;
    }

    /**
     * Rules are tried in order and the first match wins: the fixed address, a leading slash, any
     * colon, "T1", "V1", and otherwise BLUETOOTH. For example, "/1208/514/1002" gives USB,
     * matching the key form UsbDriver builds, and "host:9100" gives NETWORK. The address must not
     * be null: TextUtils.equals accepts null, but startsWith then throws NullPointerException.
     */
    private String detectType(String address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, redirect, false, "acbc18128ce97c8510346762c4b9a002", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{address}, this, redirect, false, "acbc18128ce97c8510346762c4b9a002", new Class[]{String.class}, String.class);
        } else if (TextUtils.equals(address, MT_POS_ADDRESS)) {
            return MT_POS_TYPE;
        } else {
            if (address.startsWith("/")) {
                return USB_TYPE;
            }
            if (address.contains(":")) {
                return NETWORK_TYPE;
            }
            // An address containing both "T1" and "V1" is classed as SUNMI_T1, because this check
            // comes first.
            if (address.contains("T1")) {
                return SUNMI_T1_TYPE;
            }
            return address.contains("V1") ? SUNMI_V1_TYPE : BLUETOOTH_TYPE;
        }
    }
}
