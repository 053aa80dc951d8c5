/*
 * Turns a click on a view into a call to the birthday fragment's onNextClicked, passing along the
 * clicked view. The private constructor makes create the only way to build one.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CompleteBirthdayClickListener implements View.OnClickListener {
    private final CompleteBirthdayFragment fragment;

    private CompleteBirthdayClickListener(CompleteBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CompleteBirthdayFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CompleteBirthdayFragment fragment) {
        return new CompleteBirthdayClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The fragment is dereferenced only when a click arrives, so a null fragment fails at
        // click time, not at create.
        fragment.onNextClicked(view);
    }
}
