/*
 * Base for dialog fragments whose content comes from a subclass layout: onCreateDialog builds a
 * title-less dialog with a transparent window, onCreateView inflates getLayoutId and binds
 * ButterKnife, and onViewCreated then runs onContentReady, MoneyUtils.setupEnterKeyFocus and
 * initViews in that order. Listener and touch-outside settings live in fields that the framework
 * callbacks read, so they must be set through the chaining setters before show. Both show
 * overloads skip showing while the host activity is finishing or destroyed. Otherwise they flush
 * the transaction so the dialog is attached when show returns.
 */
package com.sankuai.erp.platform.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sankuai.erp.platform.util.MoneyUtils;

public abstract class BaseFragmentDialog extends DialogFragment {
    protected Unbinder unbinder;
    protected CancelListener cancelListener;
    protected BackPressListener backPressListener;
    protected DismissListener dismissListener;
    /**
     * Read only in onCreateDialog, so changing it after the dialog has been created has no effect
     * on that dialog.
     */
    protected boolean cancelOnTouchOutside;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Anonymous Dialog so the back key first runs the normal dialog handling, which cancels a
        // cancelable dialog, and then notifies backPressListener if one is set.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                if (backPressListener != null) {
                    backPressListener.onBack();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (null != dialog.getWindow()) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflateContent(inflater, container, getLayoutId());
        // onDestroyView unbinds through this field, so subclasses that override onCreateView must
        // still call super.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can rely on this order: onContentReady runs before initViews, and both run
        // after the content view is bound.
        onContentReady();
        MoneyUtils.setupEnterKeyFocus(getView());
        initViews(view);
    }

    /**
     * 子类初始化控件。和 {@link #inflateContent(LayoutInflater, ViewGroup, int)}  {@link #getLayoutId()} 绑定使用
     *
     * @param view 通过 {@link #getLayoutId()} 指定的布局inflater后的 view 对象。
     */
    public abstract void initViews(View view);

    /**
     * 当此Fragment关联的Activity不为空，且 {@link Activity#isDestroyed()} 或 {@link Activity#isFinishing()} 返回true时返回true
     */
    private boolean isActivityGone() {
        // A null activity counts as not gone, so show still goes ahead when the fragment has no
        // host yet.
        final Activity activity = getActivity();
        if (activity != null) {
            return activity.isDestroyed() || activity.isFinishing();
        } else {
            return false;
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 instead of a back stack id and commits nothing while the activity is
        // finishing or destroyed.
        if (isActivityGone()) {
            return -1;
        } else {
            int freeId = super.show(transaction, tag);
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                // Executing pending transactions adds the fragment synchronously, so code right
                // after show can expect the dialog to be attached.
                manager.executePendingTransactions();
            }
            return freeId;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Same guard as the transaction overload; nothing is shown while the activity is finishing
        // or destroyed.
        if (!isActivityGone()) {
            super.show(manager, tag);
            manager.executePendingTransactions();
        }
    }

    public void onContentReady() {

    }

    private View inflateContent(LayoutInflater inflater, ViewGroup container, int contentLayoutId) {
        return inflater.inflate(contentLayoutId, container, false);
    }

    /**
     * 由子类指定此Fragment对应的布局内容
     *
     * @return fragment对应的布局ResId
     */
    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * True when there is no host activity or the fragment is detached; unlike isActivityGone it
     * ignores the finishing and destroyed states.
     */
    public boolean isDetachedOrGone() {
        final Activity activity = getActivity();
        return activity == null || isDetached();
    }

    /**
     * Each setter returns this so that configuration can be chained before show.
     */
    public BaseFragmentDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public BaseFragmentDialog setBackListener(BackPressListener backListener) {
        this.backPressListener = backListener;
        return this;
    }

    public BaseFragmentDialog setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public BaseFragmentDialog setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface DismissListener {

        void onDismiss();
    }

    /**
     * Forwarded after the base handling; a null listener is skipped.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Called for every dismissal, including one that follows a cancel, after the base dismiss
     * handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

}
