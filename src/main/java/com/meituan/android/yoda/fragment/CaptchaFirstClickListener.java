/*
 * Turns a click on a view into a call to the captcha dialog fragment's onRefreshClick, passing
 * along the clicked view. The private constructor means create is the only way to get an instance.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CaptchaFirstClickListener implements View.OnClickListener {
    /**
     * Held strongly for as long as the listener lives, so a view that keeps this listener also
     * keeps the fragment reachable.
     */
    private final CaptchaDialogFragment fragment;

    private CaptchaFirstClickListener(CaptchaDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CaptchaDialogFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CaptchaDialogFragment fragment) {
        return new CaptchaFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onRefreshClick(view);
    }
}
