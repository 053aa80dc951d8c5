/*
 * Defers showing an error in SliderDialogFragment: create captures the fragment, an Error and a
 * message, and run later calls showError with the Error first and the message second.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.retrofit.Error;

public final class SliderDialogErrorRunnable implements Runnable {
    private final SliderDialogFragment fragment;
    private final Error error;
    private final String message;

    /**
     * The argument order here is error then message, the reverse of BaseFragmentErrorRunnable, so
     * match it when building instances.
     */
    private SliderDialogErrorRunnable(final SliderDialogFragment fragment,
                                      final Error error,
                                      final String message) {
        this.fragment = fragment;
        this.error = error;
        this.message = message;
    }

    public static Runnable create(final SliderDialogFragment fragment,
                                  final Error error,
                                  final String message) {
        return new SliderDialogErrorRunnable(fragment, error, message);
    }

    @Override
    public void run() {
        this.fragment.showError(this.error, this.message);
    }
}
