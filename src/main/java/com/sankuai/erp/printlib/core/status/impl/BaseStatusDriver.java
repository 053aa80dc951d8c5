/*
 * Holds the state every status driver shares: the current status, a listener list, and a host and
 * port parsed from an address string. Subclasses change the status with setStatus and then call
 * notifyListeners, which pushes the current status to each registered listener; setStatus by
 * itself tells no one.
 */
package com.sankuai.erp.printlib.core.status.impl;

import android.content.Context;

import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.StatusListener;
import com.sankuai.erp.printlib.core.status.StatusDriver;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStatusDriver implements StatusDriver {

    protected static final int CONNECT_TIMEOUT = 3000;
    protected static final int DEFAULT_PORT = 9100;
    protected static final int SEND_TIMEOUT = 4000;
    protected static final int RECONNECT_DELAY = 2000;
    protected static final int POLL_INTERVAL = 1500;

    private static final String LOG_TAG = "PrintLib";
    protected PrinterInfo config;
    protected Context context;
    protected String host;
    protected int port;
    private PrintDriverStatus status;
    private List<StatusListener> listeners = new ArrayList<>();

    public BaseStatusDriver(Context context, PrinterInfo config) {
        status = PrintDriverStatus.INIT;
        this.context = context;
        this.config = config;
    }

    @Override
    public int getStatusCode() {
        // Reports 0 while the status is null, which can happen because setStatus accepts any
        // value.
        int code = 0;
        if (status != null) {
            code = status.getStatusCode();
        }
        return code;
    }

    @Override
    public synchronized void addListener(StatusListener listener) {
        // Adding the same listener twice leaves one entry, so it is notified once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public synchronized void removeListener(StatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Runs while holding the driver's lock, so a listener's callback also runs under that lock.
     */
    public synchronized void notifyListeners() {
        for (StatusListener listener : listeners) {
            try {
                listener.onStatusChanged(status);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stores the status without notifying; callers must follow with notifyListeners when listeners
     * should hear of it.
     */
    public void setStatus(PrintDriverStatus status) {
        this.status = status;
    }

    public PrintDriverStatus getStatus() {
        return status;
    }

    public void setAddress(String address) {
        String[] addrs = address.split(":");
        if (addrs.length == 1) {
            host = addrs[0];
            port = DEFAULT_PORT;
        } else if (addrs.length == 2) {
            host = addrs[0];
            try {
                port = Integer.valueOf(addrs[1]);
            } catch (Exception e) {
                port = DEFAULT_PORT;
            }
        }
    }

}
