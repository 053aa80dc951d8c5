/*
 * Runnable that calls runDelayedTask on the captured SliderDialogFragment, so that work can be
 * posted to run later.
 */
package com.meituan.android.yoda.fragment;

public final class SliderDialogRunnable implements Runnable {
    private final SliderDialogFragment fragment;

    private SliderDialogRunnable(final SliderDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final SliderDialogFragment fragment) {
        return new SliderDialogRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.runDelayedTask();
    }
}
