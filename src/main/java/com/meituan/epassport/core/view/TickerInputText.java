/*
 * A compound view pairing a phone-number field with a countdown button, inflated from getLayoutId
 * in every constructor. Three listener objects route events back into it. Text changes enable or
 * disable the button by validity, countdown completion re-enables it if the number is still valid,
 * and clicks pass to an external OnButtonClickListener. Callers start the countdown through
 * startCountdown.
 */
package com.meituan.epassport.core.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.epassport.R;
import com.meituan.epassport.utils.InputValidator;

public class TickerInputText extends LinearLayout {

    private LinearLayout rootView;
    private InputClearText phoneInput;
    private CountdownButton countdownButton;

    public TickerInputText(Context context) {
        super(context);
        initViews();
    }

    public TickerInputText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TickerInputText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TickerInputText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children to it and returns this
        // view, so rootView is this LinearLayout.
        rootView = (LinearLayout) inflate(getContext(), getLayoutId(), this);
        // The layout must supply these ids with these view types; a missing id gives null, and the
        // listener setup below then throws.
        countdownButton = (CountdownButton) rootView.findViewById(R.id.button_getCode);
        phoneInput = (InputClearText) rootView.findViewById(R.id.phone_number);
        phoneInput.addAfterTextChangedListener(TickerTextChangeListener.create(this));
        countdownButton.setCompletionListener(TickerCompletionListener.create(this));
        countdownButton.setOnClickListener(TickerButtonClickListener.create(this));
    }

    private void onPhoneChanged(Editable s) {
        // A valid number enables the button only when no countdown is running, because
        // CountdownButton.setButtonEnabled checks the timer first. Any other text disables it at
        // once, even mid-countdown.
        if (!TextUtils.isEmpty(s.toString()) && InputValidator.isValid(s.toString())) {
            setButtonEnabled();
        } else {
            countdownButton.setEnabled(false);
        }
    }

    /**
     * Unlike onPhoneChanged, an invalid number here leaves the button as it is.
     */
    final void enableButtonIfValid() {
        if (!TextUtils.isEmpty(phoneInput.getText().toString()) && InputValidator.isValid(phoneInput.getText
                ().toString())) {
            setButtonEnabled();
        }
    }

    private void onButtonClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public String getText() {
        return String.valueOf(phoneInput.getText());
    }


    public interface OnButtonClickListener {
        void onClick(View view);
    }

    private OnButtonClickListener clickListener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Takes effect only if the button's timer reports finished and the button is currently
     * disabled.
     */
    public void setButtonEnabled() {
        countdownButton.setButtonEnabled();
    }

    public void startCountdown() {
        countdownButton.startCountdown();
    }

    public void setCountDownButtonText(@StringRes int resId) {
        setCountDownButtonText(getContext().getString(resId));
    }

    /**
     * The next countdown start replaces this text; if it is set before the first countdown, it
     * also becomes the label restored at the end.
     */
    public void setCountDownButtonText(String text) {
        countdownButton.setText(text);
    }

    @LayoutRes
    protected int getLayoutId() {
        return R.layout.ticker_input_text;
    }

    // Let the listener classes reach the private handlers.
    static void dispatchPhoneChanged(TickerInputText text, Editable editable) {
        text.onPhoneChanged(editable);
    }

    static void dispatchButtonClick(TickerInputText text, View view) {
        text.onButtonClick(view);
    }
}
