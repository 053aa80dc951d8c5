/*
 * Turns a click on a view into a call to the phone fragment's onNextClicked, passing along the
 * clicked view. The private constructor limits construction to create.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class CompletePhoneClickListener implements View.OnClickListener {
    private final CompletePhoneFragment fragment;

    private CompletePhoneClickListener(CompletePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CompletePhoneFragment fragment) {
        return createInternal(fragment);
    }

    private static View.OnClickListener createInternal(CompletePhoneFragment fragment) {
        return new CompletePhoneClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // The fragment is not null-checked, so a null passed to create only fails here, on the
        // first click.
        fragment.onNextClicked(view);
    }
}
