/*
 * Turns a click on a view into a call to the captcha dialog fragment's onCancelClick, passing
 * along the clicked view. Instances come only from create, because the constructor is private.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CaptchaSecondClickListener implements View.OnClickListener {
    private final CaptchaDialogFragment fragment;

    private CaptchaSecondClickListener(CaptchaDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CaptchaDialogFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CaptchaDialogFragment fragment) {
        return new CaptchaSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Runs synchronously inside the click dispatch, so anything onCancelClick throws reaches
        // the caller that delivered the click.
        fragment.onCancelClick(view);
    }
}
