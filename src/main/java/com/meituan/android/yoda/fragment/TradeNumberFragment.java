package com.meituan.android.yoda.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.Prompt;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.interfaces.DescriptionCallback;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.retrofit.Error;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment-number step (type 90): the prompt tells which payment is meant; the user types the last
 * four digits of its number on the page's own keypad ("<" deletes) and a full number is sent as
 * "payOrderId" a moment later.
 */
public class TradeNumberFragment extends BaseFragment {

    static final int NUMBER_LENGTH = 4;
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<"};

    private TextView promptView;
    private TextView numberView;
    private final StringBuilder number = new StringBuilder();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_tradenumber, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        promptView = (TextView) view.findViewById(R.id.yoda_tradenumber_prompt);
        numberView = (TextView) view.findViewById(R.id.yoda_tradenumber_number);
        LinearLayout keypad = (LinearLayout) view.findViewById(R.id.yoda_tradenumber_keypad);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(view.getContext());
                keypad.addView(row);
            }
            Button key = new Button(view.getContext());
            key.setText(KEYS[i]);
            key.setEnabled(KEYS[i].length() > 0);
            key.setOnClickListener(TradeNumberClickListener.create(this, KEYS[i]));
            row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        initChooseOtherType(view, R.id.yoda_tradenumber_choose_other_type, "b_eidl1in8", TradeNumberFragmentCallback.create(this));
        loadInfo(null, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult result) {
                hideProgress();
                Prompt prompt = parsePrompt(result, Map.class);
                if (prompt != null && promptView != null) {
                    promptView.setText(prompt.message);
                }
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                hideProgress();
                handleError(requestCode, error, true);
            }
        });
    }

    final void onKeyboardClick(String text, View view) {
        if ("<".equals(text)) {
            if (number.length() > 0) {
                number.deleteCharAt(number.length() - 1);
            }
        } else if (number.length() < NUMBER_LENGTH) {
            number.append(text);
        } else {
            return;
        }
        numberView.setText(number);
        if (number.length() == NUMBER_LENGTH) {
            BehaviorManager.recordViewEvent(numberView, number.toString());
            final String typed = number.toString();
            DeferredCallback submit = () -> {
                if (typed.equals(number.toString())) {
                    submitNumber();
                }
            };
            postDelayed(TradeNumberTask.create(submit), 66L);
        }
    }

    /**
     * "Choose another way": the typed digits are dropped.
     */
    final void handleAction() {
        number.setLength(0);
        if (numberView != null) {
            numberView.setText(number);
        }
    }

    private void submitNumber() {
        showProgress();
        HashMap<String, String> data = new HashMap<>();
        data.put("payOrderId", number.toString());
        verify(data, new DescriptionCallback() {
            @Override
            public void onStart(String requestCode, int step, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onStart(requestCode, step, args);
                }
            }

            @Override
            public void onNextMethod(String requestCode, int next, Bundle args) {
                hideProgress();
                if (callback != null) {
                    callback.onNextMethod(requestCode, next, args);
                }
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
            }

            @Override
            public void handleError(String requestCode, Error error) {
                hideProgress();
                TradeNumberFragment.this.handleError(requestCode, error, true);
                handleAction();
            }
        });
    }

    @Override
    int getRequestCode() {
        return 90;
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
        number.setLength(0);
    }
}
