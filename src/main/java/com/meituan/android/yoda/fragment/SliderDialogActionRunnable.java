/*
 * Runnable that calls execute on the captured SliderDialogAction, so the action can be posted or
 * delayed like any other task.
 */
package com.meituan.android.yoda.fragment;

public final class SliderDialogActionRunnable implements Runnable {
    private final SliderDialogFragment.SliderDialogAction action;

    private SliderDialogActionRunnable(final SliderDialogFragment.SliderDialogAction action) {
        this.action = action;
    }

    /**
     * Only create builds instances, and it returns the Runnable type.
     */
    public static Runnable create(final SliderDialogFragment.SliderDialogAction action) {
        return new SliderDialogActionRunnable(action);
    }

    @Override
    public void run() {
        this.action.execute();
    }
}
