/*
 * Captures a voice fragment and a view, then on run passes that view to the fragment's setUpViews.
 * This lets view setup be deferred until the Runnable executes.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class VoiceViewTask implements Runnable {
    private final VoiceFragment fragment;
    private final View view;

    private VoiceViewTask(VoiceFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public static Runnable create(VoiceFragment fragment, View view) {
        return createInternal(fragment, view);
    }

    private static Runnable createInternal(VoiceFragment fragment, View view) {
        return new VoiceViewTask(fragment, view);
    }

    @Override
    public void run() {
        // The view used here is the one given to create, not one looked up again at run time.
        fragment.setUpViews(view);
    }
}
