/*
 * Runnable that calls reload on the captured HistoryBoughtFragment, so a reload can be scheduled
 * instead of run at once.
 */
package com.meituan.android.yoda.fragment;

public final class HistoryBoughtReloadRunnable implements Runnable {
    private final HistoryBoughtFragment fragment;

    private HistoryBoughtReloadRunnable(final HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final HistoryBoughtFragment fragment) {
        return new HistoryBoughtReloadRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.reload();
    }
}
