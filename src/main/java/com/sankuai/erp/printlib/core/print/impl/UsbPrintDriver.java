/*
 * Drives a receipt printer over USB bulk transfers, on top of BasePrinter's status handling. The
 * constructor and connect find the device by matching a vendor/product/device-id (plus serial) key
 * against config.deviceAddress and ask for permission when needed. openDevice then claims
 * interface 0 and picks its output endpoint. isReady, checkStatus and printData all depend on the
 * connection and outEndpoint that openDevice sets, so connect must succeed before they can return
 * true. disconnect clears the connection and sets DISCONNECT, a state that connect will retry;
 * printData wraps the job's content in ESC/POS control bytes and streams them in 1 KB chunks.
 */
package com.sankuai.erp.printlib.core.print.impl;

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

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterConfig;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.print.instruction.EscPosBuilder;
import com.sankuai.erp.printlib.core.util.UsbPrinterChecker;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

/**
 * USB方式打印机驱动，支持ESC格式
 */
public class UsbPrintDriver extends BasePrinter {
    /**
     * Action of the broadcast PendingIntent that connect passes to requestPermission.
     */
    private static final String USB_PERMISSION_ACTION = "com.hang.usb.action.USB_PERMISSION";

    /**
     * 写超时时间，单位毫秒
     */
    private static final int writeTimeoutMs = 1000;


    /**
     * Used by isReady and by every chunk in printData; writeTimeoutMs is used only by checkStatus.
     */
    private static final int bulkTimeoutMs = 1000;
    /**
     * 端点数量
     */
    private static final int expectedEndpointCount = 2;

    /**
     * 缓冲区大小
     */
    private static final int bufferSize = 16 * 1024;

    private UsbManager usbManager;
    private UsbDevice usbDevice;
    /**
     * Null until openDevice succeeds and again after disconnect; isReady and checkStatus return
     * false while it is null.
     */
    private UsbDeviceConnection connection;
    private UsbInterface usbInterface;
    private UsbEndpoint inEndpoint;
    /**
     * Endpoint 1 of interface 0, the target of every write in this class.
     */
    private UsbEndpoint outEndpoint;

    public UsbPrintDriver(Context context, PrinterInfo config) {
        super(context, config);
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Returns null when no matching printer is attached yet; connect repeats the lookup in
        // that case.
        usbDevice = findDevice(config.deviceAddress);
    }


    /**
     * Sends DRAWER_KICK_CMD on the output endpoint and reports ready only when the transfer
     * returns the full command length; a short write, a negative return or a thrown exception all
     * give false.
     */
    @Override
    public boolean isReady() {
        boolean rsp = false;
        if (connection == null) {
            return false;
        }
        try {
            //后续打印前检查
            int returnedLength = connection.bulkTransfer(
                    outEndpoint, DRAWER_KICK_CMD, DRAWER_KICK_CMD.length, bulkTimeoutMs);
            if (DRAWER_KICK_CMD.length == returnedLength) {
                rsp = true;
            }
        } catch (Exception e) {
            ErpLog.error("PTR", "", e);
        }

        return rsp;
    }

    @Override
    public void connect() {
        // Only these four states try to (re)connect; OK is set again, and any other state such as
        // CONNECTING or CONNECTED leaves everything unchanged.
        if (getStatus() == PrintDriverStatus.DISCONNECT || getStatus() == PrintDriverStatus.INIT
                || getStatus() == PrintDriverStatus.FATAL_ERROR
                || getStatus() == PrintDriverStatus.PERMISSION) {

            if (usbDevice == null) {
                usbDevice = findDevice(config.deviceAddress);
                if (usbDevice == null) {
                    ErpLog.error("PTRUSB", "打开USB设备失败" + config.deviceAddress);
                    setStatus(PrintDriverStatus.FATAL_ERROR);
                    return;
                }
            }
            if (usbManager.hasPermission(usbDevice)) {
                //有权限直接连接
                openDevice();
            } else {
                //获取权限
                PendingIntent mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(USB_PERMISSION_ACTION), 0);
                // Permission is granted asynchronously; PERMISSION is one of the states that lets
                // a later connect call retry, and that call takes the hasPermission branch once
                // access is granted.
                usbManager.requestPermission(usbDevice, mPermissionIntent);
                setStatus(PrintDriverStatus.PERMISSION);
            }
        } else if (getStatus() == PrintDriverStatus.OK) {
            //当前状态正常，再次置为OK
            setStatus(PrintDriverStatus.OK);
        }
    }

    /**
     * Probes the link with a bulk write of data using writeTimeoutMs and returns true only when
     * the returned count equals data.length; unlike isReady, an exception from bulkTransfer is not
     * caught here.
     */
    @Override
    public boolean checkStatus() {
        boolean rsp = false;
        if (connection == null) {
            return false;
        }
        //后续打印前检查
        byte[] data = "".getBytes();
        int returnedLen = connection.bulkTransfer(outEndpoint, data, data.length, writeTimeoutMs);
        if (data.length == returnedLen) {
            rsp = true;
        }
        return rsp;
    }

    /**
     * Builds one ESC/POS stream in a fixed order: optional cash-drawer open, page mode, optional
     * position label between new lines, a jobId line or blank line depending on PrinterConfig, the
     * job data passed through parseXml, four feed lines, cut, optional beep, then BYTE_FF. Returns
     * false for a null job or null data, on any short write, or on an exception.
     */
    @Override
    public boolean printData(PrintJob printJob) {
        boolean rsp = true;
        if (printJob == null || printJob.data == null) {
            return false;
        }

        try {

            // 构建ESC指令
            EscPosBuilder builder = new EscPosBuilder();
            // 0.开钱箱
            if (printJob.isOpenBox) {
                builder.appendBytes(EscPosBuilder.OPEN_CASH_DRAWER);
            }
            // 1.切换到页模式
            builder.appendBytes(EscPosBuilder.PAGE_MODE);
            // 2. 标签序号
            if (printJob.isPrintCode) {
                builder.newLine();
                builder.appendBytes(String.valueOf(printJob.position).getBytes());
                builder.newLine();
            }
            // 3. 打印测试标识
            if (PrinterConfig.getEnabled()) {
                builder.appendText("jobId:" + printJob.getId() + "\n");
            } else {
                builder.appendText("     \n");
            }
            // 2.内容
            builder.appendText(parseXml(printJob.data));

            // 4. 走纸
            builder.feedLines(4);
            // 5.切纸
            builder.appendBytes(EscPosBuilder.CUT_PAPER);
            // 7.蜂鸣
            if (printJob.isBizz) {
                builder.appendBytes(EscPosBuilder.BEEP);
            }
            // 6. 结束
            builder.appendBytes(EscPosBuilder.BYTE_FF);


            //发送数据
            byte[] sendBytes = builder.toByteArray();
            ByteArrayInputStream byteStream = new ByteArrayInputStream(sendBytes);
            // Sends in chunks of at most 1024 bytes; for example, a 2500-byte stream goes out as
            // 1024, 1024 and 452.
            byte[] tmp = new byte[1024];
            int readLen = 0;
            while ((readLen = byteStream.read(tmp)) > 0) {
                int writeLen = connection.bulkTransfer(outEndpoint, tmp, readLen, bulkTimeoutMs);
                // A short write marks the job failed but the loop goes on with the next chunk;
                // only a return of -1 stops sending.
                if (writeLen != readLen) {
                    rsp = false;
                    ErpLog.error("PTRUSB", "usb write failed，want len=：" + sendBytes.length + " actual=" + writeLen);

                    if (writeLen == -1) {
                        //USB出现异常，退出，不再进行
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ErpLog.error("PTR", "", e);
            rsp = false;
        }

        return rsp;

    }

    /**
     * Always reports success; the outcome of a job is carried only by printData's return value.
     */
    @Override
    public boolean checkPrintResult() {
        return true;
    }


    /**
     * Releases the claimed interface before closing the connection, logging and swallowing each
     * step's exceptions so the fields are still cleared; when connection is already null nothing
     * happens and the status is left as it is.
     */
    @Override
    public void disconnect() {
        if (connection != null) {
            if (usbInterface != null) {
                try {
                    connection.releaseInterface(usbInterface);
                } catch (Exception e) {
                    ErpLog.error("PTR", "", e);
                }
                usbInterface = null;
            }
            try {
                connection.close();
            } catch (Exception e) {
                ErpLog.error("PTR", "", e);
            }
            connection = null;
            setStatus(PrintDriverStatus.DISCONNECT);
        }
    }


    /**
     * Scans the attached devices, skipping those UsbPrinterChecker rejects, and returns the first
     * whose key equals address; returns null when the list is empty or nothing matches.
     */
    private UsbDevice findDevice(String address) {
        HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        if (CollectionUtils.isEmpty(deviceList)) {
            return null;
        }
        for (UsbDevice device : deviceList.values()) {
            if (!UsbPrinterChecker.isPrinterDevice(device)) {
                continue;
            }
            if (TextUtils.equals(address, buildDeviceKey(device))) {
                return device;
            }
        }
        return null;
    }

    /**
     * Builds "/vendor/product/deviceId" plus "/serial" when available; for example, vendor 1155,
     * product 22304, device 1002 and serial "A1" give "/1155/22304/1002/A1". config.deviceAddress
     * must use the same format or findDevice never matches.
     */
    private static String buildDeviceKey(UsbDevice device) {
        if (device == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("/").append(device.getVendorId())
                .append("/").append(device.getProductId())
                .append("/").append(device.getDeviceId());

        // KITKAT_WATCH is API 20, so the serial is added only from API 21, where getSerialNumber
        // exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH &&
                device.getSerialNumber() != null) {
            sb.append("/").append(String.valueOf(device.getSerialNumber()));
        }

        return sb.toString();
    }

    /**
     * 连接打印机
     */
    private void openDevice() {
        setStatus(PrintDriverStatus.CONNECTING);
        ErpLog.debug("PTRUSB", "USB设备打开" + config.deviceAddress);
        //连接设备，准备工作
        connection = usbManager.openDevice(usbDevice);
        // Interface 0 is always used, and it is read before connection is checked for null.
        usbInterface = usbDevice.getInterface(0);
        if (connection != null) {
            // force=true lets the claim detach a kernel driver that holds the interface; a false
            // result is treated as missing permission.
            if (connection.claimInterface(usbInterface, true)) {
                //检查端点的数目是否正确
                if (usbInterface.getEndpointCount() == expectedEndpointCount) {
                    // Endpoints are taken by index without checking their direction: 0 becomes
                    // inEndpoint and 1 becomes outEndpoint.
                    inEndpoint = usbInterface.getEndpoint(0);
                    outEndpoint = usbInterface.getEndpoint(1);
                    ErpLog.debug("PTR", "USB设备连接线程启动" + config.deviceAddress);
                    // After a 500 ms pause the status passes through CONNECTED before it settles
                    // on OK.
                    ThreadUtil.sleep(500L);
                    setStatus(PrintDriverStatus.CONNECTED);
                    setStatus(PrintDriverStatus.OK);
                } else {
                    // A wrong endpoint count gives FATAL_ERROR, one of the states from which
                    // connect will try again.
                    setStatus(PrintDriverStatus.FATAL_ERROR);
                    connection.close();
                }
            } else {
                ErpLog.error("PTRUSB", "USB设备缺少权限" + config.deviceAddress);
                setStatus(PrintDriverStatus.PERMISSION);
                connection.close();
            }
        } else {
            ErpLog.error("PTRUSB", "打开USB设备失败" + config.deviceAddress);
            setStatus(PrintDriverStatus.FATAL_ERROR);
        }
    }

}
