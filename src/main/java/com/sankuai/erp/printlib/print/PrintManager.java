/*
 * Entry point for sending work to a printer described by a core PrinterInfo. Each public call
 * builds a fresh PrintFilter through PrinterFactory.createTask, with nothing cached between calls,
 * and returns false when the factory yields null. print passes the job to the filter's accepts
 * method, while openCashBox returns the filter's isReady result. Both log before and after, run
 * the ThreadUtil main-thread check, and share one statically held instance bound to the Context of
 * the first getInstance call.
 */
package com.sankuai.erp.printlib.print;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.core.print.PrintFilter;
import com.sankuai.erp.printlib.core.print.impl.PrinterFactory;

public final class PrintManager {

    /**
     * Log tag for every ErpLog.info call in this class.
     */
    private static final String TAG = "PrintLib";
    /**
     * When PatchProxy reports support through this redirector, each method returns the dispatched
     * result and skips its own body.
     */
    public static ChangeQuickRedirect redirector;
    private static PrintManager instance;
    private Context context;

    public PrintManager(Context context) {
        if (!PatchProxy.isSupportConstructor(new Object[]{context}, this, redirector, false, "a088944fafafa8f1415f55ef0f92fecc", new Class[]{Context.class}, Void.TYPE)) {
            this.context = context;
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirector, false, "a088944fafafa8f1415f55ef0f92fecc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Synchronized lazy creation; later calls get the same instance, and their context argument is
     * not used.
     */
    public static synchronized PrintManager getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, redirector, true, "b7fc6ef74575277234fe630a9c33a55c", new Class[]{Context.class}, PrintManager.class)) {
            return (PrintManager) PatchProxy.accessDispatch(new Object[]{context}, null, redirector, true, "b7fc6ef74575277234fe630a9c33a55c", new Class[]{Context.class}, PrintManager.class);
        } else if (instance == null) {
            instance = new PrintManager(context);
            return instance;
        } else {
            return instance;
        }
    }

    public boolean print(PrinterInfo printerInfo, PrintJob printJob) {
        if (PatchProxy.isSupport(new Object[]{printerInfo, printJob}, this, redirector, false, "2568166f31deb601ec8590d5dc5fc6b4", new Class[]{PrinterInfo.class, PrintJob.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{printerInfo, printJob}, this, redirector, false, "2568166f31deb601ec8590d5dc5fc6b4", new Class[]{PrinterInfo.class, PrintJob.class}, Boolean.TYPE)).booleanValue();
        }
        // printJob must not be null: its id is read for this log line before the thread check or
        // any printer lookup.
        ErpLog.info(TAG, "print job id=" + printJob.getId());
        ThreadUtil.assertNotMainThread();
        // Stays false when no filter can be created, so to the caller a missing printer and a
        // rejected job look the same.
        boolean accepted = false;
        PrintFilter printer = getPrinter(printerInfo);
        if (printer != null) {
            accepted = printer.accepts(printJob);
        }
        ErpLog.info(TAG, "print result=" + accepted);
        return accepted;
    }

    public boolean openCashBox(PrinterInfo printerInfo) {
        if (PatchProxy.isSupport(new Object[]{printerInfo}, this, redirector, false, "7f50076ece47c34f601f77844de1c586", new Class[]{PrinterInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{printerInfo}, this, redirector, false, "7f50076ece47c34f601f77844de1c586", new Class[]{PrinterInfo.class}, Boolean.TYPE)).booleanValue();
        }
        ErpLog.info(TAG, "open cashBox ...");
        ThreadUtil.assertNotMainThread();
        boolean opened = false;
        PrintFilter printer = getPrinter(printerInfo);
        if (printer != null) {
            // The result is whatever isReady reports for the newly created filter.
            opened = printer.isReady();
        }
        ErpLog.info(TAG, "open cashBox result=" + opened);
        return opened;
    }

    /**
     * Returns a new filter on each call; null means the factory could not build one for this
     * printer.
     */
    private PrintFilter getPrinter(PrinterInfo printerInfo) {
        if (PatchProxy.isSupport(new Object[]{printerInfo}, this, redirector, false, "a81989cf605156135610062df6579b9c", new Class[]{PrinterInfo.class}, PrintFilter.class)) {
            return (PrintFilter) PatchProxy.accessDispatch(new Object[]{printerInfo}, this, redirector, false, "a81989cf605156135610062df6579b9c", new Class[]{PrinterInfo.class}, PrintFilter.class);
        }
        return new PrinterFactory().createTask(this.context, printerInfo);
    }
}
