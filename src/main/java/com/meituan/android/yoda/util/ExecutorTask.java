/*
 * Bridges delayed scheduling and the thread pool: a main-thread post runs this wrapper, which
 * hands the wrapped task to its TaskExecutor, so the task itself runs on a pool thread and not on
 * the main thread.
 */
package com.meituan.android.yoda.util;

public final class ExecutorTask implements Runnable {

    private final TaskExecutor executor;
    private final Runnable task;

    private ExecutorTask(TaskExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    public static Runnable wrap(TaskExecutor executor, Runnable task){
        return new ExecutorTask(executor, task);
    }

    private static Runnable wrapInternal(TaskExecutor executor, Runnable task) {
        return new ExecutorTask(executor, task);
    }

    @Override
    public void run() {
        executor.runOnExecutor(task);
    }
}
