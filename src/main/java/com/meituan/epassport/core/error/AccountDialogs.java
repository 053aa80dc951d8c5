/*
 * Builds and shows SimpleDialogFragment dialogs for two account states: a locked account and an
 * account with no phone bound. Each method first asks AccountGlobal.INSTANCE.isServicePhone().
 * When it is true, the dialog has two buttons, and the right one opens the phone dialer with the
 * business service phone and then dismisses. Otherwise it is a one-button dialog that only
 * dismisses. ServerErrorHandler calls both methods for specific server error codes.
 */
package com.meituan.epassport.core.error;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;

public class AccountDialogs {

    /**
     * weakPwd is a string resource id used as a format template with the service phone filled in;
     * errorMessage is shown only when no service phone is configured. Codes 1006 and 2015 pass
     * different templates.
     */
    public static void showLockedDialog(String errorMessage, int weakPwd, FragmentManager manager, Context context) {
        // Returns without showing anything when the manager is destroyed, since showing a fragment
        // on it would fail, or when there is no context to read resources from.
        if (manager.isDestroyed() || context == null) {
            return;
        }
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            // Final so the dial button's anonymous listener can read it at click time.
            final String servicePhone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
            com.meituan.epassport.dialog.SimpleDialogFragment fragment = new com.meituan.epassport.dialog.SimpleDialogFragment.Builder()
                    .setTitle(context.getResources().getString(R.string.account_has_locked))
                    .setContent(String.format(context.getResources().getString(weakPwd), servicePhone))
                    .setLeftButtonText("取消")
                    .setRightButtonText("拨打电话")
                    .setListener(new com.meituan.epassport.dialog.SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View v, DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(View v, DialogFragment dialog) {
                            // ACTION_DIAL only opens the dialer with the number filled in, and the
                            // user still places the call; the button's own context starts the
                            // activity.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + servicePhone));
                            v.getContext().startActivity(intent);
                            dialog.dismiss();
                        }
                    }).build();
            fragment.show(manager, "lockedDialog");
        } else {
            // Single-button variant with the server's errorMessage as content; no left text is set
            // and its callback does nothing, so only the right button dismisses.
            com.meituan.epassport.dialog.SimpleDialogFragment fragment = new com.meituan.epassport.dialog.SimpleDialogFragment.Builder()
                    .setTitle(context.getResources().getString(R.string.account_has_locked))
                    .setContent(errorMessage)
                    .setRightButtonText("我知道了")
                    .setListener(new com.meituan.epassport.dialog.SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View v, DialogFragment dialog) {
                        }

                        @Override
                        public void onRightButtonClick(View v, DialogFragment dialog) {
                            dialog.dismiss();
                        }
                    }).build();
            fragment.show(manager, "lockedDialog");
        }
    }

    /**
     * Takes no context because every text here is a literal, so only the manager's state is
     * checked before showing.
     */
    public static void showNoPhoneBindDialog(FragmentManager manager) {
        if (manager.isDestroyed()) {
            return;
        }
        if (AccountGlobal.INSTANCE.isServicePhone()) {
            final String servicePhone = AccountGlobal.INSTANCE.getAccountParams().getBizServicePhone();
            com.meituan.epassport.dialog.SimpleDialogFragment fragment = new com.meituan.epassport.dialog.SimpleDialogFragment.Builder()
                    .setTitle("尚未绑定手机号")
                    .setContent("如需找回密码请致电商服")
                    .setLeftButtonText("取消")
                    .setRightButtonText("拨打电话")
                    .setListener(new com.meituan.epassport.dialog.SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View v, DialogFragment dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(View v, DialogFragment dialog) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + servicePhone));
                            v.getContext().startActivity(intent);
                            dialog.dismiss();
                        }
                    }).build();
            // Uses a tag distinct from the locked dialog's, so each can be looked up separately in
            // the manager.
            fragment.show(manager, "noPhoneBindDialog");
        } else {
            com.meituan.epassport.dialog.SimpleDialogFragment fragment = new com.meituan.epassport.dialog.SimpleDialogFragment.Builder()
                    .setTitle("尚未绑定手机号")
                    .setContent("尚未绑定手机号,暂时无法找回密码")
                    .setRightButtonText("我知道了")
                    .setListener(new com.meituan.epassport.dialog.SimpleDialogFragment.OnButtonClickListener() {
                        @Override
                        public void onLeftButtonClick(View v, DialogFragment dialog) {
                        }

                        @Override
                        public void onRightButtonClick(View v, DialogFragment dialog) {
                            dialog.dismiss();
                        }
                    }).build();
            fragment.show(manager, "noPhoneBindDialog");
        }
    }
}
