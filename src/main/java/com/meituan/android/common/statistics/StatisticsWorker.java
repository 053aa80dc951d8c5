package com.meituan.android.common.statistics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The statistics SDK's background worker: tasks run one after another on one daemon thread.
 */
public final class StatisticsWorker {
    private static final StatisticsWorker INSTANCE = new StatisticsWorker();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "statistics-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    private StatisticsWorker() {
    }

    public static StatisticsWorker getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
