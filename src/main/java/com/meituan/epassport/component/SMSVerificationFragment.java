package com.meituan.epassport.component;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.R;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The second check a login can ask for: a code sent by SMS to the account's (masked) mobile. The
 * typed code goes back to the login, which is sent again with it.
 */
public class SMSVerificationFragment extends SimpleDialogFragment<PhoneResult, Map<String, String>> {

    private PhoneVerifyPresenter presenter;
    private CountdownButton sendButton;
    private EditText codeInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.epassport_sms_verification, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.sms_mask_mobile)).setText(
                String.format(getString(R.string.biz_phone_captcha), args.getString("maskmobile", "")));
        codeInput = (EditText) view.findViewById(R.id.sms_verify_code);
        sendButton = (CountdownButton) view.findViewById(R.id.sms_send);
        sendButton.setOnClickListener(SmsSendClickListener.create(this));
        sendButton.setCompletionListener(SmsCountdownListener.create(this));
        view.findViewById(R.id.sms_commit).setOnClickListener(SmsViewClickListener.create(this));
        view.findViewById(R.id.sms_cancel).setOnClickListener(SmsViewClickListener.create(this));
        presenter = new PhoneVerifyPresenter(this);
        InjectManager.getInstance(getActivity().getApplicationContext()).inject(presenter);
        return view;
    }

    void onSendClick(View view) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        presenter.requestPhone(args.getString("login"), args.getString("partKey"),
                args.getString("partType"), args.getString("mBgSource"));
    }

    void onViewClicked(View view) {
        if (view.getId() == R.id.sms_cancel) {
            dismissAllowingStateLoss();
            return;
        }
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(getActivity(), getString(R.string.biz_please_captcha_number));
            return;
        }
        Map<String, String> result = new HashMap<>();
        result.put("sms_verify", "1");
        result.put("sms_code", code);
        if (listener != null) {
            listener.onChanged(result);
        }
        dismissAllowingStateLoss();
    }

    void onCountdownFinished() {
        sendButton.setButtonEnabled();
    }

    @Override
    public void onPostSuccess(PhoneResult result) {
        sendButton.startCountdown();
    }

    @Override
    public void onPostFailure(EpassportException error) {
        ToastUtils.show(getActivity(), error.getShowMessage());
    }

    @Override
    public int mode() {
        return LoginFlags.buildDefaultFlags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
