/*
 * Runs a two-stage pipeline for print tasks fetched from the server. enqueue adds new tasks to
 * allTasks and printQueue. A print runnable on a single-thread executor takes one task, prints it
 * through PrintManager and hands it to doneQueue. A status runnable on its own thread takes
 * finished tasks and reports them to the server. printQueue and doneQueue also serve as
 * wait/notify monitors between producers and these runnables. Tasks that printed and were accepted
 * by the server move from allTasks into the bounded limitedQueue, which enqueue checks as well.
 */
package com.sankuai.erp.waiter.printer.push;

import android.content.Context;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.printlib.Util.ThreadUtil;
import com.sankuai.erp.printlib.core.PrintJob;
import com.sankuai.erp.printlib.core.PrinterInfo;
import com.sankuai.erp.printlib.print.PrintManager;
import com.sankuai.erp.waiter.printer.api.helper.ApiCallback;
import com.sankuai.erp.waiter.printer.api.helper.RetrofitHelper;
import com.sankuai.erp.waiter.printer.api.impl.PrintTaskSyncApi;
import com.sankuai.erp.waiter.printer.bean.parameter.PrintTaskSyncParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;
import com.sankuai.erp.waiter.printer.bean.result.PrintTaskResult;
import com.sankuai.erp.waiter.printer.util.LimitBlockingQueue;
import com.google.gson.Gson;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印任务管理器
 */
public class PrintTaskManager {
    // 最大重试次数
    private static final int MAX_RETRY_COUNT = 3;

    // 重试间隔
    private static final long RETRY_DELAY_MS = 3000;

    // 所有未完成的任务
    private static final Queue<PrintTaskResult> allTasks;

    // 待打印队列
    private static final Queue<PrintTaskResult> printQueue;

    // 已打印队列
    private static final Queue<PrintTaskResult> doneQueue;

    // 有限队列
    private static final LimitBlockingQueue<PrintTaskResult> limitedQueue;

    // 打印线程
    private static StoppableTask printLoopThread;

    // 同步结果线程
    private static StoppableTask statusLoopThread;

    /**
     * Created anew in start and shut down in stop; it runs only the print runnable, while the
     * status runnable gets a plain Thread.
     */
    private static ExecutorService executor;


    static {
        allTasks = new ConcurrentLinkedQueue<>();
        printQueue = new ConcurrentLinkedQueue<>();
        doneQueue = new ConcurrentLinkedQueue<>();
        limitedQueue = new LimitBlockingQueue<>(10);
    }

    /**
     * 获取所有的任务
     *
     * @return 所有未完成的任务队列
     */
    public static Queue getAllTasks() {
        return allTasks;
    }

    /**
     * 获取已完成的任务
     *
     * @return 已完成打印的任务数据结果队列
     */
    public static Queue getDoneQueue() {
        return doneQueue;
    }

    /**
     * 获取有限队列
     *
     * @return 有限的集合,固定容量10个
     */
    public static LimitBlockingQueue getLimitedQueue() {
        return limitedQueue;
    }

    /**
     * 把未完成打印的订单加入待打印队列
     */
    public static void enqueue(List<PrintTaskResult> taskResults) {
        // Locking printQueue makes the duplicate check and both adds atomic across enqueue calls,
        // and lets notify wake a print runnable waiting in printNext.
        synchronized (printQueue) {
            if (taskResults != null) {
                for (PrintTaskResult result : taskResults) {
                    // A task that is still pending or was recently printed and reported is
                    // skipped, so a repeated pull of the same task does not print it twice;
                    // matching uses the element type's equals.
                    if (allTasks.contains(result)
                            || limitedQueue.contains(result)) {
                        continue;
                    }
                    allTasks.add(result);
                    printQueue.add(result);
                }
            }
            // notify runs even for a null or all-duplicate list; a woken printNext returns without
            // polling and polls again on its next run.
            printQueue.notify();
        }
    }

    /**
     * 启动打印任务队列
     */
    public static synchronized void start(final Context context) {
        // Stopping first shuts down any earlier executor and runnables, so a second start does not
        // leave two print loops.
        stop();
        ErpLog.info("Printer", "PrintTaskManager startLoop");
        executor = Executors.newSingleThreadExecutor();

        startPrintThread(context);

        startStatusThread();
    }

    /**
     * 停止打印任务队列
     */
    public static synchronized void stop() {
        ErpLog.info("Printer", "PrintTaskManager stopLoop");
        if (printLoopThread != null) {
            printLoopThread.stop();
        }

        if (statusLoopThread != null) {
            statusLoopThread.stop();
        }

        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * 启动打印线程
     */
    private static void startPrintThread(final Context context) {
        printLoopThread = new StoppableTask(new Runnable() {
            @Override
            public void run() {
                runPrintLoop(context);
            }
        });

        executor.execute(printLoopThread);
    }

    /**
     * 取出待打印队列中的下一个任务并打印
     */
    public static void runPrintLoop(Context context) {
        printNext(context);
    }

    /**
     * 打印下一个
     *
     * @param context 上下文
     */
    private static void printNext(Context context) {
        PrintTaskResult data;
        // Each run prints at most one task; on an empty queue it blocks until enqueue notifies and
        // then returns without printing.
        synchronized (printQueue) {
            data = printQueue.poll();
            if (data == null) {
                try {
                    printQueue.wait();
                } catch (InterruptedException e) {
                    // An interrupt, such as one from shutdownNow in stop, ends the wait and the
                    // run returns without a task.
                    ErpLog.error(e);

                }
                return;
            }
        }

        ErpLog.info("Printer", "PrintTaskManager print id=" + data.jobId);

        PrinterInfo info = new PrinterInfo();
        info.deviceAddress = data.target;

        // The Gson round-trip copies only the fields whose JSON names match PrintJob's.
        PrintJob job = new Gson().fromJson(new Gson().toJson(data), PrintJob.class);
        // status=4: 之前打印失败, 按重打处理
        job.isRePrint = (data.status == 4);

        // print runs outside any lock, so enqueue can keep adding tasks while the printer works;
        // the result is kept on the task for the status report.
        boolean success = PrintManager.getInstance(context).print(info, job);
        data.mSuccess = success;

        synchronized (doneQueue) {
            doneQueue.add(data);
            doneQueue.notify();
        }
    }

    /**
     * 启动同步任务状态的线程
     */
    private static void startStatusThread() {
        statusLoopThread = new StoppableTask(new Runnable() {
            @Override
            public void run() {
                // 更新任务状态
                synchronized (getDoneQueue()) {
                    // Polling under the doneQueue monitor pairs with the notify calls in printNext
                    // and scheduleRetry; on an empty queue the runnable waits for one and returns.
                    PrintTaskResult data = (PrintTaskResult) getDoneQueue().poll();
                    if (data == null) {
                        try {
                            getDoneQueue().wait();
                            return;
                        } catch (Exception e) {
                            ErpLog.error(e);
                        }
                    }
                    reportStatus(data);
                }
            }
        });

        // This thread is not owned by the executor, so shutdownNow in stop does not interrupt it.
        new Thread(statusLoopThread).start();
    }

    /**
     * 报告任务执行结果
     *
     * @param data 打印任务结果数据
     */
    public static void reportStatus(PrintTaskResult data) {
        syncStatus(data);
    }


    /**
     * 同步订单的状态(同步到服务器)
     *
     * @param request 打印任务
     */
    private static void syncStatus(final PrintTaskResult request) {
        // status=5:打印成功，status=4:打印失败
        PrintTaskSyncParameter parameter = new PrintTaskSyncParameter();
        parameter.jobId = request.jobId;
        parameter.status = request.mSuccess ? 5 : 4;

        PrintTaskSyncApi api = RetrofitHelper.createService(PrintTaskSyncApi.class);
        // Without a service the report is dropped: no retry is scheduled and the task stays in
        // allTasks.
        if (api == null) {
            return;
        }

        RetrofitHelper.enqueueRequest(api.syncPrintTask(parameter), new ApiCallback<DefaultResult>() {
            @Override
            public void onSuccess(DefaultResult result) {
                // Only a printed task that the server accepted leaves allTasks; a failed print
                // that the server accepted stays there and is not retried.
                if (result.isSuccess) {
                    if (request.mSuccess) {
                        // remote succ
                        getAllTasks().remove(request);
                        // add to limited queue
                        getLimitedQueue().add(request, true);
                    }
                } else {
                    // remote fail, retry later
                    retryLater(request);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // fail, retry later
                retryLater(request);
            }
        });
    }

    /**
     * 稍后重试
     *
     * @param data 打印任务结果数据
     */
    public static void retryLater(final PrintTaskResult data) {
        scheduleRetry(data);
    }

    /**
     * 安排重试计划
     *
     * @param data 打印任务结果数据
     */
    private static void scheduleRetry(final PrintTaskResult data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ThreadUtil.sleep(RETRY_DELAY_MS);
                data.mRetryCount++;
                synchronized (getDoneQueue()) {
                    // If the counter starts at 0, the first and second failures raise it to 1 and
                    // 2 and requeue the task, and the third raises it to 3 and drops it, so a task
                    // is reported at most three times.
                    if (data.mRetryCount < MAX_RETRY_COUNT) {
                        getDoneQueue().add(data);
                        getDoneQueue().notify();
                    }
                }
            }
        }).start();
    }
}
