/*
 * Base screen for the passport flows. It implements the BaseView2 operations for progress, toasts,
 * captcha input and the account dialogs. onCreate applies the configured theme and builds one
 * progress dialog that showProgress reuses. onStart sets the toolbar back arrow and colours from
 * ThemeConfig. Back presses go to an optional IBackPressedCallback together with the bind-phone
 * data from AccountGlobal, and onDestroy resets that shared AccountGlobal state.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.ToastUtils;
import com.meituan.epassport.utils.ViewUtils;

/**
 * Base activity
 */
public class BaseActivity extends BaseTabActivity implements BaseView2 {


    private ProgressDialog mProgressDialog;

    private CaptchaDialogFragment mCaptchaFragment;

    /**
     * Optional. When set, both the system back key and the toolbar back arrow go to it instead of
     * the default back handling.
     */
    protected EPassportSDK.IBackPressedCallback mBackPressedCallback;

    public void setBackPressedCallback(EPassportSDK.IBackPressedCallback backPressedCallback) {
        // A null argument is ignored, so once a callback is set it stays for the life of the
        // activity.
        if (backPressedCallback != null) {
            mBackPressedCallback = backPressedCallback;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // -1 means no theme is configured. The theme is applied before super.onCreate so the views
        // built afterwards use it.
        if (ThemeConfig.INSTANCE.getThemeId() != -1) {
            setTheme(ThemeConfig.INSTANCE.getThemeId());
        }

        super.onCreate(savedInstanceState);
        // Every later use of mProgressDialog relies on it being created here.
        initDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both run on every start, so the back listener and toolbar colours follow the callback
        // and ThemeConfig as they are at that moment.
        initToolbarBackPressed();
        setToolbarComponents();
    }

    protected void setToolbarComponents() {
        setToolbarBackgroundColor();
        setToolbarTitleColor();
    }

    @Override
    protected BaseToolbarActivity.ToolbarParams.Builder builder() {
        // Default toolbar: title size 18 and the tab-normal text colour; subclasses can override
        // this.
        return new ToolbarParams.Builder()
                .setTitleSize(18)
                .setTextColor(R.color.biz_login_tab_normal);
    }

    private void initDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        // The back key can cancel it, but a touch outside does not dismiss it.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getString(R.string.biz_dialog_loading));
    }

    @Override
    public synchronized void showProgress(boolean isShow) {
        if (!isFinishing()) {
            if (isShow && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            } else if (!isShow && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public rx.Observable<String> getCaptchaObservable() {
        // Empty until showCaptchaDialogFragment has created a fragment; after that it returns the
        // latest fragment's input stream.
        if (mCaptchaFragment == null) {
            return rx.Observable.empty();
        }
        return mCaptchaFragment.observeInput();
    }

    @Override
    public void showCaptchaDialogFragment(int requestMethod, int errCode, String codeToken) {
        mCaptchaFragment = CaptchaDialogFragment.newInstance(requestMethod, errCode, codeToken);
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().add(mCaptchaFragment, "captcha").commitAllowingStateLoss();
    }

    @Override
    public void showPhoneNoBindDialog() {
        // With a service phone configured the dialog offers to dial it; otherwise it only has a
        // dismiss button.
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            final String phoneNumber = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();

            new SimpleDialogFragment.Builder()
                    .setTitle("尚未绑定手机号")
                    .setContent("如需找回密码请致电商服")
                    .setLeftButtonText("取消")
                    .setRightButtonText("拨打电话")
                    .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View view, DialogFragment fragment) {
                            fragment.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(View view, DialogFragment fragment) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call.
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            view.getContext().startActivity(intent);
                            fragment.dismiss();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "noPhoneBindDialog");
        } else {
            new SimpleDialogFragment.Builder()
                    .setTitle("尚未绑定手机号")
                    .setContent("尚未绑定手机号,暂时无法找回密码")
                    .setRightButtonText("我知道了")
                    .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View view, DialogFragment fragment) {
                        }

                        @Override
                        public void onRightButtonClick(View view, DialogFragment fragment) {
                            fragment.dismiss();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "noPhoneBindDialog");
        }
    }

    @Override
    public void showErrorDialog(String msg, int resourceId) {
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            // resourceId must name a format string with a placeholder, which the service phone
            // number fills to form the dialog content.
            final String phoneNumber = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();

            new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.account_has_locked))
                    .setContent(String.format(getString(resourceId), phoneNumber))
                    .setLeftButtonText("取消")
                    .setRightButtonText("拨打电话")
                    .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View view, DialogFragment fragment) {
                            fragment.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(View view, DialogFragment fragment) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            view.getContext().startActivity(intent);
                            fragment.dismiss();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "lockedDialog");
        } else {
            // Without a service phone, msg is shown as it is and resourceId is not used.
            new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.account_has_locked))
                    .setContent(msg)
                    .setRightButtonText("我知道了")
                    .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View view, DialogFragment fragment) {
                        }

                        @Override
                        public void onRightButtonClick(View view, DialogFragment fragment) {
                            fragment.dismiss();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), "lockedDialog");
        }
    }

    private void setToolbarBackgroundColor() {
        setToolbarBackground(ThemeConfig.INSTANCE.getToolbarBackground());
    }

    private void setToolbarTitleColor() {
        // 0 means no colour is configured, so the toolbar keeps its default.
        if (ThemeConfig.INSTANCE.getToolbarTitleColor() != 0) {
            super.setToolbarTitleColor(ThemeConfig.INSTANCE.getToolbarTitleColor());
        }
    }

    @Override
    public void showToast(@StringRes int toastId) {
        ToastUtils.show(this, getString(toastId));
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(this, toast);
    }

    @Override
    public boolean isConnected() {
        return ViewUtils.isNetworkConnected((Context) this);
    }

    @Override
    public void onBackPressed() {
        // Without a callback the normal back handling runs; with one, the callback decides what
        // happens and receives the current bind-phone data.
        if (null == mBackPressedCallback) {
            super.onBackPressed();
        } else {
            mBackPressedCallback.onBackPressed(this, AccountGlobal.INSTANCE.getBindPhoneData());
        }
    }

    public void initToolbarBackPressed() {
        // Without a callback the toolbar keeps its existing left-click behaviour.
        if (mBackPressedCallback != null) {
            setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBackPressedCallback.onBackPressed(BaseActivity.this, AccountGlobal.INSTANCE.getBindPhoneData());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so its window isn't left attached to a
        // destroyed activity.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // AccountGlobal.INSTANCE is shared through a static field, so its bind-phone data and
        // callbacks are reset when this screen goes away, keeping them from carrying over to later
        // screens.
        AccountGlobal.INSTANCE.setBindPhoneData(null);
        AccountGlobal.INSTANCE.initBindPhoneCallback(null);
        AccountGlobal.INSTANCE.initBackPressedCallback(null);
        AccountGlobal.INSTANCE.resetSignUpCallback(this);
    }

}
