/*
 * Fetches print tasks for the current printer from the server and hands them to PrintTaskManager.
 * start replaces any earlier loop with a runnable on a single-thread executor; each run pulls
 * unless paused, then sleeps PULL_INTERVAL_MS. pause and resume only flip a volatile flag that
 * this runnable reads. pullInBackground does a one-off pull on its own thread.
 */
package com.sankuai.erp.waiter.printer.push;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.waiter.printer.CurrentPrinter;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrintTaskQueryApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrintTaskParameter;
import com.sankuai.erp.waiter.printer.bean.result.PrintTaskResult;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印任务拉取启动/停止控制类
 */
public class PrintTaskPullHelper {
    // 拉取间隔(毫秒)
    public static final long PULL_INTERVAL_MS = 5000;

    // 持续请求拉取结果的线程
    private static StoppableTask pullLoop;

    // 线程池
    private static ExecutorService pullExecutor;

    // 暂停/重启控制
    private static volatile boolean paused;

    public PrintTaskPullHelper() {
    }

    /**
     * 启动拉取线程
     */
    public static synchronized void start() {
        stop();
        ErpLog.info("Printer", "PrintTaskPullHelper start");
        // start clears the flag, so a pause issued before a restart does not carry over.
        paused = false;
        pullExecutor = Executors.newSingleThreadExecutor();
        pullLoop = new StoppableTask(new Runnable() {
            @Override
            public void run() {
                // While paused (the POS socket is up and pushes new jobs) the loop only waits.
                if (!paused) {
                    pullTasks();
                }
                // Each run ends with the 5-second sleep whether or not it is paused, so a resume
                // can take up to that long to produce a pull.
                ThreadUtil.sleep(PULL_INTERVAL_MS);
            }
        });

        pullExecutor.execute(pullLoop);
    }

    /**
     * 停止拉取线程
     */
    public static synchronized void stop() {
        ErpLog.info("Printer", "PrintTaskPullHelper stop");
        if (pullLoop != null) {
            pullLoop.stop();
        }

        if (pullExecutor != null) {
            pullExecutor.shutdownNow();
        }
    }

    /**
     * 暂停任务
     */
    public static void pause() {
        paused = true;
    }

    /**
     * 重启任务
     */
    public static void resume() {
        paused = false;
    }

    /**
     * 后台请求任务
     */
    public static void pullInBackground() {
        // The pull runs on a fresh thread and ignores paused, so a pull command works even while
        // paused.
        new Thread(new Runnable() {
            @Override
            public void run() {
                pullTasks();
            }
        }).start();
    }

    /**
     * 拉取远端消息(在线程中不断拉取)
     */
    public static void pullTasks() {
        requestTasks();
    }

    /**
     * 请求任务
     */
    private static void requestTasks() {
        ErpLog.info("Printer", "PrintTaskPullHelper pull");
        PrintTaskParameter parameter = new PrintTaskParameter();
        parameter.bizAccID = CurrentPrinter.getPrinterType();
        parameter.deviceID = CurrentPrinter.getPrinterName();

        PrintTaskQueryApi queryApi = RetrofitHelper.createService(PrintTaskQueryApi.class);
        // Without a service this pull is skipped without logging.
        if (queryApi == null) {
            return;
        }

        RetrofitHelper.enqueueRequest(queryApi.queryPrintTasks(parameter.deviceID, parameter.bizAccID),
                new ApiCallback<List<PrintTaskResult>>() {
            @Override
            public void onSuccess(List<PrintTaskResult> result) {
                // A null result is ignored; a non-null list goes to PrintTaskManager.enqueue,
                // which drops tasks it already holds.
                if (result != null) {
                    PrintTaskManager.enqueue(result);
                }
            }

            // Failures are not retried here; the tasks arrive only through a later pull.
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // pass
            }
        });
    }
}
