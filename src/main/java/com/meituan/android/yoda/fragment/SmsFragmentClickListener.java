/*
 * Click listener that forwards each click, with the clicked view, to onSendClick on the captured
 * SmsFragment.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class SmsFragmentClickListener implements View.OnClickListener {
    private final SmsFragment fragment;

    private SmsFragmentClickListener(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only create builds instances, and it returns the View.OnClickListener type.
     */
    public static View.OnClickListener create(final SmsFragment fragment) {
        return new SmsFragmentClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        this.fragment.onSendClick(view);
    }
}
