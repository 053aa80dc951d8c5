/*
 * Shows a PicCaptchaDialogFragment built from a PicCaptchaConfig, with three entry points that
 * differ only in which FragmentManager receives it: the activity's, a fragment's child manager, or
 * one passed in. buildCaptchaConfig turns a ServerException code into a PicCaptchaConfigBuilder.
 * build() copies the builder's key, resId, timeout and callback into the config, which newInstance
 * reads as the text, title and message resource ids. Each show method returns null without showing
 * anything when its host is not usable.
 */
package com.meituan.epassport.core.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.R;
import com.meituan.epassport.network.errorhanding.ServerException;

import rx.functions.Func1;

/**
 * @Description Pic Captcha 工具
 */
public class PicCaptchaHelper {

    @Nullable
    public static PicCaptchaDialogFragment showPicCaptcha(@NonNull FragmentActivity context, PicCaptchaHelper.PicCaptchaConfig config) {
        // Without an application the activity is treated as unusable and no dialog is added.
        if (context.getApplication() == null) {
            return null;
        }

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        PicCaptchaDialogFragment fragment = PicCaptchaDialogFragment.newInstance(
                config.titleResId, config.messageResId, config.text)
                .setResultCallback(config.callback);
        // The dialog is added under the tag "pic" with commitAllowingStateLoss, so showing it
        // after state is saved does not throw, though the transaction can be lost on restore; add
        // does not replace an existing "pic" dialog.
        fragmentManager.beginTransaction()
                .add(fragment, "pic").commitAllowingStateLoss();
        return fragment;
    }

    @Nullable
    public static PicCaptchaDialogFragment showPicCaptchaFromFragment(@NonNull final Fragment fragment, PicCaptchaHelper.PicCaptchaConfig config) {
        if (fragment.getActivity() == null || fragment.getActivity().getApplication() == null) {
            return null;
        }

        // The child manager ties the dialog to the host fragment's lifecycle rather than the
        // activity's.
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        PicCaptchaDialogFragment dialogFragment = PicCaptchaDialogFragment.newInstance(
                config.titleResId, config.messageResId, config.text)
                .setResultCallback(config.callback);
        fragmentManager.beginTransaction()
                .add(dialogFragment, "pic").commitAllowingStateLoss();
        return dialogFragment;
    }

    @Nullable
    public static PicCaptchaDialogFragment showPicCaptchaFromManager(FragmentManager fragmentManager, PicCaptchaHelper.PicCaptchaConfig config) {
        // A null or destroyed manager cannot commit, so nothing is shown.
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            return null;
        }

        PicCaptchaDialogFragment fragment = PicCaptchaDialogFragment.newInstance(
                config.titleResId, config.messageResId, config.text)
                .setResultCallback(config.callback);
        fragmentManager.beginTransaction()
                .add(fragment, "pic").commitAllowingStateLoss();
        return fragment;
    }

    public static PicCaptchaConfig.PicCaptchaConfigBuilder buildCaptchaConfig(ServerException e) {
        PicCaptchaConfig.PicCaptchaConfigBuilder builder = new PicCaptchaConfig.PicCaptchaConfigBuilder();
        builder.setCancelable(false);

        // Builders start non-cancelable with resId 0. For example, code 2004 sets the captcha
        // error text and makes the builder cancelable, 2001 sets the safety prompt, and any other
        // code leaves the defaults.
        switch (e.code) {
            case ErrorCodes.ACCOUNT_SAFETY_ERROR_CODE:
                builder.setResId(R.string.biz_account_safety_verify_click);
                builder.setCancelable(true);
                break;
            case ErrorCodes.CAPTCHA_ERROR_CODE:
            case ErrorCodes.CAPTCHA_ERROR_CODE_ALT:
                builder.setResId(R.string.biz_passport_captcha_error);
                builder.setCancelable(true);
                break;
        }

        return builder;
    }

    public static class PicCaptchaConfig {

        String text;
        private int titleResId;
        private int messageResId;
        private Func1<String, Void> callback;

        private PicCaptchaConfig(PicCaptchaConfigBuilder builder) {
            this.text = builder.key;
            this.titleResId = builder.resId;
            // The builder's timeout value is what newInstance receives as the message resource id.
            this.messageResId = builder.timeout;
            this.callback = builder.callback;
        }

        public static final class PicCaptchaConfigBuilder {

            /**
             * Not copied into PicCaptchaConfig, so callers read it from the builder via
             * isCancelable.
             */
            boolean cancelable;
            private String key;
            @StringRes
            private int resId;
            private int timeout;
            private Func1<String, Void> callback;

            public boolean isCancelable() {
                return cancelable;
            }

            public PicCaptchaConfigBuilder setKey(String key) {
                this.key = key;
                return this;
            }

            public String getKey() {
                return key;
            }

            public PicCaptchaConfigBuilder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public PicCaptchaConfigBuilder setResId(int resId) {
                this.resId = resId;
                return this;
            }

            public PicCaptchaConfigBuilder setTimeout(int timeout) {
                this.timeout = timeout;
                return this;
            }

            public PicCaptchaConfigBuilder setCallback(Func1<String, Void> callback) {
                this.callback = callback;
                return this;
            }

            public PicCaptchaConfig build() {
                return new PicCaptchaConfig(this);
            }
        }
    }
   
}
