/*
 * A password field whose checked state decides whether the text is shown or masked, and a tap on
 * the right drawable flips that state. setChecked keeps three things in step: the flag, the
 * show/hide icon and the input type.
 */
package com.meituan.epassport.core.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.meituan.epassport.R;

public class PasswordInputText extends InputClearText implements Checkable {
    /**
     * true means the password is shown as plain text; false means it is masked.
     */
    protected boolean checked;

    public PasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initToggle();
    }

    public PasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initToggle();
    }

    public PasswordInputText(Context context) {
        super(context);
        initToggle();
    }

    private void onDrawableClick(View v) {
        toggle();
    }

    private void initToggle() {
        setOnRightCompoundDrawableListen(PasswordDrawableListener.create(this));
        // Construction applies only the masked input type; the toggle icon is not set until the
        // first setChecked or toggle.
        applyInputType(isChecked());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // The hide icon goes with the masked state, and the show icon replaces it once checked.
        int resId = R.drawable.biz_account_ic_hide_password;
        if (checked) {
            resId = R.drawable.biz_account_ic_show_password;
        }
        setToggleDrawable(getResources().getDrawable(resId));
        applyInputType(checked);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    protected void applyInputType(boolean checked) {
        int inputType;
        if (checked) {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        setInputType(inputType);
        // After the input type changes, the caret goes to the end of any existing text; with
        // "abc1" it lands at position 4.
        final Editable text = getText();
        if (!TextUtils.isEmpty(text)) {
            Selection.setSelection(text, text.length());
        }
    }

    // Lets the drawable listener class reach the private handler.
    static void dispatchDrawableClick(PasswordInputText text, View view) {
        text.onDrawableClick(view);
    }
}
