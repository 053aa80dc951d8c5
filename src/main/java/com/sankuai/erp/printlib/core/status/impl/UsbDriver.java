/*
 * Tracks a USB printer by finding the attached device whose key matches the configured address,
 * getting permission for it, and claiming its first interface. connect uses the current status to
 * decide whether to look the device up again, request permission, or open it. openDevice moves the
 * status through CONNECTING to OK, or ends at FATAL_ERROR or PERMISSION. disconnect releases the
 * interface and closes the connection. The fields keep the device, connection, interface and
 * endpoints between these calls.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.util.UsbPrinterChecker;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;

public class UsbDriver extends BaseStatusDriver {
    public static ChangeQuickRedirect redirect;
    /**
     * Action of the broadcast that carries the result of the permission request made in connect.
     */
    private static final String ACTION_USB_PERMISSION = "com.hang.usb.action.USB_PERMISSION";
    private static final int CONNECT_TIMEOUT_MS = 1000;
    private static final int IO_TIMEOUT_MS = 1000;
    private static final int ENDPOINT_COUNT = 2;
    private static final int BUFFER_SIZE = 16384;
    private UsbManager usbManager;
    private UsbDevice usbDevice;
    private UsbEndpoint outEndpoint;
    /**
     * Set only after an interface with exactly two endpoints is claimed: endpoint 0 becomes the
     * input and endpoint 1 the output.
     */
    private UsbEndpoint inEndpoint;
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;

    public UsbDriver(Context context, PrinterInfo config) {
        super(context, config);
        if (PatchProxy.isSupportConstructor(new Object[]{context, config}, this, redirect, false, "919f0b4c2b3e8a0a91866aa5dd74ea94", new Class[]{Context.class, PrinterInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, redirect, false, "919f0b4c2b3e8a0a91866aa5dd74ea94", new Class[]{Context.class, PrinterInfo.class}, Void.TYPE);
            return;
        }
        // "usb" is the value of Context.USB_SERVICE.
        this.usbManager = (UsbManager) context.getSystemService("usb");
        // The device is first looked up here. If the printer is not attached when this driver is
        // built, connect() looks it up again.
        this.usbDevice = findDevice(config.deviceAddress);
    }

    @Override // com.sankuai.erp.printlib.core.status.impl.BaseStatusDriver, com.sankuai.erp.printlib.core.status.StatusDriver
    public void connect() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "249c1763dc56767f5e6f13820484af4c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "249c1763dc56767f5e6f13820484af4c", new Class[0], Void.TYPE);
        } else if (getStatus() == PrintDriverStatus.DISCONNECT || getStatus() == PrintDriverStatus.INIT || getStatus() == PrintDriverStatus.FATAL_ERROR || getStatus() == PrintDriverStatus.PERMISSION) {
            if (this.usbDevice == null) {
                this.usbDevice = findDevice(this.config.deviceAddress);
            }
            // Still null after the second lookup means no attached printer has a matching key.
            if (this.usbDevice == null) {
                ErpLog.error("PTRUSB", "USB设备未找到" + this.config.deviceAddress);
                setStatus(PrintDriverStatus.DISCONNECT);
                return;
            }
            // If permission is already granted, the device is opened at once. Otherwise permission
            // is requested and the status becomes PERMISSION, a status from which a later connect
            // call tries again.
            if (this.usbManager.hasPermission(this.usbDevice)) {
                ErpLog.debug("PTR", MessageFormat.format("{0}具有权限，直接链接", this.config.deviceAddress));
                openDevice();
            } else {
                this.usbManager.requestPermission(this.usbDevice, PendingIntent.getBroadcast(this.context, 0, new Intent(ACTION_USB_PERMISSION), 0));
                setStatus(PrintDriverStatus.PERMISSION);
                ErpLog.debug("PTR", MessageFormat.format("{0}缺少权限，需要申请权限", this.config.deviceAddress));
            }
        } else if (getStatus() == PrintDriverStatus.OK) {
            // Setting OK again leaves the open connection untouched.
            setStatus(PrintDriverStatus.OK);
            ErpLog.debug("PTR", MessageFormat.format("{0}已经可以工作的状态", this.config.deviceAddress));
        }
    }

    @Override // com.sankuai.erp.printlib.core.status.impl.BaseStatusDriver, com.sankuai.erp.printlib.core.status.StatusDriver
    public void disconnect() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "336cc5c296e3f574b478f702e10655e2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "336cc5c296e3f574b478f702e10655e2", new Class[0], Void.TYPE);
            return;
        }
        // The interface is released before the connection is closed. Each step's exception is only
        // logged, so the handles are cleared and the status ends as DISCONNECT even if a step
        // fails.
        if (this.connection != null) {
            if (this.usbInterface != null) {
                try {
                    this.connection.releaseInterface(this.usbInterface);
                } catch (Exception e) {
                    ErpLog.error("PTR", "", e);
                }
                this.usbInterface = null;
            }
            try {
                this.connection.close();
            } catch (Exception e2) {
                ErpLog.error("PTR", "", e2);
            }
            this.connection = null;
        }
        ErpLog.debug("PTRUSB", "USB打印机设备断开" + this.config.deviceAddress);
        setStatus(PrintDriverStatus.DISCONNECT);
    }

    /**
     * Returns the first attached device that UsbPrinterChecker accepts as a printer and whose
     * buildDeviceKey result equals address. Returns null when no devices are attached or none
     * match.
     */
    private UsbDevice findDevice(String address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, redirect, false, "4cb9b24683e31f0a4968eaef6c4c38ae", new Class[]{String.class}, UsbDevice.class)) {
            return (UsbDevice) PatchProxy.accessDispatch(new Object[]{address}, this, redirect, false, "4cb9b24683e31f0a4968eaef6c4c38ae", new Class[]{String.class}, UsbDevice.class);
        }
        HashMap<String, UsbDevice> deviceHashMap = this.usbManager.getDeviceList();
        if (CollectionUtils.isEmpty(deviceHashMap)) {
            return null;
        }
        Iterator<UsbDevice> it = deviceHashMap.values().iterator();
        while (it.hasNext()) {
            UsbDevice usbDevice = it.next();
            if (UsbPrinterChecker.isPrinterDevice(usbDevice) && TextUtils.equals(address, buildDeviceKey(usbDevice))) {
                return usbDevice;
            }
        }
        return null;
    }

    /**
     * Builds "/vendorId/productId/deviceId", plus "/serial" when a serial number is available. For
     * example, vendor 1208, product 514, device 1002 and serial "A1" give "/1208/514/1002/A1". The
     * leading slash is what DriverFactory.detectType uses to class an address as USB.
     */
    private static String buildDeviceKey(UsbDevice device) {
        if (PatchProxy.isSupport(new Object[]{device}, null, redirect, true, "8db719539c0a6a332348053a6876a609", new Class[]{UsbDevice.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{device}, null, redirect, true, "8db719539c0a6a332348053a6876a609", new Class[]{UsbDevice.class}, String.class);
        } else if (device == null) {
            return null;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("/").append(device.getVendorId());
            stringBuilder.append("/").append(device.getProductId());
            stringBuilder.append("/").append(device.getDeviceId());
            // getSerialNumber exists from API 21, the first level above KITKAT_WATCH, so older
            // devices get the three-part key.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && device.getSerialNumber() != null) {
                stringBuilder.append("/").append(String.valueOf(device.getSerialNumber()));
            }
            return stringBuilder.toString();
        }
    }

    private void openDevice() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "aba3824dc1a376e4140f748ca1b04a50", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "aba3824dc1a376e4140f748ca1b04a50", new Class[0], Void.TYPE);
            return;
        }
        // CONNECTING is set before the open so that the attempt is visible while it is in
        // progress.
        setStatus(PrintDriverStatus.CONNECTING);
        ErpLog.debug("PTRUSB", "USB设备打开" + this.config.deviceAddress);
        this.connection = this.usbManager.openDevice(this.usbDevice);
        // Only interface 0 is used. It is fetched before the null check on connection, so the
        // device must expose at least one interface.
        this.usbInterface = this.usbDevice.getInterface(0);
        if (this.connection == null) {
            ErpLog.error("PTRUSB", "打开USB设备失败" + this.config.deviceAddress);
            setStatus(PrintDriverStatus.FATAL_ERROR);
        } else if (this.connection.claimInterface(this.usbInterface, true)) {
            // An interface without exactly two endpoints gives FATAL_ERROR and the connection is
            // closed. A later connect tries again, because FATAL_ERROR is accepted there.
            if (this.usbInterface.getEndpointCount() == 2) {
                this.inEndpoint = this.usbInterface.getEndpoint(0);
                this.outEndpoint = this.usbInterface.getEndpoint(1);
                ErpLog.debug("PTR", "USB设备连接线程启动" + this.config.deviceAddress);
                // Waits 500 ms, then sets CONNECTED and immediately replaces it with OK.
                ThreadUtil.sleep(500L);
                setStatus(PrintDriverStatus.CONNECTED);
                setStatus(PrintDriverStatus.OK);
                return;
            }
            setStatus(PrintDriverStatus.FATAL_ERROR);
            this.connection.close();
        } else {
            // A failed claim is reported as PERMISSION, so connect will request permission again
            // on its next call.
            ErpLog.error("PTRUSB", "USB设备缺少权限" + this.config.deviceAddress);
            setStatus(PrintDriverStatus.PERMISSION);
            this.connection.close();
        }
    }
}
