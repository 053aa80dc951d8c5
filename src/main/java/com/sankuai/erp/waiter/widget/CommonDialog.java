/*
 * Builds a dialog from values set through chained setters: a title, a text body, an extra custom
 * view, a confirm button and a close button. initViews copies those fields into the inflated
 * views, so values set after it runs are not shown. The close button dismisses the dialog. The
 * confirm button only calls the listener with this dialog, leaving dismissal to the listener.
 * Whether a touch outside cancels is applied in onCreateDialog from the flag set by
 * setCancelableOnTouchOutside.
 */
package com.sankuai.erp.waiter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.platform.ui.BaseFragmentDialog;
import com.sankuai.erp.waiter.R;

/**
 * @description: 通用Dialog
 */
public class CommonDialog extends BaseFragmentDialog implements View.OnClickListener {

    public interface DialogConfirmListener {
        void onDialogConfirm(CommonDialog dialog);
    }

    private String title;
    private ImageView closeButton;

    private View customView;
    private String content;

    private Button confirmButton;
    private String confirmText;
    private DialogConfirmListener confirmListener;

    private boolean closeVisible = true;
    /**
     * Defaults to false, so a touch outside does not cancel unless it is enabled.
     */
    private boolean cancelableOnTouchOutside;

    /*
     * If the confirm text is set, the dialog will have a confirm button, otherwise not.
     */
    @Override
    public int getLayoutId() {
        return R.layout.w_common_dialog;
    }

    @Override
    public void initViews(final View contentView) {
        LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_content_view);
        LinearLayout confirmLayout = (LinearLayout) contentView.findViewById(R.id.ll_dialog_confirm_view);

        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        confirmButton = (Button) contentView.findViewById(R.id.bt_confirm);

        // The title bar is always shown; its text is replaced only when a non-empty title was set.
        contentView.findViewById(R.id.fl_dialog_title_view).setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        }

        // The text body is added before the custom view, so when both are set they stack in that
        // order in the same layout.
        if (!TextUtils.isEmpty(content)) {
            contentLayout.setVisibility(View.VISIBLE);
            TextView contentText = createContentText(getActivity(), content);
            // These override the black colour and 24 sp size that createContentText sets, so the
            // body ends up 15 sp.
            contentText.setTextColor(getResources().getColor(R.color.platform_colorBlack2));
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            contentLayout.addView(contentText, lp);
        }

        // The custom view spans the full width, while the text body only wraps its content.
        if (customView != null) {
            contentLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            contentLayout.addView(customView, lp);
        }

        // Without confirm text the click listener is never attached, so onClick never receives the
        // confirm button.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmLayout.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(this);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmText);
        }

        // INVISIBLE hides the close button but keeps its space in the layout.
        if (!closeVisible) {
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return dialog;
    }

    public CommonDialog setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setConfirmButton(String text, DialogConfirmListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == confirmButton) {
            // The dialog stays open after confirming unless the listener dismisses it through the
            // passed dialog.
            if (confirmListener != null) {
                confirmListener.onDialogConfirm(this);
            }
        }
    }

    private TextView createContentText(Context context, String content) {
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextColor(context.getResources().getColor(R.color.platform_colorBlack));
        // setTextSize without a unit uses sp.
        textView.setTextSize(24.0f);
        return textView;
    }
}
