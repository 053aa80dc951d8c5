/*
 * Keeps a static cache of printer info and broadcasts it on the MessageBus as
 * PrinterInfoListMessage. init must run first: it stores the application context, registers a
 * listener for pull-status messages, and starts a server fetch. A successful fetch goes through
 * PrinterUtils.refreshPrinterList, which needs the stored context. A non-empty result is cached
 * and published. updatePrinterStatus edits the cached entries in place and republishes the whole
 * list, so it has no effect until a fetch or setPrinters has filled the cache.
 */
package com.sankuai.erp.waiter.printer.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.printer.CurrentPrinter;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrinterListApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterListParameter;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.message.PrinterInfoListMessage;
import com.sankuai.erp.waiter.printer.message.PullStatusMessage;
import com.sankuai.erp.waiter.printer.util.PrinterUtils;
import com.sankuai.message.lib.MessageBus;
import com.sankuai.message.lib.MessageSubscriber;

import java.util.List;

public final class PrinterPusher {
    /**
     * Every method passes this field to PatchProxy.isSupport. When that reports a patch,
     * accessDispatch runs the patched code and the original body is skipped, either by the return
     * or by the else branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the application context is stored, taken in init, so this static field never pins an
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * Shared cache that every published message references directly, not as a copy; null until the
     * first non-empty fetch or a setPrinters call.
     */
    private static List<PrinterInfoResult> printers;

    public PrinterPusher() {
        if (PatchProxy.isSupportConstructor(
                new Object[0], this, changeQuickRedirect, false, "9273bd9e6915619724d5297b40d238fa",
                new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9273bd9e6915619724d5297b40d238fa", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * Registered in init; without that registration, pull-status messages never trigger a reload.
     */
    private static MessageSubscriber<PullStatusMessage> printerEventListener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "6fdd2ac8ed659584961cb0e3a9ab97ea", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "6fdd2ac8ed659584961cb0e3a9ab97ea", new Class[0], Void.TYPE);
        } else {
            printerEventListener = new MessageSubscriber<PullStatusMessage>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onMessage(PullStatusMessage message) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false,
                            "f547e8508ac4a42615be802c1d22e846", new Class[]{PullStatusMessage.class},
                            Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                                "f547e8508ac4a42615be802c1d22e846", new Class[]{PullStatusMessage.class},
                                Void.TYPE);
                    } else if (message != null) {
                        if (message.status == 3) {
                            reloadPrinters();
                        }
                    }
                }

                @Override
                public Class<PullStatusMessage> getType() {
                    return PullStatusMessage.class;
                }
            };
        }
    }

    /**
     * 重新加载打印机
     */
    public static void reloadPrinters() {
        fetchPrinters();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 推送打印机
     */
    public static void pushPrinters(List printers) {
        // The raw List is handed on without element checks, so subscribers receive whatever
        // element type the caller supplied.
        publishPrinters(printers);
    }

    /**
     * 查询打印机
     */
    private static void fetchPrinters() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "56c446329edf18dec216b120e5a2ba1a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "56c446329edf18dec216b120e5a2ba1a", new Class[0], Void.TYPE);
            return;
        }
        // The query is keyed by the current printer name, sent as deviceID.
        PrinterListParameter parameter = new PrinterListParameter();
        parameter.deviceID = CurrentPrinter.getPrinterName();
        PrinterListApi api = RetrofitHelper.createService(PrinterListApi.class);
        // If the service cannot be created, no request is sent and the cache and subscribers stay
        // unchanged.
        if (api != null) {
            RetrofitHelper.enqueueRequest(api.queryPrinters(parameter), new ApiCallback<List<PrinterInfoResult>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(List<PrinterInfoResult> result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
                            "87fadfaf98d70d5f8be9133d154170e7", new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                                "87fadfaf98d70d5f8be9133d154170e7", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // getAppContext is null until init has run, so this refresh gets a null
                    // context if reloadPrinters is called first.
                    List<PrinterInfoResult> localPrinters = PrinterUtils.refreshPrinterList(getAppContext(),
                            result);
                    // A null or empty refreshed list leaves the previous cache in place and
                    // publishes nothing, so subscribers keep the last good list.
                    if (localPrinters != null && localPrinters.size() > 0) {
                        setPrinters(localPrinters);
                        pushPrinters(localPrinters);
                    }
                }

                // Failures are dropped silently: no retry, no message, and the cache is untouched.
                @Override
                public void onFailure(int code, String throwable) {
                }
            });
        }
    }

    private static void publishPrinters(List<PrinterInfoResult> printers) {
        if (PatchProxy.isSupport(new Object[]{printers}, null, changeQuickRedirect, true,
                "4b6f26e12eaad02174af8c4367cb929f", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printers}, null, changeQuickRedirect, true,
                    "4b6f26e12eaad02174af8c4367cb929f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        PrinterInfoListMessage message = new PrinterInfoListMessage();
        // Every published message starts at PrinterInfoListMessage.startPage and carries the full
        // list, not a page of it.
        message.count = PrinterInfoListMessage.startPage;
        message.printers = printers;
        MessageBus.dispatch(message);
    }

    /**
     * 更新打印机
     */
    public static void updatePrinterStatus(PrinterInfoResult printer) {
        if (PatchProxy.isSupport(new Object[]{printer}, null, changeQuickRedirect, true,
                "5d068d73dda11c44b0aad2fb413ca397", new Class[]{PrinterInfoResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printer}, null, changeQuickRedirect, true,
                    "5d068d73dda11c44b0aad2fb413ca397", new Class[]{PrinterInfoResult.class}, Void.TYPE);
            return;
        }
        // Does nothing before the cache is filled or for a null argument.
        if (printers != null && printer != null) {
            for (PrinterInfoResult item : printers) {
                // Each cached entry with an equal puid is updated, so duplicates all change.
                // TextUtils.equals also matches two null puids. The list is republished even when
                // nothing matched.
                if (TextUtils.equals(item.puid, printer.puid)) {
                    item.status = printer.status;
                }
            }
            PrinterInfoListMessage message = new PrinterInfoListMessage();
            message.count = PrinterInfoListMessage.startPage;
            message.printers = printers;
            MessageBus.dispatch(message);
        }
    }

    /**
     * 初始化打印机控制器
     */
    public static void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "d4811f718d1d003cbb3d693326b9a42b", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "d4811f718d1d003cbb3d693326b9a42b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Throws if context is null. Registration comes before the fetch, so a pull-status message
        // that arrives afterwards can start a reload.
        appContext = context.getApplicationContext();
        MessageBus.register(printerEventListener);
        //开始加载打印机列表
        fetchPrinters();
    }

    public static void setPrinters(List<PrinterInfoResult> printers) {
        if (PatchProxy.isSupport(new Object[]{printers}, null, changeQuickRedirect, true,
                "f8494f72d113f804efce91398f896dd7", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printers}, null, changeQuickRedirect, true,
                    "f8494f72d113f804efce91398f896dd7", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Stores the caller's list by reference; passing null turns updatePrinterStatus into a
        // no-op again.
        PrinterPusher.printers = printers;
    }
}
