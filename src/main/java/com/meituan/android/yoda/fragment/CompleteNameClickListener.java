/*
 * Turns a click on a view into a call to the name fragment's onNextClicked, passing along the
 * clicked view. Instances come only from create.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CompleteNameClickListener implements View.OnClickListener {
    private final CompleteNameFragment fragment;

    private CompleteNameClickListener(CompleteNameFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CompleteNameFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CompleteNameFragment fragment) {
        return new CompleteNameClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The same listener can be attached to several views, because the clicked view travels
        // with each call.
        fragment.onNextClicked(view);
    }
}
