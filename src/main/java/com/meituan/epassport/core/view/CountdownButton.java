/*
 * A button that, when startCountdown is called, disables itself and shows a seconds countdown
 * label. When the countdown ends it restores its earlier label and notifies a CompletionListener.
 * Constructors read the XML attributes and then build the CountDownHandler whose callbacks drive
 * the text and colour changes. The finish callback does not re-enable the button; callers do that
 * through setButtonEnabled, which acts only once the timer reports finished.
 */
package com.meituan.epassport.core.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.meituan.epassport.R;
import com.meituan.epassport.core.view.extra.CountDownHandler;
import com.meituan.epassport.theme.ThemeConfig;

import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class CountdownButton extends Button {

    /**
     * When true, the text colour switches to disabledColor during a countdown and to the
     * ThemeConfig text colour otherwise; when false, the text colour is never changed.
     */
    boolean themeColorEnabled;

    @ColorInt
    int disabledColor;

    /**
     * Filled by String.format with one seconds value; a null or empty format falls back to a
     * built-in format containing a single %d.
     */
    String countdownFormat;

    private CountDownHandler countdownTimer;

    @TargetApi(21)
    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initCountdown();
    }

    public CountdownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initCountdown();
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initCountdown();
    }

    public CountdownButton(Context context) {
        super(context);
        // With no AttributeSet, themeColorEnabled stays false, disabledColor stays 0 and
        // countdownFormat stays null until the first start.
        initCountdown();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownButton);
        countdownFormat = a.getString(R.styleable.CountdownButton_unabled_text);
        themeColorEnabled = a.getBoolean(R.styleable.CountdownButton_needThemeColor, false);
        // Defaults to the color_grey resource when unabled_color is not set.
        disabledColor = a
                .getColor(R.styleable.CountdownButton_unabled_color, getResources().getColor(R.color.color_grey));
        a.recycle();
    }

    /**
     * Label restored when a countdown ends; it is captured once, on the first start, and reused
     * for later runs.
     */
    private String defaultText;

    protected void initCountdown() {
        CountDownHandler.Callback2 callback = new CountDownHandler.Callback2() {
            @Override
            public void onStart(long totalSeconds) {
                // Only the first start captures the label, since later starts would see countdown
                // text; an empty label falls back to the biz_retrieve_code string.
                if (TextUtils.isEmpty(defaultText)) {
                    defaultText = TextUtils.isEmpty(getText()) ? getResources().getString(R.string.biz_retrieve_code)
                            : getText().toString();
                }
                setEnabled(false);
                // For example, a format of "%ds" with totalSeconds 60 gives the label "60s".
                countdownFormat = TextUtils.isEmpty(countdownFormat) ? "%ds后重试" : countdownFormat;
                applyDisabledColor();
                setText(String.format(Locale.getDefault(), countdownFormat, totalSeconds));
            }

            @Override
            public void onTick(long secondsRemaining) {
                countdownFormat = TextUtils.isEmpty(countdownFormat) ? "%ds后重试" : countdownFormat;
                applyDisabledColor();
                setText(String.format(Locale.getDefault(), countdownFormat, secondsRemaining));
            }

            @Override
            public void onFinish() {
                // The listener runs before the label is restored, while the button is still
                // disabled.
                if (completionListener != null) {
                    completionListener.onFinished();
                }
                setText(defaultText);
                applyThemeColor();
            }
        };
        countdownTimer = new CountDownHandler(callback);
        applyThemeColor();
    }


    public void setButtonEnabled() {
        // Does nothing while a countdown runs, so text-change events cannot re-enable the button
        // partway through.
        if (countdownTimer.isFinished() && !isEnabled()) {
            setEnabled(true);
        }
    }

    private void applyThemeColor() {
        // -1 from ThemeConfig means no theme colour is set, so the current text colour is kept.
        if (themeColorEnabled && ThemeConfig.INSTANCE.getThemeTextColor() != -1) {
            setTextColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getThemeTextColor()));
        }
    }

    private void applyDisabledColor() {
        if (themeColorEnabled) {
            setTextColor(disabledColor);
        }
    }

    public void startCountdown() {
        countdownTimer.start();
    }

    private CompletionListener completionListener;

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public interface CompletionListener {
        void onFinished();
    }
}
