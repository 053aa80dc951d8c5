/*
 * A two-button bar that passes taps on its cancel and confirm buttons to a CancelConfirmCallback,
 * which also decides whether confirm is enabled. The callback can only be set after construction,
 * so the enable check made during inflation finds it null. Callers therefore set the callback and
 * then call refreshConfirmState.
 */
package com.sankuai.erp.waiter.ordernew.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;

public class CancelConfirmView extends LinearLayout implements View.OnClickListener {
    private CancelConfirmCallback callback;

    private TextView cancelButton;
    private TextView confirmButton;

    public CancelConfirmView(Context context) {
        this(context, null);
    }

    public CancelConfirmView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelConfirmView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Inflates into this view itself, so both buttons become its children; this view is the click
     * listener for both.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_cancel_confirm, this);
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        confirmButton = (TextView) view.findViewById(R.id.confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        refreshConfirmState();
    }

    /**
     * Does nothing until a callback is set; call it again whenever the callback's answer may have
     * changed.
     */
    public void refreshConfirmState() {
        if (callback != null && confirmButton != null) {
            confirmButton.setEnabled(callback.isConfirmEnabled());
        }
    }

    public void setCallback(CancelConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no callback a tap is ignored. Any view other than the cancel button counts as
        // confirm.
        if (callback == null) {
            return;
        }
        if (v == cancelButton) {
            callback.onCancel();
        } else {
            callback.onConfirm();
        }
    }

    public interface CancelConfirmCallback {
        boolean isConfirmEnabled();

        void onCancel();

        void onConfirm();
    }
}
