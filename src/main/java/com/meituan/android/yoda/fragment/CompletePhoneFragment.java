/*
 * Lets the user complete a partly masked mobile number in a numeric input view. newInstance stores
 * the callbacks on the instance and the request code in the arguments, which onCreate reads back.
 * When the view is created it loads verification info and parses the "prompt" JSON with Gson. It
 * then splits the prompt's mobile value into a visible prefix, a suffix and a number of input
 * slots. The input view drives the next button through setNextEnabled and clickNext and logs each
 * value through recordInput. Next runs submitPhone, which sends the assembled number under
 * "filledMobile" through verify and re-enables the button according to the outcome.
 */
package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.interfaces.ValueCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.model.report.ModelReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextInputView;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class CompletePhoneFragment extends BaseFragment {
    private static final Pattern maskPattern = Pattern.compile("\\*+");

    public static CompletePhoneFragment newInstance(String requestCode, DescriptionCallback callback, ValueCallback<Integer> valueCallback) {
        CompletePhoneFragment fragment = new CompletePhoneFragment();
        // The callbacks live only on this instance, not in the arguments. They survive a
        // configuration change only if the instance itself is retained, which onCreate requests
        // for non-nested fragments.
        fragment.callback = callback;
        fragment.resultCallback = valueCallback;
        Bundle bundle = new Bundle();
        // Read back in onCreate; without this key, requestCode would be null.
        bundle.putString("request_code", requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getArguments().getString("request_code");
        // Only a fragment without a parent fragment asks to be retained.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_completephone, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private BaseButton nextButton;
    private TextInputView phoneInputView;

    private void initViews(View view) {
        nextButton = (BaseButton) view.findViewById(R.id.yoda_cPhone_btn_next);
        setBid(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(this::onNextClicked);
        phoneInputView = (TextInputView) view.findViewById(R.id.yoda_cp_textInputView);
        setBid(phoneInputView, "b_7t9qb9in");
        // Limits input to the number class. clickNext is the submit listener and setNextEnabled
        // the complete listener, so the view can both enable next and trigger it.
        phoneInputView.setInputType(InputType.TYPE_CLASS_NUMBER)
                .setSubmitListener(this::clickNext)
                .setHideKeyboardOnComplete(true)
                .setCompleteListener(this::setNextEnabled)
                .setInputListener(this::recordInput);
        initChooseOtherType(view, R.id.yoda_cp_choose_other_type, "b_eidl1in8", null);
        loadPrompt();
        // The 200 ms delay puts focusing after initViews and loadPrompt have returned.
        postDelayed(this::focusInput, 200L);
    }

    void onNextClicked(View view) {
        submitPhone();
    }

    final void recordInput(final String value) {
        BehaviorManager.recordViewEvent(phoneInputView, value);
    }

    void setNextEnabled(final Boolean enabled) {
        setButtonEnabled(nextButton, enabled);
        // Focus moves to next only when it becomes enabled; on disable, focus stays where it is.
        if (enabled) {
            nextButton.requestFocus();
        }
    }

    final void clickNext() {
        // performClick runs onNextClicked and so submitPhone, just as a real tap would.
        nextButton.performClick();
    }

    final void focusInput() {
        phoneInputView.requestFocus();
    }

    private void loadPrompt() {
        loadInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                hideProgress();
                try {
                    // A missing data map or a missing "prompt" entry throws here, and the catch
                    // swallows it. Control then reaches the fallback below, as it also does for a
                    // null prompt or an empty mobile.
                    Prompt prompt = parsePrompt(result.data.get("prompt").toString());
                    if (prompt != null && !TextUtils.isEmpty(prompt.mobile)) {
                        applyMask(prompt.mobile);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fallback: a result with status 0 and a non-null error goes to the base
                // handleError; anything else shows the generic network error toast.
                if (result.status == 0 && result.error != null) {
                    CompletePhoneFragment.this.handleError(requestCode, result.error, false);
                } else {
                    YodaUtils.showToast(getActivity(), R.string.yoda_error_net);
                }
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                hideProgress();
                CompletePhoneFragment.this.handleError(requestCode, error, false);
            }
        });
    }

    // The masked value is split at runs of '*' into the visible prefix and suffix.
    private void applyMask(String mobile) {
        // "138****5678" gives ["138", "5678"] and 4 slots (11 - 3 - 4). "****5678" gives ["",
        // "5678"], an empty prefix and 4 slots, because split keeps a leading empty piece.
        // "138****" gives ["138"] and 4 slots through the prefix branch, because trailing empty
        // pieces are dropped. A value of only stars gives an empty array and leaves the view
        // unchanged.
        String[] part = maskPattern.split(mobile);
        if (part.length > 1) {
            phoneInputView.setPrefix(part[0])
                    .setSuffix(part[1])
                    .setSlotCount(mobile.length() - part[0].length() - part[1].length())
                    .refresh()
                    .focusWhenReady();
        } else if (part.length > 0) {
            if (mobile.startsWith("*")) {
                phoneInputView.setSuffix(part[0])
                        .setSlotCount(mobile.length() - part[0].length())
                        .refresh()
                        .focusWhenReady();

            } else {
                phoneInputView.setPrefix(part[0])
                        .setSlotCount(mobile.length() - part[0].length())
                        .refresh()
                        .focusWhenReady();
            }
        }
    }

    private void submitPhone() {
        showProgress();
        // Next stays disabled while verify runs. Each outcome except handleResponseCode, and an
        // error the base handleError reports as handled, re-enables it.
        setButtonEnabled(nextButton, false);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("filledMobile", phoneInputView.getFullStr());
        verify(paramsMap, new DescriptionCallback() {
            @Override
            public void onNextMethod(String requestCode, int type, Bundle extra) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, type, extra);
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
            public void onStart(String requestCode, int type, Bundle extra) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, type, extra);
                }
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void handleCancel(String requestCode) {
                hideProgress();
                setButtonEnabled(nextButton, true);
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                // A true result from the base handleError leaves the button disabled.
                if (!CompletePhoneFragment.this.handleError(requestCode, error, true)) {
                    setButtonEnabled(nextButton, true);
                }
            }
        });
    }

    private Prompt parsePrompt(String data) {
        try {
            // Parses with a fresh Gson instance. Any exception is reported to ModelReporter with
            // the raw data and turned into a null return, which sends loadPrompt to its fallback.
            return new Gson().fromJson(data, new TypeToken<Prompt>() {
            }.getType());
        } catch (Exception e) {
            ModelReporter.getInstance().report("补全手机号info解析失败", this, data);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onLoadingResult(boolean loading) {
        if (loading) {
            // Clears the input while loading is reported as true.
            phoneInputView.clear();
        }
    }

    @Override
    int getRequestCode() {
        return 87;
    }

    @Override
    String getFragmentId() {
        return "c_03dwpoxt";
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    void releaseViews() {
        // Drops the click listener and closes the input, each only if its view was bound.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }

        if (phoneInputView != null) {
            phoneInputView.closeInput();
        }
    }
}
