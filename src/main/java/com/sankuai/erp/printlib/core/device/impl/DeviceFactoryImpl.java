/*
 * Builds a PrintDevice from a printer config by classifying its address string and, for network
 * addresses, choosing a class by device name. detectType is rerun for each branch test; it depends
 * only on the address, so every call gives the same answer. A BLUETOOTH classification matches no
 * branch, so the method returns null and callers must handle a null device.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.device.DeviceFactory;
import com.sankuai.erp.printlib.core.device.PrintDevice;

import java.text.MessageFormat;

public class DeviceFactoryImpl implements DeviceFactory {
    private static final String TYPE_NETWORK = "NETWORK";
    private static final String TYPE_USB = "USB";
    private static final String TYPE_BLUETOOTH = "BLUETOOTH";
    private static final String TYPE_SUNMI_T1 = "SUNMI_T1";
    private static final String TYPE_SUNMI_V1 = "SUNMI_V1";
    private static final String TYPE_POS = "MT_POS";
    /**
     * Pos设备的Mac地址
     */
    private static final String POS_MAC = "00:01:02:03:0A:0B";

    @Override
    public PrintDevice createDevice(Context context, PrinterInfo printerInfo) {
        PrintDevice device = null;
        //使用不同的PrintDevice 实现类去封装打印机的信息和状态
        if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), TYPE_NETWORK)) {
            // Name checks run in order. An empty or null name gives DefaultPrintDevice, the first
            // matching brand substring wins after that, and an unrecognised name also gets
            // DefaultPrintDevice.
            if (TextUtils.isEmpty(printerInfo.deviceName)) {
                //未知打印机品牌
                device = new DefaultPrintDevice(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建未知品牌打印机", printerInfo.deviceAddress));
            } else if (printerInfo.deviceName.contains("佳博")) {
                device = new JiaboPrintDevice(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", printerInfo.deviceAddress, printerInfo.deviceName));
            } else if (printerInfo.deviceName.contains("思普瑞特")) {
                device = new NetworkPrintDevice(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", printerInfo.deviceAddress, printerInfo.deviceName));
            } else {
                device = new DefaultPrintDevice(context, printerInfo);
                ErpLog.debug("PTR", MessageFormat.format("打印机ID{0}，创建{1}打印机", printerInfo.deviceAddress, printerInfo.deviceName));
            }
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), TYPE_USB)) {
            //usb设备
            device = new UsbPrintDevice(context, printerInfo);
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), TYPE_SUNMI_T1)) {
            //T1处理
            device = new SunmiT1Device(context, printerInfo);
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), TYPE_SUNMI_V1)) {
            //V1处理
            device = new SunmiV1Device(context, printerInfo);
        } else if (ObjectUtils.nullSafeEquals(detectType(printerInfo.deviceAddress), TYPE_POS)) {
            //Pos处理
            device = new BuiltInPosDevice(context, printerInfo);
        }
        return device;
    }

    /**
     * 根据设备地址来区分类型
     *
     * @return 设备类型
     */
    private String detectType(String deviceAddress) {
        // Order matters here: POS_MAC contains colons and would otherwise be classed NETWORK. A
        // null address passes this test but throws on startsWith below.
        if (TextUtils.equals(deviceAddress, POS_MAC)) {
            return TYPE_POS;
        } else if (deviceAddress.startsWith("/")) {
            // A leading slash matches the "/vendor/product/id" form that UsbPrintDevice builds,
            // e.g. "/1234/5678/1002".
            return TYPE_USB;
        } else if (deviceAddress.contains(":")) {
            return TYPE_NETWORK;
        } else if (deviceAddress.contains("T1")) {
            return TYPE_SUNMI_T1;
        } else if (deviceAddress.contains("V1")) {
            return TYPE_SUNMI_V1;
        } else {
            // Fallback for everything else, such as "ABC". createDevice has no branch for it and
            // returns null.
            return TYPE_BLUETOOTH;
        }
    }
}
