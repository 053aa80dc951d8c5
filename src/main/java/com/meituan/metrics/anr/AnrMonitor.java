package com.meituan.metrics.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.metrics.crash.CrashManager;
import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;

/**
 * A watchdog thread: when the main thread leaves a posted tick unhandled for TIMEOUT_MS, its stack
 * is cached as a crash (once per hang).
 */
public class AnrMonitor {
    public static final long TIMEOUT_MS = 5000;
    private static volatile AnrMonitor instance;
    private volatile boolean ticked;
    private Thread watchdog;

    public static AnrMonitor getInstance() {
        if (instance == null) {
            synchronized (AnrMonitor.class) {
                if (instance == null) {
                    instance = new AnrMonitor();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (watchdog != null) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                ticked = true;
            }
        };
        watchdog = new Thread("metrics-anr") {
            @Override
            public void run() {
                boolean reported = false;
                while (!isInterrupted()) {
                    ticked = false;
                    mainHandler.post(tick);
                    try {
                        Thread.sleep(TIMEOUT_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (ticked) {
                        reported = false;
                    } else if (!reported) {
                        reported = true;
                        reportAnr();
                    }
                }
            }
        };
        watchdog.setDaemon(true);
        watchdog.start();
    }

    private void reportAnr() {
        StringBuilder sb = new StringBuilder("ANR: main thread blocked for ").append(TIMEOUT_MS).append(" ms\n");
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append("\tat ").append(element).append('\n');
        }
        CrashManager.getInstance().reportCrash(sb.toString(), 1, ActivityLifecycleMonitor.currentActivityName, false, false);
    }
}
