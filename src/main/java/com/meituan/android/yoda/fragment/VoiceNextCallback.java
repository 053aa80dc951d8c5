/*
 * Adapts ActionCallback so that onAction calls stopCountdown on the voice fragment it was created
 * with. create returns a new instance on every call.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class VoiceNextCallback implements ActionCallback {
    private final VoiceFragment fragment;

    private VoiceNextCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static ActionCallback createInternal(VoiceFragment fragment) {
        return new VoiceNextCallback(fragment);
    }

    @Override
    public void onAction() {
        // Takes no arguments, so stopCountdown acts only on the fragment's own state.
        fragment.stopCountdown();
    }
}
