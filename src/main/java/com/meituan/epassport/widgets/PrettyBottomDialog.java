/*
 * Shows a dialog pinned to the bottom of the screen at full width, offering forget-account,
 * forget-password and cancel actions. onCreate inflates the layout, binds its three text views and
 * wires each one to a small listener class that calls back into the matching package-private
 * handler here. The two forget handlers find the hosting FragmentActivity from the clicked view,
 * start the SDK flow, notify the registered plugin callback and then dismiss; cancel only
 * dismisses. showDialog and hideDialog check isShowing first, so repeated calls do nothing.
 */
package com.meituan.epassport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;

public class PrettyBottomDialog extends Dialog {

    private TextView forgetAccountText;
    private TextView forgetPasswordText;
    private TextView cancelText;

    public PrettyBottomDialog(@NonNull Context context) {
        super(context);
    }

    public PrettyBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PrettyBottomDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.pretty_bottom_dialog, null);
        setContentView(bottomView);

        // Views must be looked up before listeners are attached, so bindViews runs after
        // setContentView and does both steps in that order.
        bindViews(bottomView);

        setupWindow();
    }

    private void bindViews(View bottomView) {
        forgetAccountText = bottomView.findViewById(R.id.pretty_forget_account);
        forgetPasswordText = bottomView.findViewById(R.id.pretty_forget_password);
        cancelText = bottomView.findViewById(R.id.pretty_cancel);

        bindClickListeners();
    }

    private void bindClickListeners() {
        forgetAccountText.setOnClickListener(ForgetAccountClickListener.create(this));
        forgetPasswordText.setOnClickListener(ForgetPasswordClickListener.create(this));
        cancelText.setOnClickListener(CancelClickListener.create(this));
    }

    /**
     * 忘记账号
     */
    final void onForgetAccountClick(View view) {
        FragmentActivity activity = ViewUtils.getActivity(view);
        // If no FragmentActivity can be found from the view, nothing runs and the dialog stays
        // open.
        if (activity != null) {
            EPassportSDK.getInstance().forgetAccount(activity);
            PluginRegistry.getInstance().getPluginCallback().onForgetAccount(activity);

            hideDialog();
        }
    }

    /**
     * 忘记密码
     */
    final void onForgetPasswordClick(View view) {
        FragmentActivity activity = ViewUtils.getActivity(view);
        if (activity != null) {
            // Same order as the forget-account path (SDK flow, then plugin callback, then
            // dismissal), but here the SDK call is forgetAccAndPwd.
            EPassportSDK.getInstance().forgetAccAndPwd(activity);
            PluginRegistry.getInstance().getPluginCallback().onForgetPassword(activity);
            hideDialog();
        }
    }

    /**
     * 取消
     */
    final void onCancelClick(View view) {
        hideDialog();
    }

    /**
     * A null window keeps the default dialog placement; otherwise the dialog sits at the bottom
     * edge, full width, with its height fitted to its content.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
