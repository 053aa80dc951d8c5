/*
 * Turns a click on a view into a call to the voice fragment's dismissAndResend, passing along the
 * clicked view. Instances come only from create.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class VoiceThirdClickListener implements View.OnClickListener {
    private final VoiceFragment fragment;

    private VoiceThirdClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(VoiceFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(VoiceFragment fragment) {
        return new VoiceThirdClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Runs synchronously within the click dispatch, so anything thrown here propagates to the
        // caller that delivered the click.
        fragment.dismissAndResend(view);
    }
}
