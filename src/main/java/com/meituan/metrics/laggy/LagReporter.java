/*
 * Singleton that turns LagMonitor callbacks into LagEvents, passes each one to the interceptor
 * chain, and uploads a limited number of them as Babel logs. start installs a single LagMonitor on
 * MessageLoggingDispatcher with a lazily created worker HandlerThread, but only when the threshold
 * is positive. A repeat start updates the limit and threshold fields but keeps the existing
 * monitor with its original threshold. Once the report budget runs out, the next lag is dispatched
 * but not uploaded, and the monitor is then detached. stop quits the worker looper and detaches
 * the monitor.
 */
package com.meituan.metrics.laggy;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.EnvironmentInfo;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;
import com.meituan.metrics.looper_logging.MessageLoggingDispatcher;
import com.meituan.metrics.util.thread.ThreadManager;
import com.meituan.metrics.util.thread.ThreadTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡顿上报器
 * <p>
 * 用于上报卡顿事件到服务器
 * <p>
 *
 * @see LagEvent
 */
public class LagReporter implements LagMonitor.LagListener {
    private static volatile LagReporter instance;
    private Handler workerHandler;
    /**
     * Stays at Long.MAX_VALUE until start sets it.
     */
    private long thresholdMs = Long.MAX_VALUE;
    private int remainingReports; // 需要打点上报的次数
    private LagMonitor lagMonitor;

    public static LagReporter getInstance() {
        if (instance == null) {
            synchronized (LagReporter.class) {
                if (instance == null) {
                    instance = new LagReporter();
                }
            }
        }
        return instance;
    }

    public void start(int thresholdMs, int maxReports) {
        // In debug mode the configured lag report limit replaces maxReports. Negative values
        // become zero, so with maxReports -3 the first lag is dispatched, not uploaded, and the
        // monitor is removed.
        this.remainingReports = Math.max(0, MetricsManager.debug ? MetricsManager.getInstance().getConfig().getLagReportLimit() : maxReports);
        this.thresholdMs = Math.max(0, thresholdMs);

        // A zero threshold, including any negative input clamped above, installs no monitor.
        if (lagMonitor == null && this.thresholdMs > 0) {
            lagMonitor = new LagMonitor(this, getWorkerHandler(), this.thresholdMs);
            MessageLoggingDispatcher.getInstance().addPrinter(lagMonitor);
        }
    }

    /**
     * 停止和退出采样
     */
    public void stop() {
        if (lagMonitor != null) {
            if (workerHandler != null) {
                // Quitting the looper ends the HandlerThread; a later start gets a fresh one from
                // getWorkerHandler.
                workerHandler.getLooper().quit();
                workerHandler = null;
            }
            MessageLoggingDispatcher.getInstance().removePrinter(lagMonitor);
            lagMonitor = null;
        }
    }

    private Handler getWorkerHandler() {
        if (workerHandler == null) {
            HandlerThread handlerThread = new HandlerThread("Metrics Laggy Thread");
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        }
        return workerHandler;
    }

    @Override
    public void onLag(long duration, List<StackTraceElement[]> samples) {
        if (samples == null || samples.isEmpty()) return;
        final LagEvent lagEvent = new LagEvent(ActivityLifecycleMonitor.currentActivityName, duration, thresholdMs, samples);
        // 将卡顿事件进行丢给拦截器链进行分发。
        MetricsManager.getInstance().getInterceptorChain().onNewEvent(lagEvent);
        // Post-decrement: with 2 remaining, the first two lags upload (2 to 1, then 1 to 0), and
        // the third sees 0 and takes the else branch.
        if (remainingReports-- > 0) {
            final EnvironmentInfo envInfo = MetricsManager.getCore();
            if (envInfo != null) {
                // 将卡顿日志，发送给服务。
                ThreadManager.getInstance().submit(new ThreadTask() {
                    @Override
                    public void run() {
                        final String channel = envInfo.getChannel();
                        // Despite its name, this holds the lag stack trace text, which becomes the
                        // log body.
                        final String appId = lagEvent.getStackTrace();
                        Map<String, Object> val = new HashMap<>();
                        val.put("pageName", lagEvent.getPageName());
                        val.put("event_type", "stack");
                        val.put("threshold", lagEvent.getThreshold());
                        //构造日志信息
                        Log.Builder builder = new Log.Builder(appId).type("lag_log").reportType("fe_perf_report").tags(val);
                        if (!TextUtils.isEmpty(channel)) {
                            builder.channel(channel);
                        }
                        BabelFacade.logDebug(builder.build());
                        MetricsManager.getInstance().getInterceptorChain().onReportEvent(lagEvent);
                    }
                });
            }
        } else {
            // The worker handler is kept, so a later start builds a new monitor on the same worker
            // thread.
            MessageLoggingDispatcher.getInstance().removePrinter(lagMonitor);
            lagMonitor = null;
        }
    }
}
