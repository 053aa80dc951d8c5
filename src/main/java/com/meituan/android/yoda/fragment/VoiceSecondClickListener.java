/*
 * Turns a click on a view into a call to the voice fragment's dismissHelpDialog, passing along the
 * clicked view. The constructor is private, so create is the only entry point.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class VoiceSecondClickListener implements View.OnClickListener {
    private final VoiceFragment fragment;

    private VoiceSecondClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(VoiceFragment fragment) {
        return new VoiceSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The fragment is dereferenced only at click time, so a null given to create fails here.
        fragment.dismissHelpDialog(view);
    }
}
