/*
 * Click listener that forwards each click to HistoryAddressFragment.onRetryClicked. Unlike the
 * refresh listener, it passes the clicked view on instead of dropping it.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class HistoryAddressRetryClickListener implements View.OnClickListener {
    private final HistoryAddressFragment fragment;

    private HistoryAddressRetryClickListener(final HistoryAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final HistoryAddressFragment fragment) {
        return new HistoryAddressRetryClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        this.fragment.onRetryClicked(view);
    }
}
