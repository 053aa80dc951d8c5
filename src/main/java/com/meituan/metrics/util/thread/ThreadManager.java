package com.meituan.metrics.util.thread;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The metrics SDK's background threads: one scheduled pool of daemon threads for posted and periodic tasks.
 */
public class ThreadManager {
    private static volatile ThreadManager instance;
    private final ScheduledExecutorService executor;

    private ThreadManager() {
        executor = new ScheduledThreadPoolExecutor(2, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "metrics-worker");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /**
     * Runs task after delayMs, then every periodMs.
     */
    public void schedule(Runnable task, long delayMs, long periodMs) {
        executor.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
    }
}
