/*
 * Base fragment that gives screens a shared loading dialog, a captcha dialog whose input can be
 * observed, and ready-made dialogs for a missing phone binding and a locked account. The progress
 * dialog is built in onViewCreated and dismissed in onDestroyView, so showProgress works only
 * between those two calls. When the account parameters mark a service phone, the phone-binding and
 * locked-account dialogs offer a button that opens the dialer with that number; otherwise they
 * show a single acknowledge button. The toast and connectivity helpers go through the fragment's
 * current context.
 */
package com.meituan.epassport.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.CaptchaDialogFragment;
import com.meituan.epassport.dialog.SimpleDialogFragment;
import com.meituan.epassport.utils.ToastUtils;
import com.meituan.epassport.utils.ViewUtils;

public class BaseFragment extends Fragment {
    /**
     * Created anew in each onViewCreated and null until the first view exists.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the last captcha dialog added; each showCaptchaDialogFragment call replaces it.
     */
    private CaptchaDialogFragment captchaDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps a showing dialog from outliving the view it was opened for.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Does nothing once the activity is gone or finishing; otherwise it needs progressDialog to
     * have been built by onViewCreated. Showing a dialog that is already visible, or hiding one
     * that is already hidden, is skipped, so repeated calls have no effect.
     */
    public synchronized void showProgress(boolean show) {
        if (getActivity() == null || getActivity().isFinishing()
                ) {
            return;
        }
        if (show && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!show && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public rx.Observable<String> getCaptchaObservable() {
        // Returns an empty Observable until showCaptchaDialogFragment has run. After that it follows the most
        // recently shown captcha dialog.
        return captchaDialog == null ? rx.Observable.<String>empty() : captchaDialog.observeInput();
    }

    public void showCaptchaDialogFragment(int errorCode, int remainCount, String captchaBase64) {
        // Each call adds another dialog under the tag captcha without removing earlier ones, and
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        captchaDialog = CaptchaDialogFragment.newInstance(errorCode, remainCount, captchaBase64);
        getFragmentManager().beginTransaction().add(captchaDialog, "captcha").commitAllowingStateLoss();
    }


    public void showPhoneNoBindDialog() {
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            // The number is read once and captured by the dial button's listener.
            final String phoneNumber = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
            new SimpleDialogFragment.Builder().setTitle("尚未绑定手机号")
                    .setContent("如需找回密码请致电商服")
                    .setLeftButtonText("取消")
                    .setRightButtonText("拨打电话").setListener(new SimpleDialogFragment.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view, DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }

                @Override
                public void onRightButtonClick(View view, DialogFragment dialogFragment) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);
                    view.getContext().startActivity(intent);
                    dialogFragment.dismiss();
                }
            }).build().show(getFragmentManager(), "noPhoneBindDialog");
        } else {
            new SimpleDialogFragment.Builder().setTitle("尚未绑定手机号").setContent("尚未绑定手机号,暂时无法找回密码")
                    .setRightButtonText("我知道了").setListener(new SimpleDialogFragment.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view, DialogFragment dialogFragment) {

                }

                @Override
                public void onRightButtonClick(View view, DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }
            }).build().show(getFragmentManager(), "noPhoneBindDialog");
        }
    }

    /**
     * contentMessageId must name a format string that takes the service phone number, for example
     * a text with one %s; errorMessage is shown only when no service phone is configured.
     */
    public void showErrorDialog(String errorMessage, int contentMessageId) {
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            final String phoneNumber = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
            new SimpleDialogFragment.Builder().setTitle(getString(R.string.account_has_locked)).setContent(String.format(getString(contentMessageId), phoneNumber))
                    .setLeftButtonText("取消")
                    .setRightButtonText("拨打电话").setListener(new SimpleDialogFragment.OnButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view, DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                }

                @Override
                public void onRightButtonClick(View view, DialogFragment dialogFragment) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent.setData(data);
                    view.getContext().startActivity(intent);
                    dialogFragment.dismiss();
                }
            }).build().show(getFragmentManager(), "lockedDialog");
        } else {
            new SimpleDialogFragment.Builder().setTitle(getString(R.string.account_has_locked)).setContent(errorMessage).setRightButtonText("我知道了")
                    .setListener(new SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View view, DialogFragment dialogFragment) {

                        }

                        @Override
                        public void onRightButtonClick(View view, DialogFragment dialogFragment) {
                            dialogFragment.dismiss();
                        }
                    }).build().show(getFragmentManager(), "lockedDialog");
        }
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        // The dialog can be cancelled with the back key but not by touching outside it, so a stray
        // tap does not hide the loading state.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.biz_dialog_loading));
    }

    /**
     * Both showToast overloads drop the message without any notice when the fragment has no
     * context.
     */
    public void showToast(@StringRes int resId) {
        if (getContext() != null) {
            ToastUtils.show(getContext(), getString(resId));
        }
    }

    public void showToast(String message) {
        if (getContext() != null) {
            ToastUtils.show(getContext(), message);
        }
    }

    /**
     * Delegates to ViewUtils with the current context, which is null when the fragment is
     * detached.
     */
    public boolean isConnected() {
        return ViewUtils.isNetworkConnected(getContext());
    }
}
