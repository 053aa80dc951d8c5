/*
 * A number keypad that pops up at the bottom of the screen, lets the user edit a number as text,
 * and reports the result when confirmed. The title, the commit button and every keypad key all go
 * to onClick. Each key's tag decides whether a digit, a backspace or a decimal point is applied to
 * inputBuffer. Each edit that changes the text ends in updateDisplay, which parses the buffer into
 * value, shows the text, and enables commit only inside the bounds. onViewCreated reads the title,
 * commit text, decimal mode, extra view and initial value only once, so set these before the view
 * is created.
 */
package com.sankuai.erp.waiter.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;
import core.utils.TagLogger;

import java.lang.ref.WeakReference;

/**
 * 新数字输入框无论在哪里弹出，均AlignBottom
 */
public class WaiterNumberInputPopupWindowFragment extends PopupWindowFragment implements View.OnClickListener, View.OnTouchListener {
    private static final TagLogger logger = new TagLogger(WaiterNumberInputPopupWindowFragment.class);

    private TextView resultText;
    /**
     * Text of the number being typed; value is derived from it again by updateDisplay after each
     * edit.
     */
    private StringBuilder inputBuffer = new StringBuilder();

    /**
     * Held weakly, so the caller must keep its own strong reference, or onConfirm is silently
     * skipped once the listener is collected.
     */
    private WeakReference<OnAmountConfirmListener> listener = null;

    private double value = 0;
    /**
     * If either bound is set to Integer.MIN_VALUE, that check is switched off in isWithinMax or
     * isAboveMin. The defaults 99 and 0, with maxLength 2, accept 0 to 99.
     */
    private double maxValue = 99;
    private double minValue = 0;
    /**
     * While true, the next digit or point key wipes the shown value instead of appending to it;
     * only setFreshInput sets it back to true.
     */
    private boolean freshInput = true;
    /**
     * Counts every character in inputBuffer, including the decimal point, so with a limit of 4 the
     * text "12.5" is already full.
     */
    private int maxLength = 2;

    /**
     * Reset to 0 in onStop, so it must be set again before the view is next created.
     */
    private double initialValue = 0;
    private boolean decimalEnabled = false;

    private String commitText;

    private DishTitleLayout titleLayout;
    private String title;

    private TextView commitButton;
    private ViewGroup numberInputPanel;

    private View extraView = null;
    private ViewGroup containerView;
    private TextView dotPlaceholder;

    /**
     * Non-positive lengths are ignored and the previous limit is kept.
     */
    public final void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            this.maxLength = maxLength;
        }
    }

    /**
     * Takes effect at once if the view exists and re-checks the commit button; before that,
     * updateDisplay returns early and the bound is applied in onViewCreated.
     */
    public final void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        updateDisplay();
    }

    public final void setMinValue(double minValue) {
        this.minValue = minValue;
        updateDisplay();
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCommitText(String text) {
        this.commitText = text;
    }

    public final void setDecimalEnabled(boolean decimalEnabled) {
        this.decimalEnabled = decimalEnabled;
    }

    public final void setExtraView(View extraView) {
        this.extraView = extraView;
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setBackgroundColor(getResources().getColor(com.sankuai.erp.waiter.R.color.WindowBackgroundColor));

        View root = inflater.inflate(com.sankuai.erp.waiter.R.layout.w_fragment_numberinput_popwindow_new, null);

        // onTouch always returns true, so the root consumes every touch that reaches it.
        root.setOnTouchListener(this);


        resultText = (TextView) root.findViewById(R.id.result);
        titleLayout = (DishTitleLayout) root.findViewById(R.id.title_layout);
        commitButton = (TextView) root.findViewById(R.id.commit);

        titleLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        numberInputPanel = (ViewGroup) root.findViewById(R.id.number_input_panel);
        dotPlaceholder = (TextView) root.findViewById(R.id.dot_placeholder);
        containerView = (ViewGroup) root.findViewById(R.id.container_view);

        // Every direct child of the panel shares one click handler; onClick tells keys apart only
        // by their tag, so children without a usable tag do nothing.
        for (int i = numberInputPanel.getChildCount() - 1; i >= 0; --i) {
            numberInputPanel.getChildAt(i).setOnClickListener(this);
        }

        return root;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleLayout.setTitle(title);
        commitButton.setText(commitText);

        // With decimals off, the dot key is blank and disabled, so addDecimalPoint, which has no
        // mode check of its own, is not reached.
        dotPlaceholder.setText(decimalEnabled ? "." : null);
        dotPlaceholder.setEnabled(decimalEnabled);

        if (extraView != null) {
            containerView.addView(extraView);
        }

        // The initial value must be written into the buffer before updateDisplay parses it into
        // value.
        applyInitialValue();
        updateDisplay();
    }

    @Override
    public void onStop() {
        super.onStop();
        initialValue = 0;
    }

    public void setInitialValue(double value) {
        initialValue = value;
    }

    private void applyInitialValue() {
        appendValue(initialValue);
    }

    /**
     * In decimal mode the double's string form is used, so 5 shows as "5.0"; otherwise the cast
     * truncates, so 5.7 shows as "5". maxLength is not applied here.
     */
    private void appendValue(double value) {
        clearBuilder(inputBuffer);
        if (decimalEnabled) {
            inputBuffer.append(value);
        } else {
            inputBuffer.append((int) value);
        }
    }

    private void clearBuilder(StringBuilder builder) {
        builder.delete(0, builder.length());
    }

    private void updateDisplay() {
        if (resultText == null) {
            return;
        }

        value = NumberUtils.toDouble(inputBuffer.toString());
        resultText.setText(inputBuffer.toString());

        // Both bounds are inclusive: with min 1 and max 99, the values 0 and 100 disable commit,
        // while 1 and 99 enable it.
        if (isAboveMin(value) && isWithinMax(value)) {
            commitButton.setEnabled(true);
        } else {
            commitButton.setEnabled(false);
        }
    }

    private boolean isWithinMax(double value) {
        return (maxValue == Integer.MIN_VALUE) || (maxValue >= value);
    }

    private boolean isAboveMin(double value) {
        return (minValue == Integer.MIN_VALUE) || (value >= minValue);
    }

    private boolean appendChar(char c) {
        // Returns false when the buffer already holds maxLength characters, which lets callers
        // skip the redraw.
        if (maxLength > inputBuffer.length()) {
            inputBuffer.append(c);
            return true;
        }

        return false;
    }

    private void onDigitInput(char digit) {
        // At most two digits are allowed after the point; any further digit is dropped.
        if (isDecimalFull()) {
            return;
        }

        boolean shouldUpdate = false;

        if (digit == '0') {
            // buffer不为空时，仅在第一位不是0时才添加0，否则将不添加
            if (inputBuffer.length() > 0) {
                // 浮点数可以输入诸如0.01这样的值
                if (inputBuffer.charAt(0) != '0' || (inputBuffer.length() > 1 && inputBuffer.charAt(1) == '.')) {
                    // So "0" plus 0 stays "0" and leading zeros never build up, while "0." plus 0
                    // gives "0.0" and "10" plus 0 gives "100" if the length allows.
                    shouldUpdate = appendChar(digit);
                }
            } else {
                // 输入buffer为空时，添加默认的0
                inputBuffer.append('0');
                shouldUpdate = true;
            }
        } else {
            // 清空第一个位置的0
            if (inputBuffer.length() > 0 && inputBuffer.charAt(0) == '0' && !hasDecimalPoint()) {
                // A lone leading zero is replaced, so "0" then 7 gives "7", not "07"; "0.5" keeps
                // its zero because it has a point.
                clearBuilder(inputBuffer);
            }
            shouldUpdate = appendChar(digit);
        }

        if (shouldUpdate) {
            updateDisplay();
        }
    }

    private boolean isDecimalFull() {
        // Counts the characters after the point: "1.25" has length 4 and the point at index 1, so
        // 4 - 1 - 1 = 2 and the buffer is full.
        if (hasDecimalPoint() && inputBuffer.length() - 1 - inputBuffer.indexOf(".") == 2) {
            return true;
        }

        return false;
    }

    private boolean hasDecimalPoint() {
        return inputBuffer.toString().contains(".");
    }

    private void deleteLastChar() {
        // 对value的0值处理
        if (inputBuffer.length() > 0 && !(inputBuffer.charAt(0) == '0' && !hasDecimalPoint())) {
            // 如果删除前字符串长度为1，则替换为默认值0
            if (inputBuffer.length() == 1) {
                // A single remaining character becomes "0" instead of an empty buffer. The guard
                // above makes backspace do nothing on an empty buffer or one starting with 0 and
                // no point, such as "0".
                inputBuffer.deleteCharAt(0);
                inputBuffer.append('0');
            } else {
                // For example, "0.5" backs off to "0.", then to "0", and further presses do
                // nothing.
                inputBuffer.deleteCharAt(inputBuffer.length() - 1);
            }
        } else {
            return;
        }

        updateDisplay();
    }

    private void addDecimalPoint() {
        if (inputBuffer.length() > 0) {
            if (hasDecimalPoint()) {
                return;
            } else {
                // appendChar can refuse the point when the buffer is at maxLength; updateDisplay
                // still runs and redraws the unchanged text.
                appendChar('.');
            }
        } else {
            // An empty buffer gets "0." so the text never starts with a bare point; with maxLength
            // 1 only the "0" fits.
            appendChar('0');
            appendChar('.');
        }

        updateDisplay();
    }

    public void setFreshInput(boolean fresh) {
        this.freshInput = fresh;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // 触摸该区域内进行事件拦截
        return true;
    }

    /**
     * Passing null clears the listener; a new weak reference is made only for a different
     * listener.
     */
    public final void setListener(OnAmountConfirmListener listener) {
        if (listener == null) {
            this.listener = null;
        } else {
            if (this.listener == null) {
                this.listener = new WeakReference<OnAmountConfirmListener>(listener);
            } else if (this.listener.get() != listener) {
                this.listener = new WeakReference<OnAmountConfirmListener>(listener);
            }
        }
    }

    private void notifyListener() {
        if (listener != null) {
            OnAmountConfirmListener l = listener.get();
            if (l != null) {
                // value is whatever updateDisplay last parsed; maxValue is passed along with it.
                l.onConfirm(value, maxValue);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the title closes the popup without notifying the listener.
        if (titleLayout == v) {
            dismiss();
        } else if (commitButton == v) {
            dismiss();
            notifyListener();
        } else {
            Object tag = v.getTag();
            if (tag != null) {
                String tagString = tag.toString();

                if (!TextUtils.isEmpty(tagString)) {
                    // Only the first character of the tag matters: 0 to 9 type a digit, 'B'
                    // deletes and '.' adds a point; anything else is ignored.
                    char ch = tagString.charAt(0);
                    if (ch >= '0' && ch <= '9') {
                        clearIfFresh();
                        onDigitInput(ch);
                    } else if (ch == 'B') {
                        // Backspace skips clearIfFresh, so it edits the preset value instead of
                        // wiping it.
                        deleteLastChar();
                    } else if (ch == '.') {
                        clearIfFresh();
                        addDecimalPoint();
                    }
                }
            }
        }
    }

    /**
     * Only the first digit or point after freshInput was set clears the buffer, so typing replaces
     * a preset value rather than extending it.
     */
    private void clearIfFresh() {
        if (freshInput) {
            clearBuilder(inputBuffer);
            value = 0;
            freshInput = false;
        }
    }

    /**
     * Receives the confirmed value together with the current upper bound.
     */
    public interface OnAmountConfirmListener {
        void onConfirm(double newValue, double max);
    }
}
