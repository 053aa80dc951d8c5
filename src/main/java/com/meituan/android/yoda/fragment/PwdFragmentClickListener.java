/*
 * Click listener that forwards each click, with the clicked view, to onNextClick on the captured
 * PwdFragment.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class PwdFragmentClickListener implements View.OnClickListener {
    private final PwdFragment fragment;

    private PwdFragmentClickListener(final PwdFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only create builds instances, and it returns the View.OnClickListener type.
     */
    public static View.OnClickListener create(final PwdFragment fragment) {
        return new PwdFragmentClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        this.fragment.onNextClick(view);
    }
}
