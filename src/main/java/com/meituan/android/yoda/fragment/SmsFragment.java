package com.meituan.android.yoda.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.RetryCountDown;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS step (type 4): shows the number the code goes to, sends the code on request (then a 60 s
 * countdown before it can be sent again, after a confirmation), and submits the typed code as
 * "smscode". A complete code is submitted on its own after a short pause.
 */
public class SmsFragment extends BaseFragment {

    static final int CODE_LENGTH = 6;

    private TextView tipView;
    private BaseEditText codeEditText;
    private BaseButton sendButton;
    private BaseButton verifyButton;
    private RetryCountDown countDown;
    private AlertDialog resendDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_sms, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipView = (TextView) view.findViewById(R.id.yoda_sms_tip);
        codeEditText = (BaseEditText) view.findViewById(R.id.yoda_sms_editText_code);
        codeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setBid(codeEditText, "b_7o8pvkaz");
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                SmsFragmentTextCallback.create(SmsFragment.this).onCallback(s.toString());
            }
        });
        sendButton = (BaseButton) view.findViewById(R.id.yoda_sms_btn_send_code);
        setBid(sendButton, "b_06ucgp03");
        sendButton.setOnClickListener(SmsFragmentClickListener.create(this));
        verifyButton = (BaseButton) view.findViewById(R.id.yoda_sms_btn_verify);
        setBid(verifyButton, "b_2zo66yoa");
        verifyButton.setOnClickListener(v -> submitCode());
        setButtonEnabled(verifyButton, false);
        initChooseOtherType(view, R.id.yoda_sms_choose_other_type, "b_eidl1in8", SmsFragmentCallback.create(this));
        showMobile(dataBean == null || dataBean.result == null || dataBean.result.data == null
                ? null : dataBean.result.data.get("mobile"));
        if (TextUtils.isEmpty(tipView.getText())) {
            loadPrompt();
        }
    }

    private void loadPrompt() {
        loadInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                hideProgress();
                Prompt prompt = parsePrompt(result, Map.class);
                showMobile(prompt == null ? null : prompt.mobile);
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                hideProgress();
                handleError(requestCode, error, true);
            }
        });
    }

    private void showMobile(Object mobile) {
        if (mobile != null && tipView != null) {
            tipView.setText(getString(R.string.yoda_sms_tip, mobile.toString()));
        }
    }

    /**
     * "Choose another way": the input gives up focus and the keyboard goes.
     */
    final void handleAction() {
        if (codeEditText != null) {
            codeEditText.clearFocus();
            ViewUtils.hideKeyboard(codeEditText);
        }
    }

    /**
     * The countdown ran out: sending is allowed again, now after a confirmation.
     */
    final void handleSecondaryAction() {
        countDown = null;
        if (sendButton != null) {
            sendButton.setText(R.string.yoda_sms_resend);
            setButtonEnabled(sendButton, true);
            sendButton.setOnClickListener(SmsFragmentRetryClickListener.create(this));
        }
    }

    final void onSendClick(View view) {
        sendCode();
    }

    final void onRetryClick(View view) {
        if (isActivityFinishing()) {
            return;
        }
        if (resendDialog == null) {
            DialogInterface.OnClickListener listener = SmsFragmentDialogClickListener.create(this);
            resendDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.yoda_sms_resend_confirm)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .setPositiveButton(android.R.string.ok, listener)
                    .create();
        }
        resendDialog.show();
    }

    final void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            sendCode();
        }
    }

    private void sendCode() {
        showProgress();
        setButtonEnabled(sendButton, false);
        requestInfo(new HashMap<>(), new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                hideProgress();
                if (result.status == 0 && result.error != null) {
                    onError(requestCode, result.error);
                    return;
                }
                if (isActivityFinishing()) {
                    return;
                }
                YodaUtils.showToast(getActivity(), R.string.yoda_sms_send_confirm_complete_tip);
                startCountDown();
                postDelayed(SmsFragmentRunnable.create(SmsFragment.this), 200);
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                hideProgress();
                if (!handleError(requestCode, error, true)) {
                    setButtonEnabled(sendButton, true);
                }
            }
        });
    }

    private void startCountDown() {
        if (countDown != null) {
            countDown.cancel();
        }
        countDown = RetryCountDown.create(60 * 1000, 1000, this::setSendButtonText, SmsFragmentActionCallback.create(this));
        countDown.start();
    }

    final void setSendButtonText(String text) {
        if (sendButton != null) {
            sendButton.setText(text);
        }
    }

    /**
     * After a send: the code input takes focus and the keyboard comes up.
     */
    final void runDelayedTask() {
        if (codeEditText != null) {
            codeEditText.requestFocus();
            ViewUtils.showKeyboard(codeEditText);
        }
    }

    /**
     * The typed code changed: it is recorded, "verify" follows its completeness and a complete
     * code is submitted after a pause unless it changes again.
     */
    final void fillCode(String code) {
        BehaviorManager.recordViewEvent(codeEditText, code);
        boolean complete = code != null && code.length() == CODE_LENGTH;
        setButtonEnabled(verifyButton, complete);
        if (complete) {
            postDelayed(SmsFragmentTaskRunnable.create(new SmsFragmentTask(this, code)), 300);
        }
    }

    String getCode() {
        return codeEditText == null ? null : codeEditText.getText().toString();
    }

    final void submitCode() {
        if (!verifyButton.isEnabled()) {
            return;
        }
        ViewUtils.hideKeyboard(codeEditText);
        showProgress();
        setButtonEnabled(verifyButton, false);
        HashMap<String, String> map = new HashMap<>();
        map.put("smscode", getCode());
        verify(map, new DescriptionCallback() {
            @Override
            public void onStart(String requestCode, int step, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, step, args);
                }
                setButtonEnabled(verifyButton, true);
            }

            @Override
            public void onNextMethod(String requestCode, int next, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, next, args);
                }
                setButtonEnabled(verifyButton, true);
            }

            @Override
            public void handleResponseCode(String requestCode, String responseCode) {
                hideProgress();
                if (callback != null) {
                    callback.handleResponseCode(requestCode, responseCode);
                }
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setButtonEnabled(verifyButton, true);
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                if (!SmsFragment.this.handleError(requestCode, error, true)) {
                    codeEditText.setText("");
                }
            }
        });
    }

    @Override
    int getRequestCode() {
        return 4;
    }

    @Override
    String getFragmentId() {
        return getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        if (resendDialog != null) {
            resendDialog.dismiss();
            resendDialog = null;
        }
    }
}
