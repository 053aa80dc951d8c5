/*
 * Collects a six-digit password in a masked slot input and submits it for verification.
 * newInstance stores the callbacks on fields and the request code in the arguments, and onCreate
 * reads that code back. Completing all six slots enables and focuses the next button, and tapping
 * it calls submitPassword, which disables the button during verify. Each result path hides
 * progress. Most paths enable the button again; a failure the base handler returns false for
 * clears the input instead.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.interfaces.Callback2;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextInputView;

import java.util.HashMap;

final public class PwdFragment extends BaseFragment {
    private BaseButton nextButton;
    private TextInputView passwordInput;

    private static final int PASSWORD_LENGTH = 6;

    public static PwdFragment newInstance(String requestCode, DescriptionCallback callback, Callback2<Integer> callback2) {
        PwdFragment fragment = new PwdFragment();
        // The callbacks live only in fields, not in the arguments, so they survive a configuration
        // change only while the instance is retained.
        fragment.callback = callback;
        fragment.resultCallback = callback2;

        Bundle args = new Bundle();
        args.putString("request_code", requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        requestCode = args.getString("request_code");

        // Retaining is limited to top-level use, since the platform does not allow a nested
        // fragment to retain its instance.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yoda_fragment_pwd, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nextButton = (BaseButton) view.findViewById(R.id.yoda_pwd_btn_next);
        setBid(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(this::onNextClick);

        passwordInput = (TextInputView) view.findViewById(R.id.yoda_pwd_textInputView);
        setBid(passwordInput, "b_ydwuc8q0");
        // Six masked slots. Completing them calls setSubmitEnabled, and each change of input is
        // recorded by fillPassword.
        passwordInput
                .setSlotCount(PASSWORD_LENGTH)
                .enableStars()
                .refresh()
                .focusWhenReady()
                .setHideKeyboardOnComplete(true)
                .setCompleteListener(this::setSubmitEnabled)
                .setInputListener(this::fillPassword);

        // 切换验证方式
        initChooseOtherType(view, R.id.yoda_pwd_choose_other_type, "b_eidl1in8", null);

        // Asks for focus a second time 200 ms later, after the view has settled.
        postDelayed(this::focusPassword, 200L);
    }

    void onNextClick(View view) {
        submitPassword();
    }

    /**
     * Called with the completion state. Only a true value moves focus to the button; false just
     * disables it.
     */
    void setSubmitEnabled(Boolean enable) {
        setButtonEnabled(nextButton, enable);
        if (enable) {
            nextButton.requestFocus();
        }
    }

    final void fillPassword(String password) {
        BehaviorManager.recordViewEvent(passwordInput, password);
    }

    final void focusPassword() {
        passwordInput.requestFocus();
    }

    private void submitPassword() {
        showProgress();
        // The button stays disabled until a result callback enables it again, so a second tap
        // cannot resend during verify.
        setButtonEnabled(nextButton, false);
        HashMap<String, String> data = new HashMap<>();
        data.put("payhash", passwordInput.getFullStr());
        verify(data, new DescriptionCallback() {

            @Override
            public void onNextMethod(String requestCode, int action, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, action, args);
                }
                // onNextMethod, onStart and handleCancel all enable the button again after
                // forwarding.
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void onStart(String requestCode, int action, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, action, args);
                }
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void handleResponseCode(String requestCode, String description) {
                hideProgress();
                if (callback != null) {
                    callback.handleResponseCode(requestCode, description);
                }
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                // When the base handler returns false, the typed password is cleared and the input
                // refocused. The button stays disabled until six digits are typed again.
                if (!PwdFragment.this.handleError(requestCode, error, true)) {
                    setButtonEnabled(nextButton, false);
                    clearPassword();
                    passwordInput.requestFocus();
                }
            }
        });
    }

    private void clearPassword() {
        passwordInput.clear();
        setButtonEnabled(nextButton, false);
    }

    @Override
    protected void onLoadingResult(boolean shoultClear) {
        // The input is cleared only when the base class asks for it; otherwise the typed password
        // is kept.
        if (shoultClear) {
            passwordInput.clear();
        }
    }

    @Override
    int getRequestCode() {
        return 18;
    }

    @Override
    String getFragmentId() {
        return "c_gw10k5yb";
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {
        // Both views may still be null if releaseViews runs before onViewCreated, hence the
        // checks.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }
        if (passwordInput != null) {
            passwordInput.closeInput();
        }
    }
}
