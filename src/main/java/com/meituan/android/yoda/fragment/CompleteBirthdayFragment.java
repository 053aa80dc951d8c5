/*
 * Shows a single birthday text field, loads verification info when the view is created, and
 * submits the typed value under the key "birthday" through verify. A TextWatcher calls
 * updateNextButtonState on every edit. That method shows the clear control for any text and
 * enables next only at exactly eight characters. setInputEnabled and the inputLocked flag it sets
 * tie these together: while a submission is pending, the field and the button stay disabled and
 * text changes enable nothing. Every verify outcome hides the progress indicator. All outcomes
 * except handleResponseCode, and an error the base handleError reports as handled, unlock input
 * again.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.ViewUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.BaseEditText;

import java.util.HashMap;

public class CompleteBirthdayFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_completebirthday, container, false);
    }

    BaseEditText birthdayEditText;
    private BaseButton nextButton;
    private View clearPhoneView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.birthdayEditText = (BaseEditText) view.findViewById(R.id.yoda_completebirthday_editText);
        setBid(birthdayEditText, "b_e6zw369p");
        this.clearPhoneView = view.findViewById(R.id.yoda_completebirthday_clear_phone);
        this.birthdayEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the programmatic setText("") calls below, so
                // the clear control and next follow the current text unless input is locked.
                updateNextButtonState();
            }
        });
        this.clearPhoneView.setOnClickListener(this::clearInput);
        this.nextButton = (BaseButton) view.findViewById(R.id.yoda_completebirthday_verify_next);
        this.nextButton.setOnClickListener(this::onNextClicked);
        setBid(nextButton, "b_2zo66yoa");
        initChooseOtherType(view, R.id.yoda_completebirthday_choose_other_type, "b_eidl1in8", this::clearInputFocus);
        // Called after all views and listeners are bound, because the success callback focuses
        // birthdayEditText.
        requestInfo();
    }

    @Override
    protected void onLoadingResult(boolean loading) {
        // While loading is reported as true the field is emptied; the resulting text change hides
        // the clear control and disables next unless input is locked.
        if (loading) {
            birthdayEditText.setText("");
        }
    }

    private void clearInput(View clearButton) {
        birthdayEditText.setText("");
    }

    void onNextClicked(View nextButton) {
        submitBirthday();
    }

    final void clearInputFocus() {
        // The null check lets this run safely before onViewCreated has assigned the field.
        if (birthdayEditText != null) {
            birthdayEditText.clearFocus();
        }
    }

    void requestInfo() {
        loadInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                // The 300 ms delay moves focusing and opening the keyboard to after this callback
                // has returned.
                postDelayed(this::focusEditText, 300L);
            }

            final void focusEditText() {
                birthdayEditText.requestFocus();
                ViewUtils.showKeyboard(birthdayEditText);
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                CompleteBirthdayFragment.this.handleError(requestCode, error, false);
            }
        });
    }

    private void submitBirthday() {
        showProgress();
        // Locks input before the request so no tap or edit can enable next while verify is
        // pending.
        setInputEnabled(false);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("birthday", birthdayEditText.getText().toString());
        verify(paramsMap, new DescriptionCallback() {
            @Override
            public void onNextMethod(String requestCode, int type, Bundle extra) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, type, extra);
                }
                setInputEnabled(true);
            }

            @Override
            public void onStart(String requestCode, int type, Bundle extra) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, type, extra);
                }
                setInputEnabled(true);
            }

            @Override
            public void handleResponseCode(String requestCode, String description) {
                // Unlike the other outcomes, this one leaves input disabled.
                hideProgress();
                if (callback != null) {
                    callback.handleResponseCode(requestCode, description);
                }
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setInputEnabled(true);
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                // When the base handleError returns false, input is unlocked first and cleared
                // second. In that order the setText("") reaches updateNextButtonState unlocked,
                // which hides the clear control and disables next. Clearing first would leave next
                // enabled by setInputEnabled(true) on an empty field.
                if (!CompleteBirthdayFragment.this.handleError(requestCode, error, true)) {
                    setInputEnabled(true);
                    birthdayEditText.setText("");
                }
            }
        });

    }

    // Shows the clear button for non-empty input and enables "next" once 8 characters are entered.
    private void updateNextButtonState() {
        // Skipped while inputLocked is set, so programmatic clears during a pending request cannot
        // re-enable next.
        if (!inputLocked) {
            if (birthdayEditText.getText().length() > 0) {
                clearPhoneView.setVisibility(View.VISIBLE);
            } else {
                clearPhoneView.setVisibility(View.GONE);
            }
            // Next is enabled only at exactly eight characters; seven or nine leave it disabled.
            if (birthdayEditText.getText().length() == 8) {
                setButtonEnabled(nextButton, true);
            } else {
                setButtonEnabled(nextButton, false);
            }
        }
    }

    /**
     * True from setInputEnabled(false) until setInputEnabled(true); only updateNextButtonState
     * reads it.
     */
    private boolean inputLocked = false;

    private void setInputEnabled(boolean enable) {
        // The button follows the flag directly, so enabling input also enables next whatever the
        // current text length.
        inputLocked = !enable;
        setButtonEnabled(nextButton, enable);
        birthdayEditText.setEnabled(enable);
    }

    @Override
    int getRequestCode() {
        return 89;
    }

    @Override
    String getFragmentId() {
        return "c_9wa9xv1c";
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {

    }
}
