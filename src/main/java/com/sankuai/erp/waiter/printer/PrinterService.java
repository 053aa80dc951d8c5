package com.sankuai.erp.waiter.printer;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.printlib.PrintSdk;
import com.sankuai.erp.printlib.device.PrinterDeviceManager;
import com.sankuai.erp.printlib.status.StatusListener;
import com.sankuai.erp.printlib.status.StatusManager;
import com.sankuai.erp.waiter.printer.bean.PrintSegment;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.message.PullControlMessage;
import com.sankuai.erp.waiter.printer.message.PullStatusMessage;
import com.sankuai.erp.waiter.printer.push.PrintControlReceiver;
import com.sankuai.erp.waiter.printer.push.PrintTaskManager;
import com.sankuai.erp.waiter.printer.push.PrintTaskPullHelper;
import com.sankuai.erp.waiter.printer.push.PrinterPusher;
import com.sankuai.erp.waiter.printer.ui.view.PrinterToastHelper;
import com.sankuai.message.lib.MessageBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class PrinterService {

    /**
     * Only the application context is stored (see init), so the static singleton does not hold on
     * to an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static PrinterService INSTANCE = new PrinterService();

    private Context context;

    /**
     * Turns each status change into a PrinterInfoResult keyed by the device address and passes it
     * to PrinterPusher.
     */
    private static StatusListener statusListener = new StatusListener() {
        @Override
        public void onStatusChanged(com.sankuai.erp.printlib.core.PrinterInfo deviceInfo, int newStatus,
                                    String message) {
            PrinterInfoResult r = new PrinterInfoResult();
            r.puid = deviceInfo.deviceAddress;
            // status is true only when newStatus equals 8 and false for every other value.
            r.status = newStatus == 8;
            pushPrinterInfo(r);
        }
    };
    private List<com.sankuai.erp.printlib.device.bean.PrinterInfo> deviceList;

    public static PrinterService getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before startPushes, startMonitorStatus and isDeviceHasPrinter, which read the
     * context stored here.
     */
    public void init(Context context, boolean printEnable, PrinterToastHelper.ToastListener toastListener) {
        this.context = context.getApplicationContext();
        PrinterToastHelper.setListener(toastListener);
        // If SDK initialisation throws, a toast is shown and the error is logged, but the method
        // goes on, so setEnabled below still runs.
        try {
            PrintSdk.initPrinter(this.context, null);
        } catch (Exception e) {
            PrinterToastHelper.showToast("打印机初始化失败～");
            ErpLog.error(e);
        }
        PrintSdk.setEnabled(printEnable);
    }

    public void initApi(Retrofit retrofit) {
        RetrofitHelper.setRetrofit(retrofit);
    }

    public void saveRequest(PrintSegment request) {
        CurrentPrinter.setPrinter(request);
    }

    /**
     * Starts the three push parts together: task pulling, the control receiver and the task
     * manager, which gets the stored context.
     */
    public void startPushes() {
        PrintTaskPullHelper.start();
        PrintControlReceiver.register();
        PrintTaskManager.start(context);
    }

    /**
     * Stops the same three parts that startPushes starts.
     */
    public void stopPushes() {
        PrintTaskPullHelper.stop();
        PrintControlReceiver.unregister();
        PrintTaskManager.stop();
    }

    /**
     * Builds one core PrinterInfo per known printer, carrying only its address. It then starts
     * monitoring those printers, attaches the shared status listener and initialises
     * PrinterPusher.
     */
    public void startMonitorStatus() {
        try {
            deviceList = PrinterDeviceManager.getInstance(getContext()).getPrinters();
            List<com.sankuai.erp.printlib.core.PrinterInfo> statusPrinterInfo = new ArrayList<>();
            // A null printer list leaves monitoring started with an empty list.
            if (deviceList != null) {
                for (com.sankuai.erp.printlib.device.bean.PrinterInfo printerInfo : deviceList) {
                    com.sankuai.erp.printlib.core.PrinterInfo info = new com.sankuai.erp.printlib.core.PrinterInfo();
                    info.deviceAddress = printerInfo.address;
                    statusPrinterInfo.add(info);
                }
            }
            StatusManager.startMonitoring(getContext(), statusPrinterInfo);
            StatusManager.addListener(statusListener);
            PrinterPusher.init(context);
        } catch (Exception e) {
            ErpLog.error(getClass().getSimpleName(), "[startMonitorStatus]", e);
            PrinterToastHelper.showError("打印机状态异常");
        }
    }

    /**
     * Detaches the listener attached in startMonitorStatus, so status changes stop reaching
     * PrinterPusher.
     */
    public void stopMonitorStatus() {
        StatusManager.removeListener(statusListener);
    }


    /**
     * Wraps the type in a PullControlMessage and dispatches it on the message bus.
     */
    public void postStateEvent(int type) {
        PullControlMessage message = new PullControlMessage();
        message.type = type;
        MessageBus.dispatch(message);
    }

    /**
     * Wraps the status in a PullStatusMessage and dispatches it on the message bus.
     */
    public void postPushEvent(int status) {
        PullStatusMessage message = new PullStatusMessage();
        message.status = status;
        MessageBus.dispatch(message);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns true only when the device manager returns a non-empty printer list; a null or empty
     * list, or an exception, gives false.
     */
    public boolean isDeviceHasPrinter() {
        try {
            return !CollectionUtils.isEmpty(PrinterDeviceManager.getInstance(getContext()).getPrinters());
        } catch (Exception e) {
            ErpLog.error(getClass().getSimpleName(), "[isDeviceHasPrinter]", e);
        }
        return false;
    }


    private static void pushPrinterInfo(PrinterInfoResult r) {
        PrinterPusher.updatePrinterStatus(r);
    }

    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int MODE_THIRD = 3;
}
