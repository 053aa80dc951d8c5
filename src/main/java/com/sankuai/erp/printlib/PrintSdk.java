/*
 * Static entry points for starting and switching the printer library. initPrinter asks the
 * SunmiPrinterConnector singleton to connect, then on a new thread waits DELAY_MS and reports
 * SUCCESS to the callback without checking whether the connection was made. setEnabled writes the
 * global PrinterConfig.enabled flag, and prepare has an empty body. Every method first asks
 * PatchProxy whether a patch is registered through changeQuickRedirect; if one is, the call is
 * handed to accessDispatch and the body below it does not run.
 */
package com.sankuai.erp.printlib;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.printlib.Util.PrintCallback;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrinterConfig;
import com.sankuai.erp.printlib.core.util.SunmiPrinterConnector;

public class PrintSdk {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 连接请求发出后，回调结果前的等待时间
    private static final long DELAY_MS = 3000L;

    public PrintSdk() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "6eb8242386c7dbb6efa66697d75867eb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6eb8242386c7dbb6efa66697d75867eb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns at once, and the callback runs later on the new thread rather than on the caller's
     * thread, so a callback that touches UI has to post to the main thread itself; a null callback
     * is allowed and only skips the report.
     */
    public static void initPrinter(final Context context, final PrintCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, null, changeQuickRedirect, true, "7242ff9b778e13802d107ad6abf2387f", new Class[]{Context.class, PrintCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, null, changeQuickRedirect, true, "7242ff9b778e13802d107ad6abf2387f", new Class[]{Context.class, PrintCallback.class}, Void.TYPE);
            return;
        }
        // Passing null gives the connector no listener, so nothing here learns whether the
        // connection succeeded.
        SunmiPrinterConnector.getInstance(context).requestConnection(null);
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1be1b58567bd8c216402c20ca9135279", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1be1b58567bd8c216402c20ca9135279", new Class[0], Void.TYPE);
                    return;
                }
                // The fixed 3000 ms wait runs off the caller's thread and is the only thing
                // between the request and the SUCCESS report.
                ThreadUtil.sleep(DELAY_MS);
                if (callback != null) {
                    callback.onResult(PrintCallback.SUCCESS, "");
                }
            }
        }).start();
    }

    public static void prepare() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8238698321fc07f980e28ef691e0ad7e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8238698321fc07f980e28ef691e0ad7e", new Class[0], Void.TYPE);
            return;
        }
        // NoOp
    }

    /**
     * 设置是否启用打印
     *
     * @param enable
     */
    public static void setEnabled(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "febddc5e9d7b0d9c45d51f06057681b0", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "febddc5e9d7b0d9c45d51f06057681b0", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            PrinterConfig.enabled = enable;
        }
    }
}
