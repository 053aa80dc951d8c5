/*
 * Sends a click on the fragment's submit button to YodaVoiceFragment.onSendClick, which starts the
 * voice-code login.
 */
package com.meituan.epassport.component.voice;

import android.view.View;

final public class SendClickListener implements View.OnClickListener {
    private final YodaVoiceFragment fragment;

    private SendClickListener(YodaVoiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(YodaVoiceFragment fragment) {
        return new SendClickListener(fragment);
    }

    private static View.OnClickListener createListener(YodaVoiceFragment fragment) {
        return new SendClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.onSendClick(v);
    }
}
