/*
 * Adapts DataCallback so that an incoming payload, read as a String, is passed to the voice
 * fragment's setSendButtonText. Instances come only from create.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class VoiceResultCallback implements DataCallback {
    private final VoiceFragment fragment;

    private VoiceResultCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(VoiceFragment fragment) {
        return new VoiceResultCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // If the payload is not a String, a ClassCastException is thrown here. A null payload
        // passes the cast and reaches the fragment as null.
        fragment.setSendButtonText((String) data);
    }
}
