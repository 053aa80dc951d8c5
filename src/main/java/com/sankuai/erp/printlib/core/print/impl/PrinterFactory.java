/*
 * Picks a print driver for a configured printer by sorting its device address into a protocol type
 * and, for network printers, by looking for brand strings in the device name. createTask runs
 * resolveType on config.deviceAddress and compares the result with each type constant in turn. The
 * first match builds its driver from the same context and config. An empty address resolves to
 * null and matches no branch, and so does an address that resolves to TYPE_BLUETOOTH, since no
 * branch tests for it. Either way createTask returns null, so callers must handle a null result.
 */
package com.sankuai.erp.printlib.core.print.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.print.PrintFilter;
import com.sankuai.erp.printlib.core.print.PrintTaskFactory;

import java.text.MessageFormat;

/**
 * 打印任务的工厂类
 *
 */
public class PrinterFactory implements PrintTaskFactory {
    /**
     * Matched by exact string equality before the colon test in resolveType, so this address
     * resolves to MT_POS rather than NETWORK even though it contains colons.
     */
    private static final String MT_POS_ADDRESS = "00:01:02:03:0A:0B";
    private static final String TYPE_NETWORK = "NETWORK";
    private static final String TYPE_USB = "USB";
    private static final String TYPE_BLUETOOTH = "BLUETOOTH";
    private static final String TYPE_SUNMI_T1 = "SUNMI_T1";
    private static final String TYPE_SUNMI_V1 = "SUNMI_V1";
    private static final String TYPE_MT_POS = "MT_POS";

    public PrinterFactory() {

    }

    @Override
    public PrintFilter createTask(Context context, PrinterInfo config) {
        PrintFilter task = null;
        // Network devices are split by name: an empty name, or a name holding neither brand
        // string, gets the plain SocketPrinter, while each brand substring gets its own subclass;
        // if a name holds both, the first test wins.
        if (ObjectUtils.nullSafeEquals(resolveType(config.deviceAddress), TYPE_NETWORK)) {
            if (TextUtils.isEmpty(config.deviceName)) {
                task = new SocketPrinter(context, config);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建未知品牌打印机", config.deviceAddress));
            } else if (config.deviceName.contains("佳博")) {
                task = new SocketStatusPrinter(context, config);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", config.deviceAddress, config.deviceName));
            } else if (config.deviceName.contains("思普瑞特")) {
                task = new SprtPrinter(context, config);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", config.deviceAddress, config.deviceName));
            } else {
                task = new SocketPrinter(context, config);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", config.deviceAddress, config.deviceName));
            }
        } else if (ObjectUtils.nullSafeEquals(resolveType(config.deviceAddress), TYPE_USB)) {
            task = new UsbPrintDriver(context, config);
        } else if (ObjectUtils.nullSafeEquals(resolveType(config.deviceAddress), TYPE_SUNMI_T1)) {
            task = new SunmiPrinter(context, config);
        } else if (ObjectUtils.nullSafeEquals(resolveType(config.deviceAddress), TYPE_SUNMI_V1)) {
            task = new SunmiV1Printer(context, config);
        } else if (ObjectUtils.nullSafeEquals(resolveType(config.deviceAddress), TYPE_MT_POS)) {
            task = new BluetoothPrinter(context, config);
        }
        return task;
    }

    /**
     * 通过地址解析打印机协议类型
     */
    private String resolveType(String address) {
        // Tests run in a fixed order and the first hit wins: a path starting with "/" is USB even
        // if it contains ":", any other string with ":" is NETWORK, a string containing both "T1"
        // and "V1" is SUNMI_T1, and whatever is left is BLUETOOTH.
        if (TextUtils.isEmpty(address)) {
            return null;
        } else if (TextUtils.equals(address, MT_POS_ADDRESS)) {
            return TYPE_MT_POS;
        } else if (address.startsWith("/")) {
            return TYPE_USB;
        } else if (address.contains(":")) {
            return TYPE_NETWORK;
        } else if (address.contains("T1")) {
            return TYPE_SUNMI_T1;
        } else if (address.contains("V1")) {
            return TYPE_SUNMI_V1;
        } else {
            return TYPE_BLUETOOTH;
        }

    }
}
