/*
 * Click listener that forwards each click, with the clicked view, to onViewClicked on the captured
 * SliderDialogFragment.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class SliderDialogClickListener implements View.OnClickListener {
    private final SliderDialogFragment fragment;

    private SliderDialogClickListener(final SliderDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final SliderDialogFragment fragment) {
        return new SliderDialogClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        // Passing the view through lets one listener instance serve several views.
        this.fragment.onViewClicked(view);
    }
}
