/*
 * Reports a network printer's status by pinging its host from a background thread. connect marks
 * the driver CONNECTING and starts a fresh poll thread after asking any previous one to stop; the
 * thread loops, sleeping POLL_INTERVAL and then pinging, and sets and broadcasts the status only
 * when the result differs from the current one. disconnect asks the thread to stop and sets
 * DISCONNECT without notifying listeners.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;

import com.sankuai.erp.platform.util.NetworkUtils;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class SocketStatusDriver extends BaseStatusDriver {

    protected Socket socket;
    protected int timeout;

    protected InputStream input;
    protected OutputStream output;

    private StatusPollThread pollThread;

    public SocketStatusDriver(Context context, PrinterInfo config) {
        super(context, config);
        // Host and port are fixed at construction from the configured device address.
        setAddress(config.deviceAddress);
    }

    @Override
    public void connect() {
        setStatus(PrintDriverStatus.CONNECTING);
        // 起线程循环ping
        if (pollThread != null) {
            // Stopping the old thread before starting a new one leaves a single poller writing the
            // status.
            pollThread.requestStop();
        }
        pollThread = new StatusPollThread();
        pollThread.start();
    }

    @Override
    public void disconnect() {
        if (pollThread != null) {
            pollThread.requestStop();
        }
        setStatus(PrintDriverStatus.DISCONNECT);
    }

    /**
     * Only the host is pinged; the parsed port plays no part in the result.
     */
    public synchronized PrintDriverStatus queryStatus() {
        return NetworkUtils.pingHost(host) ? PrintDriverStatus.OK : PrintDriverStatus.DISCONNECT;
    }

    // 轮询查询打印机状态
    private class StatusPollThread extends Thread {

        /**
         * Volatile so a stop flag set from another thread is seen by the polling loop.
         */
        private volatile boolean stopped;

        public void requestStop() {
            stopped = true;
        }

        @Override
        public void run() {
            // 不断轮询索取状态
            while (!stopped) {
                // Sleeping first means the first result arrives one interval after connect, and a
                // stop request takes effect once the current sleep or ping finishes.
                ThreadUtil.sleep(POLL_INTERVAL);
                if (stopped) {
                    break;
                }
                PrintDriverStatus newStatus = queryStatus();
                // Listeners are notified only on a change, e.g. OK followed by OK sends nothing,
                // and the extra stopped check keeps a late ping result from overwriting DISCONNECT
                // after a stop.
                if (!stopped && getStatus() != newStatus) {
                    setStatus(newStatus);
                    notifyListeners();
                }
            }
        }

    }

}
