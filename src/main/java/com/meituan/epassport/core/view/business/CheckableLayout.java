/*
 * Builds a row of a hint text and a PassportCheckBox, inflated from checkbox_group. A click
 * anywhere on the row toggles the box through CheckableClickListener, and setTextContext replaces
 * the hint text that init sets.
 */
package com.meituan.epassport.core.view.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.R;

public class CheckableLayout extends LinearLayout {

    private TextView hintView;

    private PassportCheckBox checkBox;

    public CheckableLayout(Context context) {
        super(context);
        init(context);
    }

    public CheckableLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheckableLayout(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout and returns this layout itself, so the
        // cast holds and the lookups below search the attached children.
        LinearLayout checkboxLayout = (LinearLayout) inflate(context, R.layout.checkbox_group, this);
        hintView = (TextView) checkboxLayout.findViewById(R.id.biz_tv_keep_pwd_hint);
        checkBox = (PassportCheckBox) checkboxLayout.findViewById(R.id.biz_checkbox);
        // The views must be looked up before setTextContext runs, because it writes to hintView.
        bindClickListener();
        setTextContext("HaliHaliHali");
    }

    public void setTextContext(String text) {
        hintView.setText(text);
    }

    private void bindClickListener() {
        setOnClickListener(CheckableClickListener.create(this));
    }

    /**
     * The view argument is ignored; the toggle always goes to the inner check box, which updates
     * its own drawables.
     */
    void toggleCheckBox(View view) {
        checkBox.toggle();
    }
}
