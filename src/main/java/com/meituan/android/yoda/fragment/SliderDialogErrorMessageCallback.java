/*
 * Handler.Callback that fixes one Error at creation. Every message the handler dispatches is
 * passed, together with that Error, to onErrorMessage on the captured SliderDialogFragment.
 */
package com.meituan.android.yoda.fragment;

import android.os.Handler;
import android.os.Message;
import com.meituan.android.yoda.retrofit.Error;

public final class SliderDialogErrorMessageCallback implements Handler.Callback {
    private final SliderDialogFragment fragment;
    private final Error error;

    private SliderDialogErrorMessageCallback(final SliderDialogFragment fragment,
                                             final Error error) {
        this.fragment = fragment;
        this.error = error;
    }

    public static Handler.Callback create(final SliderDialogFragment fragment,
                                  final Error error) {
        return new SliderDialogErrorMessageCallback(fragment, error);
    }

    @Override
    public boolean handleMessage(final Message message) {
        // The fragment's result is returned unchanged; under Handler rules, true marks the message
        // as handled and skips the handler's own handleMessage.
        return this.fragment.onErrorMessage(this.error, message);
    }
}
