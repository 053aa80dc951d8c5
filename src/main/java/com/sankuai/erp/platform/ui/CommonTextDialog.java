/*
 * Text dialog with a title, an ensure button, a cancel button in double mode, and a close icon.
 * Callers configure it through chained setters for the title, button texts, callbacks and button
 * mode before showing it. onViewCreated reads those fields once to fill the labels and wire the
 * clicks. Clicks reach the stored callbacks through triggerEnsure or triggerCancel and never
 * dismiss the dialog themselves, so a callback must dismiss it when needed. onStart passes the
 * dialog to DialogUtils.centerDialog each time it starts.
 */
package com.sankuai.erp.platform.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.platform.R;
import com.sankuai.erp.platform.util.DialogUtils;

/**
 * 文本对话框，支持单按钮和双按钮模式。
 */

public class CommonTextDialog extends BaseFragmentDialog {

    /**
     * 单按钮模式。不显示取消按钮
     */
    private static final int BUTTON_MODE_SINGLE = 0;
    /**
     * 双按钮模式。会显示取消按钮
     */
    private static final int BUTTON_MODE_DOUBLE = 1;
    private ImageView closeButton;

    private TextView titleView;
    private TextView cancelButton;
    private TextView ensureButton;
    /**
     * 对话框标题
     */
    private String title;
    /**
     * 对话框确认按钮文字
     */
    private String ensureText;
    /**
     * 对话框取消按钮文字
     */
    private String cancelText;

    /**
     * 按钮的模式，默认为 {@link #BUTTON_MODE_DOUBLE}。显示双按钮
     */
    private int buttonMode = BUTTON_MODE_DOUBLE;

    /**
     * 确认按钮的回调
     */
    private EnsureCallback ensureCallback;

    /**
     * 取消按钮和关闭按钮的回调
     */
    private CancelCallback cancelCallback;

    @Override
    public int getLayoutId() {
        return R.layout.common_text_dialog;
    }

    /**
     * Empty because onViewCreated is overridden without calling super, so the base never calls
     * initViews for this dialog.
     */
    @Override
    public void initViews(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Super is called so the base keeps its ButterKnife unbinder for onDestroyView; the view
        // it inflates is not used, and the controls are looked up in a second inflation of the
        // same layout, which becomes the content.
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(getLayoutId(), container, false);
        titleView = (TextView) contentView.findViewById(R.id.common_text_dialog_title);
        ensureButton = (TextView) contentView.findViewById(R.id.common_text_dialog_ensure);
        cancelButton = (TextView) contentView.findViewById(R.id.common_text_dialog_cancel2);
        closeButton = (ImageView) contentView.findViewById(R.id.common_text_dialog_cancel);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null or empty text falls back to the string resource, so passing "" to setEnsure or
        // setCancel keeps the default label.
        ensureButton.setText(TextUtils.isEmpty(ensureText) ? getString(R.string.common_text_dialog_ensure) : ensureText);
        cancelButton.setText(TextUtils.isEmpty(cancelText) ? getString(R.string.common_text_dialog_cancel) : cancelText);

        ensureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerEnsure(CommonTextDialog.this);
            }
        });
        // Any mode other than BUTTON_MODE_DOUBLE, for example 0 or 5 passed to setButtonMode,
        // takes the single-button branch.
        if (BUTTON_MODE_DOUBLE == buttonMode) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerCancel(CommonTextDialog.this);
                }
            });
            cancelButton.setVisibility(View.VISIBLE);
            // With both buttons shown, the ensure button takes layout weight 1 and wraps its
            // content.
            ensureButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            cancelButton.setVisibility(View.GONE);
            // With the cancel button gone, the ensure button fills the row's width.
            ensureButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        }
        // The close icon reports through the cancel callback in both modes.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerCancel(CommonTextDialog.this);
            }
        });
        titleView.setText(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogUtils.centerDialog(this);
    }

    public CommonTextDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * create and newInstance are interchangeable; both return an unconfigured dialog in
     * double-button mode.
     */
    public static CommonTextDialog create() {
        return new CommonTextDialog();
    }

    /**
     * The mode constants are private, so callers pass 0 for single or 1 for double; the value
     * takes effect only if it is set before onViewCreated runs.
     */
    public CommonTextDialog setButtonMode(int buttonCount) {
        buttonMode = buttonCount;
        return this;
    }

    public static CommonTextDialog newInstance() {
        return new CommonTextDialog();
    }

    /**
     * Sets the text and the callback together; setEnsureCallback replaces only the callback and
     * keeps any earlier text.
     */
    public CommonTextDialog setEnsure(String ensureText, EnsureCallback ensureCallback) {
        this.ensureCallback = ensureCallback;
        this.ensureText = ensureText;
        return this;
    }

    public CommonTextDialog setEnsureCallback(EnsureCallback ensureCallback) {
        this.ensureCallback = ensureCallback;
        return this;
    }

    public CommonTextDialog setCancel(String cancelText, CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        this.cancelText = cancelText;
        return this;
    }

    public CommonTextDialog setCancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    /**
     * Writes the same field as the base setBackListener but returns CommonTextDialog, so chaining
     * keeps this type.
     */
    public CommonTextDialog setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
        return this;
    }

    /**
     * Without a callback, a click does nothing.
     */
    private void notifyEnsure() {
        if (ensureCallback != null) {
            ensureCallback.onEnsureClick();
        }
    }

    private void notifyCancel() {
        if (cancelCallback != null) {
            cancelCallback.onCancelClick();
        }
    }

    /**
     * Static entry points used by the click listeners; they also let code fire the callbacks
     * without a click.
     */
    public static void triggerEnsure(CommonTextDialog dialog) {
        dialog.notifyEnsure();
    }

    public static void triggerCancel(CommonTextDialog dialog) {
        dialog.notifyCancel();
    }

    public interface EnsureCallback {

        /**
         * 用户点击确认按钮时回调
         */
        void onEnsureClick();
    }

    public interface CancelCallback {

        /**
         * 用户点击取消按钮或关闭按钮时回调
         */
        void onCancelClick();
    }
}
