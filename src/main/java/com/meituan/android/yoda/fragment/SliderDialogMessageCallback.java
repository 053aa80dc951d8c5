/*
 * Handler.Callback that passes every message to onMessage on the captured SliderDialogFragment.
 */
package com.meituan.android.yoda.fragment;

import android.os.Handler;
import android.os.Message;

public final class SliderDialogMessageCallback implements Handler.Callback {
    private final SliderDialogFragment fragment;

    private SliderDialogMessageCallback(final SliderDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static Handler.Callback create(final SliderDialogFragment fragment) {
        return new SliderDialogMessageCallback(fragment);
    }

    @Override
    public boolean handleMessage(final Message message) {
        // The fragment's return value decides whether Handler treats the message as handled; true
        // skips the handler's own handleMessage.
        return this.fragment.onMessage(message);
    }
}
