/*
 * Click listener that forwards each click, with the clicked view, to onRefreshClicked on the
 * captured HistoryBoughtFragment.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class HistoryBoughtRefreshClickListener implements View.OnClickListener {
    private final HistoryBoughtFragment fragment;

    private HistoryBoughtRefreshClickListener(final HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final HistoryBoughtFragment fragment) {
        return new HistoryBoughtRefreshClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        // The view is passed through unchanged, so the fragment receives whichever view was wired
        // to this listener.
        this.fragment.onRefreshClicked(view);
    }
}
