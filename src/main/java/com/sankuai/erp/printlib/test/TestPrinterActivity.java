/*
 * Manual test screen that starts the print SDK, watches the status of every known printer and lets
 * one button drive the first printer. init registers a log printer, gives the toast helper a
 * context and starts the SDK; only a result code of 1 in its callback leads to startMonitor, which
 * registers mStatusListener with StatusManager and starts monitoring all printers in the device
 * list. Taps on the print button pick the first printer once, then alternate on a background
 * thread between opening the cash box and printing a self-test page. onDestroy tears the setup
 * down through release.
 */
package com.sankuai.erp.printlib.test;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.PrintSdk;
import com.sankuai.erp.printlib.R;
import com.sankuai.erp.printlib.Util.PrintCallback;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.device.PrinterDeviceManager;
import com.sankuai.erp.printlib.print.PrintManager;
import com.sankuai.erp.printlib.status.StatusListener;
import com.sankuai.erp.printlib.status.StatusManager;

import java.util.ArrayList;
import java.util.List;

public class TestPrinterActivity extends Activity {

    /**
     * Filled lazily by initPrinterInfo from the first device and then kept for the life of the
     * activity, even if the device list changes later.
     */
    private PrinterInfo mPrinterInfo;
    /**
     * Even values open the cash box and odd values print, so successive taps go cash box, print,
     * cash box; it is read and incremented only inside the synchronized block.
     */
    private int mCount; //用于控制开钱箱还是打印

    public TestPrinterActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "718695037244aef9f1546772c6d65afa", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "718695037244aef9f1546772c6d65afa", new Class[0], Void.TYPE);
        } else {
            // Kept in a field because StatusManager holds listeners only weakly; this strong
            // reference keeps the listener receiving statuses for as long as the activity object
            // is alive.
            mStatusListener = new StatusListener() {
                @Override
                public void onStatusChanged(PrinterInfo printerInfo, int code, String msg) {
                    if (PatchProxy.isSupport(new Object[]{printerInfo, new Integer(code), msg}, this, changeQuickRedirect, false, "eac7c75ebc8dd9ffdb75bb1e1d8571fb", new Class[]{PrinterInfo.class, Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{printerInfo, new Integer(code), msg}, this, changeQuickRedirect, false, "eac7c75ebc8dd9ffdb75bb1e1d8571fb", new Class[]{PrinterInfo.class, Integer.TYPE, String.class}, Void.TYPE);
                    } else {
                        ErpLog.debug("Status", printerInfo.deviceAddress + " code= " + code + " msg= " + msg);
                    }
                }
            };
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "355c46e1ae50bfcdbeab3d12edfc7b9a", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "355c46e1ae50bfcdbeab3d12edfc7b9a", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
            setContentView(R.layout.a_printer_test);
            // init() runs before the button is wired, so SDK initialisation has been requested
            // before the first tap can happen.
            init();
            findViewById(R.id.print).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f896db0db0148a2b89312ca09d6e002a", new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f896db0db0148a2b89312ca09d6e002a", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Each tap retries the lookup until a printer is found; with no printers
                        // the tap does nothing.
                        initPrinterInfo();
                        if (mPrinterInfo != null) {
                            PrintJob printJob = new PrintJob();
                            // The job is built on the main thread at tap time and captured by the
                            // worker below.
                            printJob.data = SelfTestTemplate.getSelfTestTemplate(getApplication(), 58);
                            // Each tap starts its own thread for the device call, keeping it off
                            // the main thread; calls from quick taps run one at a time on the
                            // activity lock so each reads the mCount left by the previous one.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8432afe8439282ea08b96873d185545", new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8432afe8439282ea08b96873d185545", new Class[0], Void.TYPE);
                                    } else {
                                        synchronized (TestPrinterActivity.this) {
                                        // Example: the first tap sees mCount 0 and opens the cash
                                        // box, the second sees 1 and prints, the third sees 2 and
                                        // opens it again; the count advances whether or not the
                                        // call succeeded.
                                        if (mCount % 2 == 0) {
                                            boolean result = PrintManager.getInstance(TestPrinterActivity.this).openCashBox(mPrinterInfo);
                                            ToastUtils.showShort(result ? "openCashBox success" : "openCashBox fail");
                                        } else {
                                            boolean result = PrintManager.getInstance(TestPrinterActivity.this).print(mPrinterInfo, printJob);
                                            ToastUtils.showShort(result ? "print success" : "print fail");
                                        }
                                        mCount++;
                                        }
                                    }
                                }
                            }).start();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a00e5ad53085121af79bf2680674f93", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a00e5ad53085121af79bf2680674f93", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            release();
        }
    }

    private void initPrinterInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a6c2c17301828991fad3f0fcca10ddc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a6c2c17301828991fad3f0fcca10ddc", new Class[0], Void.TYPE);
        } else {
            // Returns early once set, so only the first successful lookup counts.
            if (mPrinterInfo == null) {
                List<com.sankuai.erp.printlib.device.bean.PrinterInfo> list = PrinterDeviceManager.getInstance(this).getPrinters();
                if (list.size() > 0) {
                    // Converts the device-list entry into the core PrinterInfo type, copying only
                    // its address; an empty list leaves mPrinterInfo null.
                    com.sankuai.erp.printlib.device.bean.PrinterInfo printerInfo = list.get(0);
                    mPrinterInfo = new PrinterInfo();
                    mPrinterInfo.deviceAddress = printerInfo.address;
                }
            }
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f8035f846ed938e2f7db921b6acf005", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f8035f846ed938e2f7db921b6acf005", new Class[0], Void.TYPE);
        } else {
            //Log
            ErpLog.addPrinter(new ErpLog.FilePrinter() {
                @Override
                public int getMinLevel() {
                    return 0;
                }

                @Override
                public boolean isFileLoggingEnabled() {
                    return false;
                }

                @Override
                public void writeToFile(String level, String message) {
                }
            });

            // Toasts shown from the worker thread use this application context, which outlives the
            // activity.
            ToastUtils.setContext(this.getApplicationContext());

            PrintSdk.initPrinter(this.getApplicationContext(), new PrintCallback() {
                @Override
                public void onResult(int resultCode, String resultMsg) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(resultCode), resultMsg}, this, changeQuickRedirect, false, "35c3eedfc1464ea460822a29274af88e", new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(resultCode), resultMsg}, this, changeQuickRedirect, false, "35c3eedfc1464ea460822a29274af88e", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    } else {
                        // Only result code 1 starts monitoring; any other code leaves the printers
                        // unmonitored.
                        if (resultCode == 1) {
                            startMonitor();
                        }
                    }
                }

            });
        }
    }

    private StatusListener mStatusListener;

    private void startMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "486a2c4d010356f90ff4daf2a0d4c1f4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "486a2c4d010356f90ff4daf2a0d4c1f4", new Class[0], Void.TYPE);
        } else {
            // Builds fresh core PrinterInfo objects carrying each device address; with an empty
            // device list startMonitoring receives an empty list and does nothing.
            List<com.sankuai.erp.printlib.device.bean.PrinterInfo> list = PrinterDeviceManager.getInstance(this).getPrinters();
            List<PrinterInfo> infos = new ArrayList<>();
            for (com.sankuai.erp.printlib.device.bean.PrinterInfo p : list) {
                PrinterInfo printerInfo = new PrinterInfo();
                printerInfo.deviceAddress = p.address;
                infos.add(printerInfo);
            }
            // Added before monitoring starts so that statuses sent while the new drivers connect
            // already reach this listener.
            StatusManager.addListener(mStatusListener);
            StatusManager.startMonitoring(this.getApplicationContext(), infos);
        }
    }

    private void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0982b86d02e538e18327a7270a83f3f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0982b86d02e538e18327a7270a83f3f", new Class[0], Void.TYPE);
        } else {
            // The listener is not removed here; it stays in StatusManager's list until the
            // activity is collected and a later notification prunes the cleared entry.
            PrintSdk.prepare();
            stopMonitor();
        }
    }

    private void stopMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4f99088b6c6678b4ea2ee40b67c6153", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4f99088b6c6678b4ea2ee40b67c6153", new Class[0], Void.TYPE);
        } else {
            // Rebuilds the list from the current device list rather than reusing startMonitor's,
            // so each driver is found only if PrinterInfo's equals and hashCode treat these new
            // objects as equal to the originals; devices with no driver are skipped.
            List<com.sankuai.erp.printlib.device.bean.PrinterInfo> list = PrinterDeviceManager.getInstance(this).getPrinters();
            ArrayList<PrinterInfo> infos = new ArrayList<>();
            for (com.sankuai.erp.printlib.device.bean.PrinterInfo p : list) {
                PrinterInfo printerInfo = new PrinterInfo();
                printerInfo.deviceAddress = p.address;
                infos.add(printerInfo);
            }
            StatusManager.stopMonitoring(infos);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
