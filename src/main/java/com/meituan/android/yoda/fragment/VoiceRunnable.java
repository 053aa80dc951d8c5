/*
 * Wraps the voice fragment's focusPhoneInput as a Runnable, so it can be run later through any API
 * that takes a Runnable.
 */
package com.meituan.android.yoda.fragment;

public final class VoiceRunnable implements Runnable {
    private final VoiceFragment fragment;

    private VoiceRunnable(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static Runnable createInternal(VoiceFragment fragment) {
        return new VoiceRunnable(fragment);
    }

    @Override
    public void run() {
        // Runs on the thread that executes this Runnable.
        fragment.focusPhoneInput();
    }
}
