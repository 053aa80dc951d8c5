/*
 * Keeps one status driver per monitored printer and passes each status those drivers report on to
 * registered listeners. startMonitoring creates and connects a driver for each printer not yet in
 * the shared map, and the driver's callback hands every non-null status to notifyStatus, which
 * calls each live listener in turn. Listeners are held only through weak references, so a caller
 * must keep its own strong reference for the listener to keep being called; cleared entries are
 * dropped during the next notification. getStatus asks the mapped driver for its code, and
 * stopMonitoring disconnects drivers and removes them from the map.
 */
package com.sankuai.erp.printlib.status;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.core.PrintDriverStatus;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.status.StatusDriver;
import com.sankuai.erp.printlib.core.status.StatusDriverFactory;
import com.sankuai.erp.printlib.core.status.impl.DriverFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StatusManager {

    public StatusManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "095d3668d336bda5f0d22159415fa602", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "095d3668d336bda5f0d22159415fa602", new Class[0], Void.TYPE);
        }
    }

    /**
     * 添加打印机状态监听器
     */
    public synchronized static void addListener(StatusListener listener) {
        // As in every method of this class, when PatchProxy.isSupport returns true the call goes
        // to accessDispatch and the body in the else branch is skipped.
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "952e947143668e79d42058266835d9aa", new Class[]{StatusListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "952e947143668e79d42058266835d9aa", new Class[]{StatusListener.class}, Void.TYPE);
        } else {
            // Wrappers compare equal when they hold the same listener object, so contains() finds
            // an earlier registration and adding one listener twice leaves a single entry.
            WeakListener weakListener = new WeakListener(listener);
            if (!listeners.contains(weakListener)) {
                listeners.add(weakListener);
            }
        }
    }

    /**
     * 移除打印机状态监听器
     */
    public synchronized static void removeListener(StatusListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, null, changeQuickRedirect, true, "7839b0605480e086943c22b1586291b3", new Class[]{StatusListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, null, changeQuickRedirect, true, "7839b0605480e086943c22b1586291b3", new Class[]{StatusListener.class}, Void.TYPE);
        } else {
            // A fresh wrapper is enough to find the entry, because ArrayList.remove calls its
            // equals, which matches a stored wrapper whose referent is this same listener; a
            // listener never added, or already collected, removes nothing.
            WeakListener weakListener = new WeakListener(listener);
            listeners.remove(weakListener);
        }
    }

    /**
     * 通知打印机状态
     */
    public synchronized static void notifyStatus(PrinterInfo printerInfo, int code, String msg) {
        if (PatchProxy.isSupport(new Object[]{printerInfo, new Integer(code), msg}, null, changeQuickRedirect, true, "64229f873b3e08624d34016f7595dc5f", new Class[]{PrinterInfo.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerInfo, new Integer(code), msg}, null, changeQuickRedirect, true, "64229f873b3e08624d34016f7595dc5f", new Class[]{PrinterInfo.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // The walk runs under the class lock that addListener and removeListener also take, so
            // other threads cannot change the list mid-walk; listeners are called in registration
            // order on the calling thread.
            Iterator<WeakListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                StatusListener listener = iterator.next().get();
                if (listener == null) {
                    // A cleared reference means the listener was garbage collected; removing it
                    // through the iterator prunes the list without a
                    // ConcurrentModificationException.
                    iterator.remove();
                } else {
                    listener.onStatusChanged(printerInfo, code, msg);
                }
            }
        }
    }

    public static int getStatus(PrinterInfo printerInfo) {
        if (PatchProxy.isSupport(new Object[]{printerInfo}, null, changeQuickRedirect, true, "721c4cde049899d8ca0d374e9ecc9abe", new Class[]{PrinterInfo.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{printerInfo}, null, changeQuickRedirect, true, "721c4cde049899d8ca0d374e9ecc9abe", new Class[]{PrinterInfo.class}, Integer.TYPE);
        } else {
            StatusDriver driver = statuses.get(printerInfo);
            // The HashMap lookup uses PrinterInfo's equals and hashCode; a printer that is not
            // monitored, or whose driver could not be created, yields 0.
            return driver != null ? driver.getStatusCode() : 0;
        }
    }

    /**
     * 开始监视打印机状态
     */
    public static void startMonitoring(Context context, List<PrinterInfo> printerInfos) {
        if (PatchProxy.isSupport(new Object[]{context, printerInfos}, null, changeQuickRedirect, true, "ca8d77e0de00693e61c104d5bb923879", new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, printerInfos}, null, changeQuickRedirect, true, "ca8d77e0de00693e61c104d5bb923879", new Class[]{Context.class, List.class}, Void.TYPE);
        } else {
            StatusDriverFactory statusDriverFactory = new DriverFactory();
            for (PrinterInfo printerInfo : printerInfos) {
                // Printers already in the map are skipped, so a repeated call with an overlapping
                // list, or a list naming a printer twice, connects each printer once.
                if (statuses.get(printerInfo) == null) {
                    // 创建状态查询监听
                    StatusDriver driver = statusDriverFactory.createDriver(context, printerInfo);
                    // A null driver is not recorded, so that printer stays unmonitored and is
                    // tried again on the next startMonitoring call.
                    if (driver != null) {
                        // 添加状态监听
                        driver.addListener(new com.sankuai.erp.printlib.core.StatusListener() {
                            @Override
                            public void onStatusChanged(PrintDriverStatus printDriverStatus) {
                                if (PatchProxy.isSupport(new Object[]{printDriverStatus}, this, changeQuickRedirect, false, "4e01a8c56abe11c4a603a2990b1a9dd2", new Class[]{PrintDriverStatus.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{printDriverStatus}, this, changeQuickRedirect, false, "4e01a8c56abe11c4a603a2990b1a9dd2", new Class[]{PrintDriverStatus.class}, Void.TYPE);
                                } else {
                                    // Null statuses are dropped; otherwise the printerInfo
                                    // captured from this loop pass tags the code and message,
                                    // telling listeners which printer changed.
                                    if (printDriverStatus != null) {
                                        notifyStatus(printerInfo, printDriverStatus.getStatusCode(), printDriverStatus.getStatusMsg());
                                    }
                                }
                            }
                        });
                        // The listener is attached before connect() so statuses reported from
                        // connecting onward are forwarded, and the driver is stored only after
                        // connect() returns, so if connect() throws the printer is not recorded
                        // and a later call can retry.
                        driver.connect();
                        statuses.put(printerInfo, driver);
                    }
                }
            }
        }
    }

    /**
     * 停止监视指定打印机状态
     */
    public static void stopMonitoring(List<PrinterInfo> printerInfos) {
        if (PatchProxy.isSupport(new Object[]{printerInfos}, null, changeQuickRedirect, true, "1109810ff1c1e48cc6b8a9ad28a3bea2", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printerInfos}, null, changeQuickRedirect, true, "1109810ff1c1e48cc6b8a9ad28a3bea2", new Class[]{List.class}, Void.TYPE);
        } else {
            for (PrinterInfo printerInfo : printerInfos) {
                // Printers never started or already stopped are skipped; a different PrinterInfo
                // object finds the driver only when its equals and hashCode treat it as equal to
                // the one given to startMonitoring.
                StatusDriver driver = statuses.get(printerInfo);
                if (driver != null) {
                    driver.disconnect();
                    statuses.remove(printerInfo);
                }
            }
        }
    }

    /**
     * Weak reference whose equality follows the referent's identity rather than the wrapper's,
     * which lets addListener and removeListener work with freshly made wrappers.
     */
    private static class WeakListener extends WeakReference<StatusListener> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WeakListener(StatusListener listener) {
            super(listener);
            if (PatchProxy.isSupportConstructor(new Object[]{listener}, this, changeQuickRedirect, false, "9a264490e967833e9360aa6fb160b30a", new Class[]{StatusListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "9a264490e967833e9360aa6fb160b30a", new Class[]{StatusListener.class}, Void.TYPE);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "0ca6f95019adef1c3da4e436496bbdd3", new Class[]{Object.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "0ca6f95019adef1c3da4e436496bbdd3", new Class[]{Object.class}, Boolean.TYPE);
            } else if (o instanceof WeakListener) {
                // If the other wrapper's listener has been collected it can only equal itself,
                // since WeakReference keeps Object's identity equals; otherwise two wrappers match
                // when they point at the very same listener object.
                StatusListener listener = ((WeakListener) o).get();
                if (listener == null) {
                    return super.equals(o);
                }
                return listener == get();
            }
            return super.equals(o);
        }
    }

    /**
     * Registered listeners in insertion order; entries may hold cleared references until the next
     * notifyStatus walk.
     */
    private static List<WeakListener> listeners;
    /**
     * One connected driver per monitored printer, added by startMonitoring and removed by
     * stopMonitoring.
     */
    private static Map<PrinterInfo, StatusDriver> statuses;

    static {
        if (PatchProxy.isSupport(new Object[0], null, StatusManager.changeQuickRedirect, true, "986bf513109c00a9a9c38105486e5477", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, StatusManager.changeQuickRedirect, true, "986bf513109c00a9a9c38105486e5477", new Class[0], Void.TYPE);
        } else {
            listeners = new ArrayList<>();
            statuses = new HashMap<>();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
