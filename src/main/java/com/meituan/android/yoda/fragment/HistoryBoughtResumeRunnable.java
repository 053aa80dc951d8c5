/*
 * Runnable that calls adjustListHeight on the captured HistoryBoughtFragment, so the height
 * adjustment can be queued and run later instead of inline.
 */
package com.meituan.android.yoda.fragment;

public final class HistoryBoughtResumeRunnable implements Runnable {
    private final HistoryBoughtFragment fragment;

    private HistoryBoughtResumeRunnable(final HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final HistoryBoughtFragment fragment) {
        return new HistoryBoughtResumeRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.adjustListHeight();
    }
}
