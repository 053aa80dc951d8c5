package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The messages entry of the table screen: a label with a badge. In indeterminate mode the badge is
 * a dot shown for any count above zero; otherwise it shows the count.
 */
public class MessageView extends AppCompatTextView {
    private static final String LABEL = "消息";
    private boolean indeterminate;
    private int number;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateText();
    }

    public void setNumberIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        updateText();
    }

    public void setNumber(int number) {
        this.number = number;
        updateText();
    }

    public int getNumber() {
        return number;
    }

    private void updateText() {
        if (number <= 0) {
            setText(LABEL);
        } else if (indeterminate) {
            setText(LABEL + " ●");
        } else {
            setText(LABEL + " " + (number > 99 ? "99+" : String.valueOf(number)));
        }
    }
}
