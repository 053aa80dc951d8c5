/*
 * A verification step where the user confirms a phone number, gets a code by voice call, then
 * submits it. After inflation the views are bound, and the phone comes from dataBean's result data
 * when present; otherwise the user types an 11-character number checked with country code "86".
 * Tapping send opens a confirmation dialog, and confirming calls requestVoiceCode. If the request
 * fails with a request code, it first runs verifyBeforeSend; on success it starts a 60-second
 * countdown that keeps send disabled. submitVoiceCode posts the code and passes each outcome on to
 * the callback given to newInstance.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.YodaListener;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.callbacks.SmsCallback;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.RetryCountDown;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;
import com.meituan.android.yoda.widget.view.BaseView;

import java.util.HashMap;

public class VoiceFragment extends BaseFragment {

    private View tipView;
    private BaseView clearPhoneView;
    private BaseEditText phoneEditText;
    private BaseButton sendCodeButton;
    BaseEditText codeEditText;
    private BaseView clearCodeView;
    private BaseButton verifyButton;
    private RetryCountDown countDownTimer;
    /**
     * Preset phone from dataBean. When it is empty the user types the number, and this value
     * decides the watcher's send logic, the request map and the verify-button rule.
     */
    private String mobile;
    /**
     * Built the first time it is needed and reused, then dropped in onDestroyView.
     */
    private AlertDialog helpDialog;

    /**
     * Only the request code goes into the arguments Bundle; both callbacks are set straight on the
     * fields, so they live only in this instance.
     */
    public static Fragment newInstance(String requestCode,
                                       DescriptionCallback nextCallback,
                                       Callback2<Integer> loadViewCallback) {
        Fragment fragment = new VoiceFragment();
        Bundle bundle = new Bundle();
        ((VoiceFragment)fragment).callback = nextCallback;
        ((VoiceFragment)fragment).resultCallback = loadViewCallback;
        bundle.putString("request_code", requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无父Fragment时保留实例
        if (this.getParentFragment() == null) {
            // Retaining keeps this instance, its callbacks and its countdown across configuration
            // changes when it is not nested.
            this.setRetainInstance(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_sms_voice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // clearFocuses is handed to initChooseOtherType, so it is available to unfocus both inputs
        // for the choose-other-type control.
        this.runOnUiThread(() -> setUpViews(view));

        this.initChooseOtherType(view, R.id.yoda_sms_voice_choose_other_type, "b_eidl1in8", this::clearFocuses);
    }

    void setUpViews(View content) {
        // Order matters: loadPhoneFromArguments reads phoneEditText and sendCodeButton, which only
        // exist after initViews binds them.
        initViews(content);
        loadPhoneFromArguments();
    }

    // 清焦点
    final void clearFocuses() {
        if (phoneEditText != null) {
            phoneEditText.clearFocus();
        }
        if (codeEditText != null) {
            codeEditText.clearFocus();
        }
    }

    private void initViews(View content) {
        tipView = content.findViewById(R.id.yoda_sms_voice_tip_after_send);
        // 清除手机号按钮
        clearPhoneView = (BaseView) content.findViewById(R.id.yoda_sms_voice_clear_phone);
        this.setBid(clearPhoneView, "");
        // 手机号输入框
        phoneEditText = (BaseEditText) content.findViewById(R.id.yoda_sms_voice_editText_phone);
        phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        this.setBid(phoneEditText, "b_20j2aot6");
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a preset mobile the box is filled by code and send is set in
                // loadPhoneFromArguments, so this block only handles numbers the user types; the
                // verify button is refreshed either way.
                if (TextUtils.isEmpty(mobile)) {
                    if (phoneEditText.getText().length() > 0) {
                        if (clearPhoneView.getVisibility() == View.GONE) {
                            clearPhoneView.setVisibility(View.VISIBLE);
                        }
                        if (YodaUtils.isValidPhone("86", phoneEditText.getText().toString())) {
                            // A valid number turns send on only when no countdown is active, so
                            // editing during the 60 seconds cannot re-enable it early.
                            if (countDownTimer == null || !countDownTimer.isRunning()) {
                                setSendEnabled(true);
                            }
                        } else {
                            if (sendCodeButton.isEnabled()) {
                                setSendEnabled(false);
                            }
                        }
                    } else {
                        clearPhoneView.setVisibility(View.GONE);
                        if (sendCodeButton.isEnabled()) {
                            setSendEnabled(false);
                        }
                    }
                }

                updateVerifyButton();
            }
        });
        // 获取验证码按钮
        sendCodeButton = (BaseButton) content.findViewById(R.id.yoda_sms_voice_btn_send_code);
        sendCodeButton.setText("获取语音验证码");
        this.setBid(sendCodeButton, "b_06ucgp03");
        // 验证码编辑框
        codeEditText = (BaseEditText) content.findViewById(R.id.yoda_sms_voice_editText_code);
        this.setBid(codeEditText, "b_7o8pvkaz");
        codeEditText.setCursorVisible(true);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear cross shows only while the code box holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearCodeView.setVisibility(View.VISIBLE);
                } else {
                    clearCodeView.setVisibility(View.GONE);
                }

                updateVerifyButton();
            }
        });
        // 清空验证码的叉
        clearCodeView = (BaseView) content.findViewById(R.id.yoda_sms_voice_clear_confirm_code);
        this.setBid(clearCodeView, "");
        // 验证按钮
        verifyButton = (BaseButton) content.findViewById(R.id.yoda_sms_voice_btn_verify);
        this.setBid(verifyButton, "b_2zo66yoa");

        // All four clickable views share one listener that branches on the view id in handleClick.
        clearPhoneView.setOnClickListener(clickListener);
        sendCodeButton.setOnClickListener(clickListener);
        verifyButton.setOnClickListener(clickListener);
        clearCodeView.setOnClickListener(clickListener);
    }

    private void loadPhoneFromArguments() {
        // If dataBean or its result is null, nothing beyond reading the request code happens, and
        // the send button keeps its layout state.
        requestCode = getArguments().getString("request_code");
        if (dataBean != null && dataBean.result != null) {
            Object object = dataBean.result.data.get("mobile");
            if (object != null) {
                mobile = object.toString();
            }
            if (TextUtils.isEmpty(mobile)) {
                updateVerifyButton();
                // Send stays off until the watcher sees a valid number; the phone box gets focus
                // and the keyboard 300 ms later.
                setSendEnabled(false);

                phoneEditText.setEnabled(true);
                phoneEditText.postDelayed(this::focusPhoneInput, 300);
            } else {
                // setText fires the watcher, which skips its send branch because mobile is set,
                // but still refreshes the verify button.
                phoneEditText.setText(mobile);
                setSendEnabled(true);
            }
        }
    }

    final void focusPhoneInput() {
        phoneEditText.requestFocus();
        ViewUtils.showKeyboard(phoneEditText);
    }

    private View.OnClickListener clickListener = this::handleClick;

    void handleClick(View v) {
        int id = v.getId();
        if (id == R.id.yoda_sms_voice_clear_phone) {
            phoneEditText.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_send_code) {
            // Send never requests directly; only the "方便" button in the dialog leads to
            // requestVoiceCode.
            showHelpDialog();
        } else if (id == R.id.yoda_sms_voice_clear_confirm_code) {
            codeEditText.setText("");
        } else if (id == R.id.yoda_sms_voice_btn_verify) {
            ViewUtils.hideKeyboard(verifyButton);
            submitVoiceCode();
        }
    }

    final void startCountdown() {
        setSendEnabled(false);

        // Any older timer is cancelled first, so two countdowns never update the button text at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms total with 1000 ms steps: setSendButtonText gets each tick's text and
        // stopCountdown runs at the end.
        countDownTimer = RetryCountDown.create(1000 * 60, 1000, this::setSendButtonText, this::stopCountdown);
        countDownTimer.start();
    }

    final void setSendButtonText(String text) {
        sendCodeButton.setText(text);
    }

    private void requestVoiceCode() {
        if (isActivityFinishing()) {
            return;
        }
        showProgress();

        // Send stays disabled while the request is in flight; it comes back through the
        // countdown's end or one of the error paths.
        setSendEnabled(false);

        HashMap<String, String> map = new HashMap<>();
        // 已有手机号时不提交输入的手机号
        if (TextUtils.isEmpty(mobile)) {
            map.put("mobile", phoneEditText.getText().toString());
        }

        requestInfo(map, new ResponseCallback<YodaResult>() {

            @Override
            public void onSuccess(final String url, @NonNull YodaResult response) {
                hideProgress();
                // On success the user gets a toast, the countdown starts, the code box is focused,
                // the tip is shown and the keyboard opens 200 ms later; a finishing activity only
                // gets a context-error toast.
                if (!isActivityFinishing()) {
                    YodaUtils.showToast(getActivity(), R.string.yoda_sms_send_confirm_complete_tip);
                    startCountdown();
                    codeEditText.requestFocus();
                    showTipAfterSend();
                    postDelayed(this::showCodeKeyboard, 200);
                } else {
                    YodaUtils.showToast(getActivity(), YodaUtils.createContextError().message);
                }
            }

            final void showCodeKeyboard() {
                ViewUtils.showKeyboard(codeEditText);
            }

            @Override
            public void onError(final String url, @NonNull Error error) {
                hideProgress();
                // A true return means the base class dealt with the error, so nothing more is done
                // here.
                if (handleError(url, error, true)) {
                    return;
                }
                if (isActivityFinishing()) {
                    return;
                }
                // An error carrying a request code needs that verification first; verifyBeforeSend
                // runs it and then retries. Without a code, send is simply re-enabled.
                if (!TextUtils.isEmpty(error.requestCode)) {
                    verifyBeforeSend(error.requestCode);
                } else {
                    setSendEnabled(true);
                }
            }
        });
    }

    private void verifyBeforeSend(String requestCode) {
        if (isActivityFinishing()) {
            return;
        }

        // SmsCallback sends the request for the given code. A response retries requestVoiceCode,
        // while cancel or an unhandled error re-enables send. Every branch clears that code's
        // VerifyDataStore entry, even when the activity is finishing.
        new SmsCallback(getActivity(), new YodaListener() {
            @Override
            public void onYodaResponse(String requestCode, String responseCode) {
                hideProgress();
                if (!isActivityFinishing()) {
                    requestVoiceCode();
                }
                VerifyDataStore.clear(requestCode);
            }

            @Override
            public void onCancel(String requestCode) {
                hideProgress();
                if (!isActivityFinishing()) {
                    setSendEnabled(true);
                }
                VerifyDataStore.clear(requestCode);
            }

            @Override
            public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                if (!isActivityFinishing()) {
                    hideProgress();
                    if (!handleError(requestCode, error, true)) {
                        setSendEnabled(true);
                    }
                }
                VerifyDataStore.clear(requestCode);
            }
        }).sendRequest(requestCode);
    }

    private void submitVoiceCode() {
        if (isActivityFinishing()) {
            return;
        }
        showProgress();
        // Verify stays disabled while submitting. onNextMethod, onStart, handleCancel and
        // unhandled errors turn it back on; handleResponseCode leaves it as it is.
        setButtonEnabled(verifyButton, false);

        HashMap<String, String> map = new HashMap<>();
        map.put("voicecode", codeEditText.getText().toString());

        verify(map, new DescriptionCallback() {
            @Override
            public void onNextMethod(String action, int nextStepStatus, Bundle data) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(action, nextStepStatus, data);
                }
                setButtonEnabled(verifyButton, true);
            }

            @Override
            public void handleResponseCode(String action, String extra) {
                hideProgress();
                if (callback != null) {
                    callback.handleResponseCode(action, extra);
                }
            }

            @Override
            public void onStart(String action, int nextStepStatus, Bundle data) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(action, nextStepStatus, data);
                }
                setButtonEnabled(verifyButton, true);
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setButtonEnabled(verifyButton, true);
            }

            @Override
            public void handleError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                hideProgress();
                // It is qualified with VoiceFragment.this because this anonymous class's own
                // handleError has the same name. Errors the base does not handle also empty the
                // code box so a new code can be typed.
                if (!VoiceFragment.this.handleError(requestCode, error, true)) {
                    setButtonEnabled(verifyButton, true);
                    codeEditText.setText("");
                }
            }
        });
    }

    /**
     * Runs as the countdown's finish callback as well. Setting the timer to null lets the phone
     * watcher's null check pass, so send can be re-enabled.
     */
    final void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!isActivityFinishing()) {
            // The default label is restored only while the activity is alive; send is enabled in
            // both cases.
            sendCodeButton.setText("获取语音验证码");
        }
        setSendEnabled(true);
        countDownTimer = null;
    }


    private void setSendEnabled(boolean enabled) {
        // The enabled flag and the text colour change together: darker grey when usable, lighter
        // grey when not.
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(Color.parseColor("#666666"));
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(Color.parseColor("#B6B6B6"));
        }
    }

    private void updateVerifyButton() {
        // Verify is enabled only when the code box is non-empty and either mobile is preset or the
        // typed phone is valid for "86". For example, empty mobile, phone "123" and code "4567"
        // gives disabled; preset mobile with code "4567" gives enabled.
        if (((TextUtils.isEmpty(mobile) && !YodaUtils.isValidPhone("86", phoneEditText.getText().toString()))) ||
                TextUtils.isEmpty(codeEditText.getText())) {
            setButtonEnabled(verifyButton, false);
        } else {
            setButtonEnabled(verifyButton, true);
        }
    }


    private void showHelpDialog() {
        if (isActivityFinishing()) {
            return;
        }
        if (helpDialog == null) {
            FragmentActivity context = getActivity();
            // 20 dp converted to pixels; halfPadding is half of that (40 px becomes 20 px) and is
            // used for the buttons' vertical padding and the bottom margin.
            int padding = (int) YodaUtils.dpToPx(20);

            // add a LinearLayout as a wrapper
            LinearLayout wrapper = new LinearLayout(context);
            wrapper.setOrientation(LinearLayout.VERTICAL);
            // add TextView
            TextView textView = new TextView(context);
            textView.setText("您现在方便接听电话吗?");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setTextColor(Color.BLACK);
            textView.setPadding(padding, padding, padding, padding);
            wrapper.addView(textView);
            // add other and ok button wrapper
            int halfPadding = padding >> 1;
            LinearLayout buttonWrapper = new LinearLayout(context);
            buttonWrapper.setOrientation(LinearLayout.HORIZONTAL);

            // add other button
            TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.yoda_button_effective_other_confirm, null);
            button.setTextColor(UiConfigManager.getConfig().getPrimaryColor());
            button.setPadding(padding, halfPadding, padding, halfPadding);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setText("不方便");
            button.setOnClickListener(this::dismissHelpDialog);
            buttonWrapper.addView(button);
            // add ok button
            button = (TextView) LayoutInflater.from(context).inflate(R.layout.yoda_button_effective_other_confirm, null);
            button.setTextColor(UiConfigManager.getConfig().getPrimaryColor());
            button.setPadding(padding, halfPadding, padding, halfPadding);
            button.setText("方便");
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            button.setOnClickListener(this::dismissAndResend);
            buttonWrapper.addView(button);
            // add layout
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right gravity puts both buttons at the trailing edge under the question.
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.bottomMargin = halfPadding;
            wrapper.addView(buttonWrapper, layoutParams);

            helpDialog = new AlertDialog.Builder(context).setView(wrapper).create();
            // Taps outside do not dismiss it, so the dialog closes only through its two buttons.
            helpDialog.setCanceledOnTouchOutside(false);
        }

        helpDialog.show();
    }

    @Override
    public void onDestroyView() {
        // 对话框绑定当前Activity，视图销毁时释放，下次显示时重新创建
        if (helpDialog != null) {
            helpDialog.dismiss();
            helpDialog = null;
        }
        super.onDestroyView();
    }

    // 点击不方便，关闭dialog
    void dismissHelpDialog(View view) {
        helpDialog.dismiss();
    }

    // 点击方便，关闭dialog并请求语音验证码
    void dismissAndResend(View view) {
        helpDialog.dismiss();
        requestVoiceCode();
    }

    // 请求之后，进行发送回调后进行tip显示
    final void showTipAfterSend() {
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLoadingResult(boolean resetAll) {
        // resetAll always clears the code, but the phone only when the box is editable, so a
        // preset number stays.
        if (resetAll) {
            if (phoneEditText.isEnabled()) {
                phoneEditText.setText("");
            }
            codeEditText.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return 1;
    }

    @Override
    int getRequestCode() {
        return 40;
    }

    @Override
    String getFragmentId() {
        return "c_c177hug3";
    }

    @Override
    void releaseViews() {
        // A running countdown is cancelled and dropped here; one that has already finished was set
        // to null in stopCountdown.
        if (countDownTimer != null && countDownTimer.isRunning()) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
