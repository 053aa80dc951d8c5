/*
 * Keeps one shared binding to the printer service behind IWoyouService and hands its interface to
 * callers through ConnectionCallback. When the service is already bound, requestConnection answers
 * at once; otherwise it queues the callback and starts a single bind. The ServiceConnection then
 * resets the pending flag and notifies the queue with the service, or with null on disconnect,
 * while a failed bind notifies the queue with null directly. disconnect unbinds, stops the service
 * and drops the singleton, so the next getInstance starts over.
 */
package com.sankuai.erp.printlib.core.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.UiThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrinterConnector {
    public static ChangeQuickRedirect patchRedirect;
    private static String PACKAGE_NAME;
    private static String SERVICE_ACTION;
    private static SunmiPrinterConnector instance;
    /**
     * Held weakly so the connector does not keep the first caller's Context alive. Once that
     * Context is collected, requests are answered with null and disconnect skips unbinding.
     */
    private WeakReference<Context> contextRef;
    /**
     * True from the moment a bind is issued until a connection callback arrives or bindService
     * fails. While it is true, new requests only join the queue instead of binding again.
     */
    private boolean binding;
    /**
     * Guards callbacks and binding between requestConnection and the ServiceConnection callbacks.
     */
    private Object lock;
    /**
     * Entries are removed once a connect callback or a failed bind has notified them.
     */
    private List<ConnectionCallback> callbacks;
    /**
     * Trimmed model string, set when the service connects or is requested again. It is null before
     * that and after any failure reading it.
     */
    private String printerModel;

    public interface ConnectionCallback {
        void onServiceReady(IWoyouService iWoyouService);
    }

    private IWoyouService printerService;
    private Intent serviceIntent;
    private ServiceConnection serviceConnection;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1ac4126f8eb705394f0ed42b48769bf2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1ac4126f8eb705394f0ed42b48769bf2", new Class[0], Void.TYPE);
        } else {
            PACKAGE_NAME = "woyou.aidlservice.jiuiv5";
            SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
        }
    }

    public SunmiPrinterConnector(Context context) {
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, patchRedirect, false, "defac26f2b3c1eaa2de748d9a6ec4e75", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "defac26f2b3c1eaa2de748d9a6ec4e75", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.binding = false;
        this.serviceIntent = new Intent();
        this.serviceConnection = new ServiceConnection() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            @UiThread
            public void onServiceDisconnected(ComponentName componentName) {
                if (PatchProxy.isSupport(new Object[]{componentName}, this, patchRedirect, false, "807831a407c2c4f91d0de22d4e561c8f", new Class[]{ComponentName.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{componentName}, this, patchRedirect, false, "807831a407c2c4f91d0de22d4e561c8f", new Class[]{ComponentName.class}, Void.TYPE);
                    return;
                }
                // Callbacks still queued receive null, so a waiting caller learns the service is
                // gone.
                SunmiPrinterConnector.this.printerService = null;
                synchronized (SunmiPrinterConnector.this.lock) {
                    SunmiPrinterConnector.this.binding = false;
                    for (int i = 0; i < SunmiPrinterConnector.this.callbacks.size(); i++) {
                        if (SunmiPrinterConnector.this.callbacks.get(i) != null) {
                            SunmiPrinterConnector.this.callbacks.get(i).onServiceReady(null);
                        }
                    }
                }
            }

            @Override
            @UiThread
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                if (PatchProxy.isSupport(new Object[]{componentName, iBinder}, this, patchRedirect, false, "ee0a99da66287b5db0c7d804d6fe9de0", new Class[]{ComponentName.class, IBinder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{componentName, iBinder}, this, patchRedirect, false, "ee0a99da66287b5db0c7d804d6fe9de0", new Class[]{ComponentName.class, IBinder.class}, Void.TYPE);
                    return;
                }
                SunmiPrinterConnector.this.printerService = IWoyouService.Stub.asInterface(iBinder);
                try {
                    // Any failure in this block, including a null string whose trim throws, sets
                    // printerModel to null even when the model was already read. For example, if
                    // getServiceVersion throws, the model read just before it is discarded.
                    SunmiPrinterConnector.this.printerModel = SunmiPrinterConnector.this.printerService.getPrinterModal().trim();
                    ErpLog.debug("PTR|SUNMI", "商米物理打印机ID为" + SunmiPrinterConnector.this.printerModel);
                    ErpLog.debug("PTR|SUNMI", "商米ServiceVersion=" + SunmiPrinterConnector.this.printerService.getServiceVersion().trim());
                    ErpLog.debug("PTR|SUNMI", "商米PrinterSerialNo=" + SunmiPrinterConnector.this.printerService.getPrinterSerialNo().trim());
                    ErpLog.debug("PTR|SUNMI", "商米PrinterVersion=" + SunmiPrinterConnector.this.printerService.getPrinterVersion().trim());
                    ErpLog.debug("PTR|SUNMI", "商米OpenDrawerTimes=" + SunmiPrinterConnector.this.printerService.getOpenDrawerTimes());
                } catch (Exception e) {
                    ErpLog.error("PTR|SUNMI", "无法获取商米打印机型号");
                    SunmiPrinterConnector.this.printerModel = null;
                }
                synchronized (SunmiPrinterConnector.this.lock) {
                    SunmiPrinterConnector.this.binding = false;
                    // Each queued callback receives the service once, and the queue is then
                    // emptied so a later connect does not call it again.
                    for (int i = 0; i < SunmiPrinterConnector.this.callbacks.size(); i++) {
                        if (SunmiPrinterConnector.this.callbacks.get(i) != null) {
                            SunmiPrinterConnector.this.callbacks.get(i).onServiceReady(SunmiPrinterConnector.this.printerService);
                        }
                    }
                    SunmiPrinterConnector.this.callbacks.clear();
                }
            }
        };
        // lock and callbacks are assigned after serviceConnection is built. This works because its
        // methods can only run after bindService, which needs a finished instance.
        this.contextRef = new WeakReference<>(context);
        this.lock = new Object();
        this.callbacks = new ArrayList<>();
    }

    /**
     * Only the first call's context is kept. Later calls return the same instance whatever context
     * they pass, until disconnect clears it.
     */
    public static synchronized SunmiPrinterConnector getInstance(Context context) {
        SunmiPrinterConnector sunmiPrinterConnector;
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "9347d2e4a2b6387b7f82116823a56c54", new Class[]{Context.class}, SunmiPrinterConnector.class)) {
            sunmiPrinterConnector = (SunmiPrinterConnector) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "9347d2e4a2b6387b7f82116823a56c54", new Class[]{Context.class}, SunmiPrinterConnector.class);
        } else {
            if (instance == null) {
                instance = new SunmiPrinterConnector(context);
            }
            sunmiPrinterConnector = instance;
        }
        return sunmiPrinterConnector;
    }

    /**
     * Hands the printer service to the callback, binding the service first if it is not connected yet.
     */
    public synchronized void requestConnection(ConnectionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, patchRedirect, false, "a48f83ab7095fa481c392145a6855621", new Class[]{ConnectionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, patchRedirect, false, "a48f83ab7095fa481c392145a6855621", new Class[]{ConnectionCallback.class}, Void.TYPE);
        } else if (this.printerService != null) {
            try {
                this.printerModel = this.printerService.getPrinterModal().trim();
            } catch (Exception e) {
                ErpLog.error("PTR|SUNMI", "无法获取商米打印机型号");
                this.printerModel = null;
            }
            if (callback != null) {
                callback.onServiceReady(this.printerService);
            }
        } else {
            // The context is needed both to start and to bind the service. If it has been
            // collected, the caller gets null at once and nothing is queued.
            Context context = this.contextRef.get();
            if (context != null) {
                synchronized (this.lock) {
                    // The contains check stops a callback from being queued twice while a bind is
                    // pending, so it is notified only once. A null callback can be queued, but it
                    // is skipped when the queue is notified.
                    if (!this.callbacks.contains(callback)) {
                        this.callbacks.add(callback);
                    }
                    if (!this.binding) {
                        ErpLog.debug("PTR|SUNMI", "正在绑定商米打印机服务");
                        this.binding = true;
                        // Android rejects implicit intents for binding services; setting the
                        // package makes this intent explicit.
                        this.serviceIntent.setPackage(PACKAGE_NAME);
                        this.serviceIntent.setAction(SERVICE_ACTION);
                        // Starting the service as well as binding it keeps the service running
                        // apart from this binding; disconnect later calls stopService to match.
                        context.startService(this.serviceIntent);
                        // A false return means no connection callback will come. The pending flag
                        // is therefore reset, and every queued caller, including this one, is
                        // answered with null right away.
                        if (!context.bindService(this.serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
                            this.binding = false;
                            for (int i = 0; i < this.callbacks.size(); i++) {
                                if (this.callbacks.get(i) != null) {
                                    this.callbacks.get(i).onServiceReady(null);
                                }
                            }
                            this.callbacks.clear();
                        }
                    } else {
                        ErpLog.debug("PTR|SUNMI", "绑定中，添加到通知队列中");
                    }
                }
            } else if (callback != null) {
                callback.onServiceReady(null);
            }
        }
    }

    public String getPrinterModel() {
        return this.printerModel;
    }

    /**
     * Unlike getPrinterModel, this asks the service on every call and returns the untrimmed
     * string. An empty string is returned both when no service is held and on a RemoteException.
     */
    public String queryPrinterModel() {
        String str;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9515f8b7e860c13d8a181ac38577108c", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9515f8b7e860c13d8a181ac38577108c", new Class[0], String.class);
        }
        try {
            if (this.printerService == null) {
                str = "";
            } else {
                str = this.printerService.getPrinterModal();
            }
            return str;
        } catch (RemoteException e) {
            ErpLog.error(e);
            return "";
        }
    }

    /**
     * Unbinding happens only while a service is held or a bind is pending, but the singleton is
     * always dropped.
     * unbindService does not fire onServiceDisconnected, so queued callbacks are not notified and
     * binding keeps its value.
     */
    public void disconnect() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0a2838cb6816a5f7dcee195a6685da02", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0a2838cb6816a5f7dcee195a6685da02", new Class[0], Void.TYPE);
            return;
        }
        if (this.printerService != null || this.binding) {
            Context context = this.contextRef.get();
            if (context != null) {
                context.unbindService(this.serviceConnection);
                context.stopService(this.serviceIntent);
                // When the context is gone, nothing is unbound or stopped and printerService keeps
                // its value.
                this.printerService = null;
            }
        }
        if (instance != null) {
            instance = null;
        }
    }
}
