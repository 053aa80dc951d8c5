/*
 * Runs tasks on a cached thread pool, either at once or after a delay timed by a main-looper
 * Handler that then hands the task to the pool. After shutdown, delayed posts are cancelled and
 * new tasks are ignored, while tasks already handed to the pool still finish.
 */
package com.meituan.android.yoda.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private ExecutorService executorService;
    //use for delay task.
    private Handler mainHandler;

    private TaskExecutor() {
        executorService = Executors.newCachedThreadPool();
    }

    public static TaskExecutor create(){
        return new TaskExecutor();
    }

    public TaskExecutor execute(Runnable runnable) {
        executeDelayed(runnable, 0);
        return this;
    }

    public TaskExecutor executeDelayed(Runnable runnable, long delayTimeMs) {
        if (!isStopped()) {
            if (delayTimeMs <= 0) {
                executorService.execute(runnable);
            } else {
                ensureHandler();
                // The wrapper checks isStopped again when the delay ends, so a task that fires
                // after shutdown is skipped.
                mainHandler.postDelayed(ExecutorTask.wrap(this, runnable), delayTimeMs);
            }
        }
        return this;
    }

    final void runOnExecutor(Runnable runnable) {
        if (!isStopped()) {
            executorService.execute(runnable);
        }
    }

    public void shutdown() {
        if (executorService != null) {
            executorService.shutdown();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    private void ensureHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public boolean isStopped() {
        // executorService is never null after construction, so this becomes true once shutdown has
        // been called.
        return executorService == null || executorService.isShutdown() || executorService.isTerminated();
    }
}
