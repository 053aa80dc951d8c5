/*
 * Watches for ANRs using an AnrDetector with a 5000 ms timeout and a file observer on the system
 * trace location, which passes close-after-write events to that detector. Events come back through
 * onAnr, pass an optional interceptor check, and are then added to the cache and uploaded at once.
 * Init must succeed with a non-null context before start or stop do anything.
 */
package com.meituan.android.common.performance.statistics.anr;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Looper;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.statistics.BaseStatistics;
import com.meituan.snare.CrashHandler;
import com.meituan.snare.CrashReport;
import com.meituan.snare.Reporter;
import com.meituan.snare.SnareInterceptor;

import java.io.File;

/**
 * It is used for catching the anr trace of this process.
 *
 */
public class AnrMonitor extends BaseStatistics implements AnrDetector.Listener {

    public static final int TIMEOUT_MS = 5000;
    private static final String ANR_DIR = "/data/anr/";
    private static final String TRACE_FILE = "/data/anr/traces.txt";

    private AnrDetector monitor;
    private TraceFileObserver fileObserver;
    private CrashHandler snareDetector;
    private boolean enabled = false;
    private String tracePath;

    @Override
    public void init() {
        super.init();
        cache.setType("anr");
        cache.setUploadImmediately(true);

        Context context = PerformanceManager.getContext();
        // Without a context, enabled stays false, so start and stop return false and no detector
        // or observer is created.
        if (context == null) {
            return;
        }

        // The reporter does nothing; the built handler is used only as an argument to the
        // interceptor's shouldReport check in onAnr.
        CrashHandler.Builder builder = new CrashHandler.Builder(context, new Reporter() {

            @Override
            public void report(CrashReport crashReport) {
                // no-op
            }
        });

        builder.setTag("performance");
        builder.setStrategy(PerformanceManager.getSnare());
        snareDetector = builder.build();
        enabled = true;

        // The null checks stop a repeated init from replacing the existing detector or observer.
        if (monitor == null) {
            monitor = new AnrDetector(TIMEOUT_MS, context);
            monitor.setListener(this);
        }

        if (fileObserver == null) {
            // The path must be resolved first because the observer's watched path is fixed when it
            // is constructed.
            resolveTracePath();
            fileObserver = new TraceFileObserver(monitor, tracePath, FileObserver.CLOSE_WRITE);
        }
    }

    private void resolveTracePath() {

        // API 23 and up watch the trace file itself. API 21–22 watch the directory when /proc has
        // an entry whose lowercase name starts with the listed prefix, and the file otherwise.
        // Older versions always watch the directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tracePath = TRACE_FILE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            File proc = new File("/proc/");
            File[] procFiles = proc.listFiles((dir, filename) -> filename.toLowerCase().startsWith("mtk_"));
            if (procFiles != null && procFiles.length > 0) {
                tracePath = ANR_DIR;
            } else {
                tracePath = TRACE_FILE;
            }
        } else {
            tracePath = ANR_DIR;
        }
    }

    @Override
    public boolean start() {
        if (!enabled) {
            return false;
        }

        if (monitor != null) {
            monitor.start();
        }

        if (fileObserver != null) {
            fileObserver.startWatching();
        }

        return true;
    }

    @Override
    public boolean stop() {
        if (!enabled) {
            return false;
        }

        if (monitor != null) {
            monitor.setRunning(false);
        }

        if (fileObserver != null) {
            fileObserver.stopWatching();
        }

        return true;
    }

    @Override
    public void onAnr(AnrEntity event) {
        if (event != null) {
            SnareInterceptor interceptor = PerformanceManager.getSnare();
            Thread thread = Looper.getMainLooper().getThread();
            Throwable throwable = new Throwable(event.getTrace());
            if (interceptor == null || interceptor.shouldReport(3, thread, throwable, snareDetector)) {
                cache.add(event);
                cache.upload(true);
            }
        }
    }
}
