/*
 * Turns a click on any view into a call to the birthday fragment's requestInfo, so the fragment
 * repeats its info request. create is the only way to build an instance.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CompleteBirthdayRetryClickListener implements View.OnClickListener {
    private final CompleteBirthdayFragment fragment;

    private CompleteBirthdayRetryClickListener(CompleteBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CompleteBirthdayFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CompleteBirthdayFragment fragment) {
        return new CompleteBirthdayRetryClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is dropped, so every view sharing this listener triggers the same
        // request with no way to tell them apart.
        fragment.requestInfo();
    }
}
