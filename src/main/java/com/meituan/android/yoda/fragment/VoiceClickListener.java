/*
 * Turns a click on a view into a call to the voice fragment's handleClick, passing along the
 * clicked view. The private constructor leaves create as the only way to build one.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class VoiceClickListener implements View.OnClickListener {
    private final VoiceFragment fragment;

    private VoiceClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(VoiceFragment fragment) {
        return new VoiceClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Because the clicked view is passed along, one listener can serve several views.
        fragment.handleClick(view);
    }
}
