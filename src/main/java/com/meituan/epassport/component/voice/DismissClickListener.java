/*
 * Sends a click on the action bar's left image to YodaVoiceFragment.onDismissClick, using the
 * fragment this listener was created with.
 */
package com.meituan.epassport.component.voice;

import android.view.View;

final public class DismissClickListener implements View.OnClickListener {
    private final YodaVoiceFragment fragment;

    private DismissClickListener(YodaVoiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the way for outside code to get one, because the constructor is private.
     */
    public static View.OnClickListener create(YodaVoiceFragment fragment) {
        return new DismissClickListener(fragment);
    }

    private static View.OnClickListener createListener(YodaVoiceFragment fragment) {
        return new DismissClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onDismissClick(v);
    }
}
