/*
 * Adapts ActionCallback so that onAction calls clearFocuses on the voice fragment it was created
 * with. Instances come only from create.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class VoiceActionCallback implements ActionCallback {
    private final VoiceFragment fragment;

    private VoiceActionCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static ActionCallback createInternal(VoiceFragment fragment) {
        return new VoiceActionCallback(fragment);
    }

    @Override
    public void onAction() {
        // The fragment is not null-checked, so a null passed to create fails only when this fires.
        fragment.clearFocuses();
    }
}
