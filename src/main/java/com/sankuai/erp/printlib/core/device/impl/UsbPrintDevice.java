/*
 * Represents a USB printer found by matching the configured address against the devices currently
 * attached. The constructor looks the device up once through UsbManager. getType reports online
 * only if that lookup found a device, so later plugging or unplugging shows up only in a new
 * instance.
 */
package com.sankuai.erp.printlib.core.device.impl;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.util.UsbPrinterChecker;

import java.util.HashMap;

public class UsbPrintDevice extends BasePrintDevice {

    private static final String USB_PERMISSION_ACTION = "com.hang.usb.action.USB_PERMISSION";

    /**
     * USB超时时间
     */
    private static final int OPEN_TIMEOUT_MS = 1000;
    private static final int TRANSFER_TIMEOUT_MS = 1000;
    /**
     * 使interface独占
     */
    private static final int INTERFACE_CLAIM_FLAG = 2;
    /**
     * 最大包大小
     */
    private static final int MAX_PACKET_SIZE = 16 * 1024;

    private UsbDevice usbDevice;
    private UsbManager usbManager;
    private UsbDeviceConnection connection;
    //打印机设备interface
    private UsbInterface usbInterface;
    //输入输出节点
    private UsbEndpoint readEndpoint;
    private UsbEndpoint writeEndpoint;


    public UsbPrintDevice(Context context, PrinterInfo config) {
        super(context, config);
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Needs usbManager assigned first, because findDevice reads it.
        this.usbDevice = findDevice(config.deviceAddress);
    }

    @Override
    public int getType() {
        if (this.usbDevice == null) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 根据地址找设备
     *
     * @param deviceAddress 设备地址
     * @return 找到的设备，未找到返回null
     */
    private UsbDevice findDevice(String deviceAddress) {
        UsbDevice usbDevice = null;
        // Returns the first attached device that passes UsbPrinterChecker and whose built address
        // equals deviceAddress exactly. An empty device list or no match gives null.
        HashMap<String, UsbDevice> deviceList = this.usbManager.getDeviceList();
        if (!CollectionUtils.isEmpty(deviceList)) {
            for (UsbDevice device : deviceList.values()) {
                if (UsbPrinterChecker.isPrinterDevice(device) && TextUtils.equals(deviceAddress, buildDeviceAddress(device))) {
                    usbDevice = device;
                    break;
                }
            }
        }
        return usbDevice;
    }

    private static String buildDeviceAddress(UsbDevice device) {
        if (device == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Builds "/vendor/product/deviceId": vendor 1234, product 5678 and id 1002 give
        // "/1234/5678/1002". The leading slash is what DeviceFactoryImpl uses to class an address
        // as USB.
        builder.append("/").append(device.getVendorId()).append("/")
                .append(device.getProductId()).append("/").append(device.getDeviceId());
        // The serial is appended only above KITKAT_WATCH and only when non-null, so the same
        // printer can yield "/1234/5678/1002/SN1" there. A stored address must match the form
        // produced on the running system.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && device.getSerialNumber() != null) {
            builder.append("/").append(device.getSerialNumber());
        }
        return builder.toString();
    }
}
