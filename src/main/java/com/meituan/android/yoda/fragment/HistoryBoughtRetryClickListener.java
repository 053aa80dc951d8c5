/*
 * Click listener that forwards each click, together with the clicked view, to onRetryClicked on
 * the captured HistoryBoughtFragment.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class HistoryBoughtRetryClickListener implements View.OnClickListener {
    private final HistoryBoughtFragment fragment;

    private HistoryBoughtRetryClickListener(final HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final HistoryBoughtFragment fragment) {
        return new HistoryBoughtRetryClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        // No state is kept between clicks, so repeated taps each reach the fragment.
        this.fragment.onRetryClicked(view);
    }
}
