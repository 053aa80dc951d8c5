/*
 * Provides a FrameLayout base that implements BaseView2's user feedback: a loading dialog, a
 * captcha dialog, error and unbound-phone dialogs, toasts and a network check. Every constructor
 * builds the progress dialog and takes the support FragmentManager only when the context is a
 * FragmentActivity, and every dialog method does nothing without that manager. The captcha
 * fragment is shared state: showCaptchaDialogFragment stores it and getCaptchaObservable later
 * reads its input, so the dialog must be shown before its input can be observed.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.utils.ViewUtils;
import com.meituan.epassport.utils.ToastUtils;

import rx.Observable;

@Deprecated
public class BaseFrameLayout extends FrameLayout implements BaseView2 {

    /**
     * The most recent captcha dialog; it stays null until showCaptchaDialogFragment runs with a
     * fragment manager present.
     */
    private CaptchaDialogFragment mCaptchaFragment;
    /**
     * Null when the context is not a FragmentActivity, in which case the captcha and error dialogs
     * are silently skipped.
     */
    private FragmentManager mFragmentManager;
    /**
     * Created by initDialog in every constructor, so showProgress and onDetachedFromWindow can use
     * it without a null check.
     */
    private ProgressDialog mProgressDialog;

    public BaseFrameLayout(Context context) {
        super(context);
        initDialog();
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDialog();
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDialog();
        if (context instanceof FragmentActivity) {
            mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
    }

    @Override
    public synchronized void showProgress(boolean active) {
        // Acting only when the requested state differs from isShowing makes repeated calls no-ops;
        // two showProgress(true) calls show the dialog once, and a single showProgress(false) then
        // hides it.
        if (active && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        } else if (!active && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public Observable<String> getCaptchaObservable() {
        // With no captcha dialog yet, the empty observable completes without emitting, so a
        // subscriber receives no captcha text.
        if (mCaptchaFragment == null) {
            return Observable.empty();
        }
        return mCaptchaFragment.observeInput();
    }

    @Override
    public void showCaptchaDialogFragment(int errorCode, int maxLen, String captchaUrl) {
        if (mFragmentManager != null) {
            // Each call replaces the stored fragment, so a later getCaptchaObservable follows the
            // newest dialog's input.
            mCaptchaFragment = CaptchaDialogFragment
                    .newInstance(errorCode, maxLen, captchaUrl);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, but the dialog may then not be restored with that state.
            mFragmentManager.beginTransaction()
                    .add(mCaptchaFragment, "captcha")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showPhoneNoBindDialog() {
        if (mFragmentManager != null) {
            // In the service-phone branch the number is read once and captured by the listener,
            // which dials it on the right button.
            if (AccountGlobal.INSTANCE.isServicePhone()) {
                final String phone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
                new SimpleDialogFragment.Builder()
                        .setTitle("尚未绑定手机号")
                        .setContent("如需找回密码请致电商服")
                        .setLeftButtonText("取消")
                        .setRightButtonText("拨打电话")
                        .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onLeftButtonClick(View v, DialogFragment dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightButtonClick(View v, DialogFragment dialog) {
                                // ACTION_DIAL opens the dialer with the number filled in rather
                                // than placing the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                v.getContext().startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(mFragmentManager, "showErrorDialog");
            } else {
                // Without a service phone only one acknowledgement button is shown; the left
                // callback stays empty because no left button text is set.
                new SimpleDialogFragment.Builder()
                        .setTitle("尚未绑定手机号")
                        .setContent("尚未绑定手机号,暂时无法找回密码")
                        .setRightButtonText("我知道了")
                        .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onLeftButtonClick(View v, DialogFragment dialog) {
                            }

                            @Override
                            public void onRightButtonClick(View v, DialogFragment dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(mFragmentManager, "showErrorDialog");
            }
        }
    }

    @Override
    public void showErrorDialog(String message, int res) {
        if (mFragmentManager != null) {
            if (AccountGlobal.INSTANCE.isServicePhone()) {
                final String phone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
                new SimpleDialogFragment.Builder()
                        .setTitle(getContext().getString(R.string.account_has_locked))
                        .setContent(String.format(getContext().getString(res), phone))
                        .setLeftButtonText("取消")
                        .setRightButtonText("拨打电话")
                        .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onLeftButtonClick(View v, DialogFragment dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightButtonClick(View v, DialogFragment dialog) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + phone);
                                intent.setData(data);
                                v.getContext().startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(mFragmentManager, "showErrorDialog");
            } else {
                new SimpleDialogFragment.Builder()
                        .setTitle(getContext().getString(R.string.account_has_locked))
                        .setContent(message)
                        .setRightButtonText("我知道了")
                        .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                            @Override
                            public void onLeftButtonClick(View v, DialogFragment dialog) {

                            }

                            @Override
                            public void onRightButtonClick(View v, DialogFragment dialog) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show(mFragmentManager, "showErrorDialog");
            }
        }
    }

    private void initDialog() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setIndeterminate(true);
        // The dialog can be cancelled with the back key but not by touching outside it.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getContext().getString(R.string.biz_dialog_loading));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing before the super call keeps the dialog from staying on screen after the view
        // leaves its window.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void showToast(int resId) {
        // The resource id is resolved against the view's context before the text is shown.
        ToastUtils.show(getContext(), getContext().getString(resId));
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public boolean isConnected() {
        return ViewUtils.isNetworkConnected(getContext());
    }
}
