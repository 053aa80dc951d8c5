package com.meituan.android.downloadmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs download tasks on a small pool; a task counts as scheduled until it has finished.
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Map<DownloadTask, Future<?>> running = new ConcurrentHashMap<>();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public boolean isScheduled(DownloadTask task) {
        Future<?> future = running.get(task);
        return future != null && !future.isDone();
    }

    public void schedule(final DownloadTask task) {
        FutureTask<Void> future = new FutureTask<Void>(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        }, null) {
            @Override
            protected void done() {
                running.remove(task, this);
            }
        };
        running.put(task, future);
        executor.execute(future);
    }

    public void unschedule(DownloadTask task) {
        Future<?> future = running.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
