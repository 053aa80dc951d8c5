/*
 * Tracks a built-in printer's status by polling it on a background thread about every five
 * seconds. connect starts a fresh PollingThread whose task reaches the private checkConnection
 * through the static checkStatus helper. disconnect only flags the current thread to stop. Each
 * check derives OK or DISCONNECT from an int returned by Printer.e().j(). It stores the result and
 * notifies listeners only when it differs from the status already held.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;

import com.landicorp.android.eptapi.device.Printer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.Util.ForegroundUtil;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;

public class MtPosDriver extends BaseStatusDriver {
    public static ChangeQuickRedirect redirect;
    /**
     * Only the most recent thread is referenced. connect flags the previous one to stop before
     * replacing it.
     */
    private PollingThread pollingThread;

    /**
     * Static bridge that lets the anonymous task below call the private checkConnection on a given
     * driver.
     */
    public static void checkStatus(MtPosDriver driver) {
        driver.checkConnection();
    }

    public MtPosDriver(Context context, PrinterInfo config) {
        super(context, config);
        if (PatchProxy.isSupportConstructor(new Object[]{context, config}, this, redirect, false, "c28866716437aaec0f64280fd66bf5c7", new Class[]{Context.class, PrinterInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, redirect, false, "c28866716437aaec0f64280fd66bf5c7", new Class[]{Context.class, PrinterInfo.class}, Void.TYPE);
        }
    }

    @Override
    public void connect() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "a6a05ebac5390dd181a20dbbb51a0371", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "a6a05ebac5390dd181a20dbbb51a0371", new Class[0], Void.TYPE);
            return;
        }
        // The old thread is only flagged. It finishes its current pass and sleep before it sees
        // the flag and exits.
        if (pollingThread != null) {
            pollingThread.requestStop();
        }
        pollingThread = new PollingThread(new Runnable() {
            public static ChangeQuickRedirect redirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, redirect, false, "be317b901cae07db3d8b7de7af1cebca", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "be317b901cae07db3d8b7de7af1cebca", new Class[0], Void.TYPE);
                } else {
                    checkStatus(MtPosDriver.this);
                }
            }
        });
        pollingThread.start();
    }

    @Override
    public void disconnect() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6a8d42f12e32526fb5d42e571541b824", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6a8d42f12e32526fb5d42e571541b824", new Class[0], Void.TYPE);
        } else if (pollingThread != null) {
            pollingThread.requestStop();
        }
    }

    private void checkConnection() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "de44bcc77ca203788e0da2d1b63c1a1d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "de44bcc77ca203788e0da2d1b63c1a1d", new Class[0], Void.TYPE);
        } else if (ForegroundUtil.isAppBackground(this.context)) {
            // If either call in the try throws, this stays OK, and OK is what gets compared below.
            PrintDriverStatus printDriverStatus = PrintDriverStatus.OK;
            try {
                com.landicorp.android.eptapi.a.a(this.context);
                int pqStatus = Printer.e().j();
                // status codes 0 and 247 are treated as a reachable printer
                if (pqStatus != 0 && pqStatus != 247) {
                    printDriverStatus = PrintDriverStatus.DISCONNECT;
                } else {
                    printDriverStatus = PrintDriverStatus.OK;
                }
            } catch (Exception e) {
                ErpLog.error(e);
            } finally {
                // The closing call runs even after a failure, and its own exception is only
                // logged, so the status comparison below still happens.
                try {
                    com.landicorp.android.eptapi.a.a();
                } catch (Exception e3) {
                    ErpLog.error(e3);
                }
            }
            // Listeners hear only about changes. Repeated passes with the same result stay silent.
            if (printDriverStatus != getStatus()) {
                setStatus(printDriverStatus);
                notifyListeners();
            }
        }
    }

    /**
     * Loop thread: it runs its task, sleeps POLL_INTERVAL_MS, and repeats until requestStop is
     * called.
     */
    private static class PollingThread extends Thread {
        public static ChangeQuickRedirect redirect = null;
        private static final long POLL_INTERVAL_MS = 5000;
        /**
         * volatile so that a stop requested from another thread is seen by the loop in run.
         */
        private volatile boolean stopped;
        private Runnable task;

        public PollingThread(Runnable task) {
            if (PatchProxy.isSupportConstructor(new Object[]{task}, this, redirect, false, "226069f3b5ab743177be80e7e49be9a2", new Class[]{Runnable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{task}, this, redirect, false, "226069f3b5ab743177be80e7e49be9a2", new Class[]{Runnable.class}, Void.TYPE);
            } else {
                this.task = task;
            }
        }

        public void requestStop() {
            this.stopped = true;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, "4d0672cec1198c13125bcf3f95a1437a", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "4d0672cec1198c13125bcf3f95a1437a", new Class[0], Void.TYPE);
                return;
            }
            // The flag is read only between passes. A stop therefore takes effect after at most
            // one task run plus one 5000 ms sleep.
            while (!this.stopped) {
                if (this.task != null) {
                    this.task.run();
                }
                ThreadUtil.sleep(POLL_INTERVAL_MS);
            }
        }
    }
}
