/*
 * Runnable that calls adjustListHeight on the captured HistoryAddressFragment, so the height
 * adjustment can be queued and run later instead of inline.
 */
package com.meituan.android.yoda.fragment;

public final class HistoryAddressResumeRunnable implements Runnable {
    private final HistoryAddressFragment fragment;

    private HistoryAddressResumeRunnable(final HistoryAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final HistoryAddressFragment fragment) {
        return new HistoryAddressResumeRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.adjustListHeight();
    }
}
