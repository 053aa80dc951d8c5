package com.meituan.epassport.modules.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.MobileLoginContract;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.presenter.MobileLoginPresenter;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.InputValidator;
import com.meituan.epassport.utils.ToastUtils;
import com.meituan.epassport.utils.ViewUtils;

/**
 * The older login screen's "SMS code" page: asks for a code to the typed mobile number and signs
 * in with number and code.
 */
public class MobileLoginFragment extends BaseLoginFragment implements MobileLoginContract.MobileLoginView {

    private MobileLoginPresenter presenter;
    private TextView interCodeView;
    private EditText mobileInput;
    private EditText smsCodeInput;
    private Button sendButton;
    private Button loginButton;

    public static MobileLoginFragment newInstance(String loginBtnTxt, EPassportSDK.LoginBtnClickListener loginBtnClickListener, int type) {
        MobileLoginFragment f = new MobileLoginFragment();
        Bundle args = new Bundle();
        args.putString("loginBtnTxt", loginBtnTxt);
        args.putInt("Behavior", type);
        f.setArguments(args);
        f.loginBtnClickListener = loginBtnClickListener;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biz_mobile_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        interCodeView = (TextView) view.findViewById(R.id.biz_tv_country_code);
        mobileInput = (EditText) view.findViewById(R.id.biz_tv_phone);
        smsCodeInput = (EditText) view.findViewById(R.id.biz_tv_msgcode);
        sendButton = (Button) view.findViewById(R.id.biz_btn_getCode);
        loginButton = (Button) view.findViewById(R.id.biz_login_btn_mobile);
        String buttonText = getArguments() == null ? null : getArguments().getString("loginBtnTxt");
        if (!TextUtils.isEmpty(buttonText)) {
            loginButton.setText(buttonText);
        }
        presenter = new MobileLoginPresenter(this, SchedulerProvider.getInstance());
        InjectManager.getInstance(getActivity().getApplicationContext()).inject(presenter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendSmsClick();
            }
        });
        loginButton.setOnClickListener(MobileLoginClickListener.create(this));
    }

    private int interCode() {
        return ViewUtils.getCountryCode(interCodeView.getText().toString());
    }

    private void onSendSmsClick() {
        String mobile = mobileInput.getText().toString();
        if (!InputValidator.isValid(mobile)) {
            ToastUtils.show(getContext(), getString(R.string.biz_please_input_phone_number));
            return;
        }
        RetrieveInfo info = new RetrieveInfo();
        info.setMobile(mobile);
        info.setIntercode(interCode());
        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        presenter.sendSmsCode(info);
    }

    void onLoginClick(View view) {
        String mobile = mobileInput.getText().toString();
        String smsCode = smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(getContext(), getString(TextUtils.isEmpty(mobile)
                    ? R.string.biz_please_input_phone_number : R.string.biz_please_captcha_number));
            return;
        }
        MobileLoginInfo info = new MobileLoginInfo();
        info.setMobile(mobile);
        info.setInterCode(interCode());
        info.setSmsCode(smsCode);
        info.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        presenter.login(info);
    }

    /** Reached from MobileLoginClickListener. */
    static void access$5800(MobileLoginFragment fragment, View view) {
        fragment.onLoginClick(view);
    }

    @Override
    public void saveUser(User user) {
        AccountPreferences.saveUser(getContext(), user);
    }

    @Override
    public void showCountdown(int time) {
        sendButton.setEnabled(false);
        sendButton.setText(getString(R.string.biz_retrieve_code_send, time));
    }

    @Override
    public void showSmsCountdown(int time) {
        showCountdown(time);
    }

    @Override
    public void onCountdownFinished() {
        sendButton.setEnabled(true);
        sendButton.setText(R.string.biz_retrieve_code);
    }

    @Override
    public int getLoginType() {
        return getArguments() == null ? 0 : getArguments().getInt("Behavior", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.cancel();
        }
    }
}
