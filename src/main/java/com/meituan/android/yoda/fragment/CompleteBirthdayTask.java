/*
 * Wraps the birthday fragment's DeferredCallback as a Runnable, so any API that takes a Runnable
 * can trigger runDeferred. Each create call returns a fresh wrapper.
 */
package com.meituan.android.yoda.fragment;

public final class CompleteBirthdayTask implements Runnable {
    private final CompleteBirthdayFragment.DeferredCallback task;

    private CompleteBirthdayTask(CompleteBirthdayFragment.DeferredCallback task) {
        this.task = task;
    }

    public static Runnable create(CompleteBirthdayFragment.DeferredCallback task) {
        return createInternal(task);
    }

    private static Runnable createInternal(CompleteBirthdayFragment.DeferredCallback task) {
        return new CompleteBirthdayTask(task);
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable, so thread rules depend entirely on
        // where it is posted.
        task.runDeferred();
    }
}
