/*
 * Tracks the status of a SUNMI built-in printer through its AIDL service and its status
 * broadcasts. connect registers a receiver for five printer actions, marks the driver CONNECTING,
 * and requests the IWoyouService from SunmiPrinterConnector; when the service arrives, printerInit
 * is called with a callback that sets OK or DISCONNECT. The receiver maps each broadcast to a
 * status and then notifies listeners, while the init callback only sets the status. disconnect
 * unregisters the receiver, releases the connector and marks the driver DISCONNECT.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.annotation.UiThread;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.util.SunmiPrinterConnector;

import java.lang.ref.WeakReference;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SUNMIAIDLDriver extends BaseStatusDriver {

    /**
     * These five actions are the ones registered in registerStatusReceiver and matched in the
     * receiver's onReceive.
     */
    public static final String OUT_OF_PAPER_ACTION = "woyou.aidlservice.jiuv5.OUT_OF_PAPER_ACTION"; // 缺纸
    public static final String ERROR_ACTION = "woyou.aidlservice.jiuv5.ERROR_ACTION"; // 打印机错误
    public static final String NORMAL_ACTION = "woyou.aidlservice.jiuv5.NORMAL_ACTION"; // 打印机正常
    public static final String OVER_HEATING_ACTION = "woyou.aidlservice.jiuv5.OVER_HEATING_ACITON"; // 过热
    public static final String FIRMWARE_UPDATING_ACTION = "woyou.aidlservice.jiuv5.FIRMWARE_UPDATING_ACITON"; // 打印机固件升级

    private SUNMIDeviceReceiver receiver;
    private IWoyouService service;

    /**
     * Result of printerInit; it updates the status but does not call notifyListeners, so listeners
     * learn of it only on a later notification or by polling getStatusCode.
     */
    private ICallback callback = new ICallback.Stub() {

        @UiThread
        @Override
        public void onRunResult(boolean success, int code, String msg) throws RemoteException {
            if (success) {
                setStatus(PrintDriverStatus.OK);
            } else {
                setStatus(PrintDriverStatus.DISCONNECT);
            }
        }

    };

    public SUNMIAIDLDriver(Context context, PrinterInfo config) {
        super(context, config);
    }

    /**
     * Holds the driver through a WeakReference so the registered receiver does not keep the driver
     * reachable.
     */
    private static class SUNMIDeviceReceiver extends BroadcastReceiver {

        private WeakReference<SUNMIAIDLDriver> driverRef;

        public SUNMIDeviceReceiver(SUNMIAIDLDriver driver) {
            driverRef = new WeakReference<>(driver);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            SUNMIAIDLDriver driver = driverRef.get();
            // Drops the broadcast when the driver has already been collected.
            if (intent == null || driver == null) {
                return;
            }

            String action = intent.getAction();
            if (OUT_OF_PAPER_ACTION.equals(action)) {
                ErpLog.error("PTR|SUNMI", "商米打印机缺纸");
                driver.setStatus(PrintDriverStatus.MISS_PAPER);
            } else if (ERROR_ACTION.equals(action)) {
                ErpLog.error("PTR|SUNMI", "商米打印机打印错误");
                driver.setStatus(PrintDriverStatus.FATAL_ERROR);
            } else if (NORMAL_ACTION.equals(action)) {
                ErpLog.error("PTR|SUNMI", "商米打印机打印正常");
                driver.setStatus(PrintDriverStatus.OK);
            } else if (OVER_HEATING_ACTION.equals(action)) {
                ErpLog.error("PTR|SUNMI", "商米打印机打印过热");
                driver.setStatus(PrintDriverStatus.RECOVERABLE_ERROR);
            } else if (FIRMWARE_UPDATING_ACTION.equals(action)) {
                ErpLog.error("PTR|SUNMI", "商米打印机固件升级");
            }

            // Reached for every broadcast that gets past the null checks, including the firmware
            // action, so listeners are re-sent the current status even when it did not change.
            driver.notifyListeners();
        }

    }

    @Override
    public void connect() {
        // The receiver is registered before the service request, so status broadcasts can arrive
        // while the driver is still CONNECTING.
        registerStatusReceiver();
        setStatus(PrintDriverStatus.CONNECTING);

        // 初始化设备、并回调获得IWoyouService实例
        SunmiPrinterConnector.getInstance(context).requestConnection(new SunmiPrinterConnector.ConnectionCallback() {

            @Override
            public void onServiceReady(IWoyouService _service) {
                // The field is assigned even when the service is null, so a failed connection
                // leaves it null.
                service = _service;
                if (_service == null) {
                    setStatus(PrintDriverStatus.DISCONNECT);
                    ErpLog.error("PTR|SUNMI", "商米服务注册失败，设备置为断开状态......");
                    return;
                }

                try {
                    // The init outcome arrives later through the callback, which sets OK or
                    // DISCONNECT.
                    _service.printerInit(callback);
                } catch (Exception e) {
                    ErpLog.error("PTR|SUNMI", "商米服务初始化异常");
                }
                // Logged even if printerInit threw, since the exception is caught above.
                ErpLog.debug("PTR|SUNMI", "商米服务初始化完毕......");
            }

        });
    }

    @Override
    public synchronized void disconnect() {
        // Order: stop receiving broadcasts first, then release the shared connector, then mark the
        // driver DISCONNECT; no listener is notified here.
        unregisterStatusReceiver();

        SunmiPrinterConnector.getInstance(context).disconnect();

        setStatus(PrintDriverStatus.DISCONNECT);
        service = null;
    }

    private void registerStatusReceiver() {
        // Each call creates a new receiver and replaces the field, and only the current one is
        // unregistered later.
        receiver = new SUNMIDeviceReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(OUT_OF_PAPER_ACTION);
        filter.addAction(ERROR_ACTION);
        filter.addAction(NORMAL_ACTION);
        filter.addAction(OVER_HEATING_ACTION);
        filter.addAction(FIRMWARE_UPDATING_ACTION);
        context.registerReceiver(receiver, filter);
    }

    private void unregisterStatusReceiver() {
        // A receiver that was never registered makes unregisterReceiver throw; that exception is
        // caught and logged.
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                ErpLog.error("PTR|SUNMI", "SUNMI Receiver is not registered， don't need to unregister!");
            }
        }
    }

}
