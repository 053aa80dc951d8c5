/*
 * Lets the user complete a partly masked name. When the view is created it loads verification info
 * and parses its "prompt" JSON with Gson. It then shows the prompt message and gives nameInputView
 * the visible prefix and suffix around the masked part. The input view reports back through three
 * callbacks: setNextEnabled toggles the next button, clickNext taps it, and recordInput logs each
 * value through BehaviorManager. Tapping next runs submitName, which sends the assembled string
 * under "filledName" through verify and restores the button according to the outcome. A parse
 * failure or a missing prompt falls back to the base error handling or to a network error toast.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.model.report.ModelReporter;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaUtils;
import com.meituan.android.yoda.widget.view.BaseButton;
import com.meituan.android.yoda.widget.view.TextSuccessInputView;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class CompleteNameFragment extends BaseFragment {
    /**
     * One or more consecutive '*' characters mark the hidden part of the prompt value.
     */
    private static final Pattern maskPattern = Pattern.compile("\\*+");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must carry the "request_code" string; a fragment created without
        // arguments throws a NullPointerException here.
        requestCode = getArguments().getString("request_code");
        // Instance retention is requested only when the fragment is not nested in another
        // fragment.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_completename, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private BaseButton nextButton;
    private TextSuccessInputView nameInputView;
    private TextView promptTextView;

    private void initViews(View view) {
        nextButton = (BaseButton) view.findViewById(R.id.yoda_cName_btn_next);
        setBid(nextButton, "b_2zo66yoa");
        nextButton.setOnClickListener(this::onNextClicked);
        nameInputView = (TextSuccessInputView) view.findViewById(R.id.yoda_cn_textSuccessInputView);
        setBid(nameInputView, "b_7t9qb9in");
        // Registers clickNext as the view's complete callback and setNextEnabled as its complete
        // listener, so the view can both enable next and trigger it.
        nameInputView.setInputType(InputType.TYPE_CLASS_TEXT)
                .setHideKeyboardOnComplete(true)
                .setCompleteCallback(this::clickNext)
                .setCompleteListener(this::setNextEnabled)
                .setTextListener(this::recordInput);
        initChooseOtherType(view, R.id.yoda_cn_choose_other_type, "b_eidl1in8", null);
        promptTextView = (TextView) view.findViewById(R.id.yoda_cn_textView2);
        loadPrompt();
        // Focus moves to the input 200 ms later, after initViews has returned.
        postDelayed(this::focusInput, 200L);
    }

    void onNextClicked(View view) {
        submitName();
    }

    final void recordInput(final String value) {
        BehaviorManager.recordViewEvent(nameInputView, value);
    }

    void setNextEnabled(Boolean enable) {
        setButtonEnabled(nextButton, enable);
        // Focus moves to next only when it becomes enabled; on disable, focus stays where it is.
        if (enable) {
            nextButton.requestFocus();
        }
    }

    final void clickNext() {
        // performClick runs onNextClicked and so submitName, just as a real tap would.
        nextButton.performClick();
    }

    final void focusInput() {
        nameInputView.requestFocus();
    }

    private void loadPrompt() {
        loadInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(final String requestCode, @NonNull YodaResult result) {
                hideProgress();
                try {
                    // A missing data map or a missing "prompt" entry throws here, and the catch
                    // swallows it. Control then reaches the fallback below, as it also does for a
                    // null prompt or an empty name.
                    Prompt prompt = parsePrompt(result.data.get("prompt").toString());
                    if (prompt != null && !TextUtils.isEmpty(prompt.name)) {
                        promptTextView.setText(prompt.message);
                        applyMask(prompt.name);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Fallback: a result with status 0 and a non-null error goes to the base
                // handleError; anything else shows the generic network error toast.
                if (result.status == 0 && result.error != null) {
                    CompleteNameFragment.this.handleError(requestCode, result.error, false);
                } else {
                    YodaUtils.showToast(getActivity(), R.string.yoda_error_net);
                }
            }

            @Override
            public void onError(final String requestCode, @NonNull Error error) {
                hideProgress();
                CompleteNameFragment.this.handleError(requestCode, error, false);
            }
        });
    }

    // The masked value is split at runs of '*' into the visible prefix and suffix.
    private void applyMask(String name){
        // String.split keeps a leading empty piece but drops trailing ones. "Li**ng" gives ["Li",
        // "ng"] and 2 input slots (6 - 2 - 2). "**ng" gives ["", "ng"] with an empty prefix and 2
        // slots. "Li**" gives ["Li"] and 2 slots through the prefix branch. "***" gives an empty
        // array, so nothing is configured.
        String[] part = maskPattern.split(name);
        if (part.length > 1) {
            nameInputView.setPrefix(part[0])
                    .setSuffix(part[1])
                    .setInputCount(name.length() - part[0].length() - part[1].length())
                    .refresh()
                    .requestKeyboard();
        } else if (part.length > 0) {
            if (name.startsWith("*")) {
                nameInputView.setSuffix(part[0])
                        .setInputCount(name.length() - part[0].length())
                        .refresh()
                        .requestKeyboard();

            } else {
                nameInputView.setPrefix(part[0])
                        .setInputCount(name.length() - part[0].length())
                        .refresh()
                        .requestKeyboard();
            }
        }
    }

    private void submitName() {
        showProgress();
        // Next stays disabled while verify runs. Each outcome except handleResponseCode, and an
        // error the base handleError reports as handled, re-enables it.
        setButtonEnabled(nextButton, false);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("filledName", nameInputView.getFullStr());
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
                if (!CompleteNameFragment.this.handleError(requestCode, error, true)) {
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
            ModelReporter.getInstance().report("补全姓名info解析失败", this, data);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onLoadingResult(boolean loading) {
        // Clears the input while loading is reported as true.
        if (loading) {
            nameInputView.clear();
        }
    }

    @Override
    int getRequestCode() {
        return 100;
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
        // Detaches the click listener from next and hides the input keyboard.
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
        }

        if (nameInputView != null) {
            nameInputView.hideKeyboard();
        }

        if(promptTextView != null){
            nameInputView.hideKeyboard();
        }
    }
}
