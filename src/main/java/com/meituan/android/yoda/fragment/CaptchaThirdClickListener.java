/*
 * Turns a click on a view into a call to the captcha dialog fragment's onConfirmClick, passing
 * along the clicked view. create is the only entry point, because the constructor is private.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CaptchaThirdClickListener implements View.OnClickListener {
    private final CaptchaDialogFragment fragment;

    private CaptchaThirdClickListener(CaptchaDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CaptchaDialogFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CaptchaDialogFragment fragment) {
        return new CaptchaThirdClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The view argument is handed on unchanged, so the fragment can tell which view was
        // clicked.
        fragment.onConfirmClick(view);
    }
}
