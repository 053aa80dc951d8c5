/*
 * A confirmation dialog whose title, message, two buttons and their click handlers are collected
 * by a nested Builder and applied once the view exists. build() creates the dialog and hands it
 * the Builder itself; onViewCreated then reads each setting through the Builder's static
 * accessors, hiding empty texts and unset buttons, and copies the listeners into fields. A click
 * on close only dismisses, while the confirm or cancel button first runs its listener, if set, and
 * then dismisses.
 */
package com.sankuai.erp.waiter.vippay.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.platform.ui.BaseFragmentDialog;
import com.sankuai.erp.waiter.R;

/**
 * 会员卡：确定对话框
 */
@SuppressWarnings("unused")
public class VipConfirmDialog extends BaseFragmentDialog implements View.OnClickListener {
    
    /**
     * Holds the settings until the dialog's view exists; the dialog keeps a reference to this
     * object, so changes made after build() but before onViewCreated still take effect.
     */
    public static class Builder {

        private String title;
        private String message;
        /**
         * Both buttons start hidden; they appear only if made visible or given text.
         */
        private boolean cancelVisible;
        private boolean confirmVisible;
        private String cancelText;
        private String confirmText;
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;

        public Builder() {
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static String getCancelText(Builder builder) {
            return builder.cancelText;
        }

        public static String getConfirmText(Builder builder) {
            return builder.confirmText;
        }

        public static boolean isCancelVisible(Builder builder) {
            return builder.cancelVisible;
        }

        public static boolean isConfirmVisible(Builder builder) {
            return builder.confirmVisible;
        }

        public static View.OnClickListener getCancelListener(Builder b) {
            return b.cancelListener;
        }

        public static View.OnClickListener getConfirmListener(Builder b) {
            return b.confirmListener;
        }
        
        public Builder setTitle(String title) {
            this.title = title;
            return Builder.this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return Builder.this;
        }

        public Builder setCancelVisible(boolean cancelVisible) {
            this.cancelVisible = cancelVisible;
            return Builder.this;
        }

        /**
         * Giving a button text also makes it visible, but a later setCancelVisible(false) still
         * hides it, so call order decides.
         */
        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            this.cancelVisible = true;
            return Builder.this;
        }

        public Builder setConfirmVisible(boolean confirmVisible) {
            this.confirmVisible = confirmVisible;
            return Builder.this;
        }

        /**
         * Same rule as setCancelText: text implies visibility unless a later setConfirmVisible
         * call overrides it.
         */
        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            this.confirmVisible = true;
            return Builder.this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return Builder.this;
        }

        public Builder setConfirmListener(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return Builder.this;
        }

        public VipConfirmDialog build() {
            VipConfirmDialog dialog = new VipConfirmDialog();
            // Only the Builder reference is handed over; nothing is read from it until the view is
            // created.
            dialog.setBackPressListener(VipConfirmDialog.Builder.this);
            return dialog;
        }
    }
    
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.message)
    public TextView mMessage;
    @BindView(R.id.cancel)
    public TextView mCancel;
    @BindView(R.id.sure)
    public TextView mConfirm;
    @BindView(R.id.close)
    public View mClose;
    private Builder builder;
    /**
     * Both listener fields are overwritten from the Builder in onViewCreated, so values assigned
     * to them before that are lost.
     */
    public View.OnClickListener cancelListener2;
    public View.OnClickListener confirmListener;

    /**
     * Must be called before the view is created, since onViewCreated reads from this Builder and
     * fails on a null one.
     */
    public void setBackPressListener(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_pay_confirm_dialog;
    }

    @Override
    public void initViews(View view) {
        // All three views route to onClick, which tells them apart by id.
        mClose.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // A null or empty title hides the title view instead of leaving a blank line; the message
        // follows the same rule.
        if (TextUtils.isEmpty(Builder.getTitle(builder))) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(Builder.getTitle(builder));
        }

        if (TextUtils.isEmpty(Builder.getMessage(builder))) {
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setVisibility(View.VISIBLE);
            mMessage.setText(Builder.getMessage(builder));
        }

        // Empty button text keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(Builder.getCancelText(builder))) {
            mCancel.setText(Builder.getCancelText(builder));
        }

        if (!TextUtils.isEmpty(Builder.getConfirmText(builder))) {
            mConfirm.setText(Builder.getConfirmText(builder));
        }

        // Visibility is applied after the text and comes from the flags alone.
        mCancel.setVisibility(Builder.isCancelVisible(builder) ? View.VISIBLE : View.GONE);
        mConfirm.setVisibility(Builder.isConfirmVisible(builder) ? View.VISIBLE : View.GONE);

        this.cancelListener2 = Builder.getCancelListener(builder);
        this.confirmListener = Builder.getConfirmListener(builder);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            dismiss();
        } else if (v.getId() == R.id.sure) {
            // The listener runs first, then the dialog is dismissed whether or not a listener was
            // set.
            if(confirmListener != null){
                confirmListener.onClick(v);
            }
            dismiss();
        } else if (v.getId() == R.id.cancel) {
            if(cancelListener2 != null){
                cancelListener2.onClick(v);
            }
            dismiss();
        }
    }
}
