/*
 * Runnable that calls runDelayedTask on the captured SmsFragment, so that work can be posted to
 * run later.
 */
package com.meituan.android.yoda.fragment;

public final class SmsFragmentRunnable implements Runnable {
    private final SmsFragment fragment;

    private SmsFragmentRunnable(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final SmsFragment fragment) {
        return new SmsFragmentRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.runDelayedTask();
    }
}
