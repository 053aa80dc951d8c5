package com.meituan.android.common.performance.statistics.anr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dianping.anr.AnrTraceUtil;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.DefaultEnvironment;
import com.meituan.android.common.performance.utils.ActivityTracker;

import java.util.Map;
import java.util.UUID;

/**
 * Finds ANRs two ways, both told to the listener as an AnrEntity with the same desc: a watchdog
 * thread that sees the main thread leave a posted tick unhandled for the timeout (the main and
 * other threads' stacks, no trace), and a trace file the system writes for this process (its
 * trace text).
 */
public class AnrDetector {
    public static final String DESC = "main thread not responding";

    public interface Listener {
        void onAnr(AnrEntity event);
    }

    private final int timeoutMs;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;
    private volatile boolean ticked;
    private Thread watchdog;
    private Listener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticked = true;
        }
    };

    public AnrDetector(int timeoutMs, Context context) {
        this.timeoutMs = timeoutMs;
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * One report per hang: the watchdog reports again only after the main thread has answered.
     */
    public synchronized void start() {
        running = true;
        if (watchdog != null && watchdog.isAlive()) {
            return;
        }
        watchdog = new Thread("performance-anr") {
            @Override
            public void run() {
                boolean reported = false;
                while (running) {
                    ticked = false;
                    mainHandler.post(tick);
                    try {
                        Thread.sleep(timeoutMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (!running) {
                        return;
                    }
                    if (ticked) {
                        reported = false;
                    } else if (!reported) {
                        reported = true;
                        notifyAnr(buildEntity(null));
                    }
                }
            }
        };
        watchdog.setDaemon(true);
        watchdog.start();
    }

    /**
     * path is the file the observer saw, relative to /data/anr/ unless absolute. A trace that
     * holds no thread of this process is no ANR of ours.
     */
    public void onTraceFileEvent(String path) {
        if (!running || path == null) {
            return;
        }
        String file = path.startsWith("/") ? path : "/data/anr/" + path;
        String trace = AnrTraceUtil.extractAnrTrace(file, context.getPackageName());
        if (trace != null && trace.length() > 0) {
            notifyAnr(buildEntity(trace));
        }
    }

    private void notifyAnr(AnrEntity entity) {
        Listener l = listener;
        if (l != null) {
            l.onAnr(entity);
        }
    }

    AnrEntity buildEntity(String trace) {
        AnrEntity entity = new AnrEntity();
        entity.setGuid(UUID.randomUUID().toString());
        entity.setTimestamp(System.currentTimeMillis());
        entity.setError("ANR");
        entity.setDesc(DESC);
        entity.setTrace(trace);
        entity.setActivity(ActivityTracker.currentActivityName);
        entity.setActivitys(ActivityTracker.getRecentActivities());
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder mainStack = new StringBuilder();
        StringBuilder others = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder sb = e.getKey() == main ? mainStack : others;
            sb.append('"').append(e.getKey().getName()).append("\" ").append(e.getKey().getState()).append('\n');
            for (StackTraceElement element : e.getValue()) {
                sb.append("\tat ").append(element).append('\n');
            }
            sb.append('\n');
        }
        entity.setMain(mainStack.toString());
        entity.setOther(others.toString());
        DefaultEnvironment env = PerformanceManager.getEnvironment();
        if (env != null) {
            entity.setVersion(env.getAppVersion());
            entity.setChannel(env.getChannel());
            entity.setNet(env.getNetworkType());
            entity.setUuid(env.getDeviceId());
        }
        return entity;
    }
}
