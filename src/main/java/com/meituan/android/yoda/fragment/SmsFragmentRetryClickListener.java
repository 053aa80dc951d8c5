/*
 * Click listener that forwards each click, with the clicked view, to onRetryClick on the captured
 * SmsFragment.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class SmsFragmentRetryClickListener implements View.OnClickListener {
    private final SmsFragment fragment;

    private SmsFragmentRetryClickListener(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final SmsFragment fragment) {
        return new SmsFragmentRetryClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        // No state is kept between clicks, so every tap reaches the fragment.
        this.fragment.onRetryClick(view);
    }
}
