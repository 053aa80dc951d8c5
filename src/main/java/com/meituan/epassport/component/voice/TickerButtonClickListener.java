/*
 * Connects the phone input widget's button callback to VoiceSendSmsController.onVoiceButtonClick.
 * Pressing that button asks for a voice code using the controller's current phone and country-code
 * fields.
 */
package com.meituan.epassport.component.voice;

import android.view.View;

import com.meituan.epassport.core.view.TickerInputText;

final public class TickerButtonClickListener implements TickerInputText.OnButtonClickListener {
    private final VoiceSendSmsController controller;

    private TickerButtonClickListener(VoiceSendSmsController controller) {
        this.controller = controller;
    }

    public static TickerInputText.OnButtonClickListener create(VoiceSendSmsController controller) {
        return new TickerButtonClickListener(controller);
    }

    private static TickerInputText.OnButtonClickListener createListener(VoiceSendSmsController controller) {
        return new TickerButtonClickListener(controller);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged, and the controller does not use it to build the
        // request.
        controller.onVoiceButtonClick(v);
    }
}
