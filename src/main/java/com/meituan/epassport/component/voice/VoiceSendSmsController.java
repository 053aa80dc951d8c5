/*
 * Connects the phone input widget's button to sending a voice verification code. bindViews finds
 * the widget and the country-code field in the root view and attaches the click listener. A click
 * passes the country code and phone number to sendSms. createPresenter gives the base class a
 * VoiceSendSmsPresenter, and onSendSuccess starts the widget's countdown.
 */
package com.meituan.epassport.component.voice;

import android.view.View;
import android.widget.EditText;

import com.meituan.epassport.R;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.business.sms.BaseSmsController;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.utils.ViewUtils;

/**
 * 发送语音验证码模块
 */
public class VoiceSendSmsController extends BaseSmsController {
    public VoiceSendSmsController(LoadingView<SendSmsResult> callback, View rootView) {
        super(callback, rootView);
    }

    private TickerInputText phoneContainer;
    private EditText internationalCodeField;

    @Override
    public void bindViews() {
        phoneContainer = (TickerInputText) view.findViewById(R.id.container_phone);
        internationalCodeField = (EditText) view.findViewById(R.id.international_code);
        phoneContainer.setOnButtonClickListener(TickerButtonClickListener.create(this));
    }

    void onVoiceButtonClick(View view) {
        // 语音验证码
        sendSms(ViewUtils.getCountryCode(internationalCodeField.getText().toString()), phoneContainer.getText());
    }

    @Override
    protected void createPresenter() {
        // Type 2 is passed unchanged to AbsSendSMSPresenter.
        presenter = new VoiceSendSmsPresenter(callback, 2);
    }

    @Override
    public void onSendSuccess() {
        phoneContainer.startCountdown();
    }
}
