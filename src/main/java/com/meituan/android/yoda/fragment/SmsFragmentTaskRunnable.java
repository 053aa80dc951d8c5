/*
 * Runnable that calls execute on the captured SmsFragmentTask, letting the task be posted or
 * delayed.
 */
package com.meituan.android.yoda.fragment;

public final class SmsFragmentTaskRunnable implements Runnable {
    private final SmsFragmentTask task;

    private SmsFragmentTaskRunnable(final SmsFragmentTask task) {
        this.task = task;
    }

    public static Runnable create(final SmsFragmentTask task) {
        return new SmsFragmentTaskRunnable(task);
    }

    @Override
    public void run() {
        this.task.execute();
    }
}
