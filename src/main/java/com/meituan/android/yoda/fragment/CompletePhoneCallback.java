/*
 * Adapts ActionCallback so that onAction calls clickNext on the phone fragment it was created
 * with. Instances come only from create, which returns a new one every time.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class CompletePhoneCallback implements ActionCallback {
    private final CompletePhoneFragment fragment;

    private CompletePhoneCallback(CompletePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(CompletePhoneFragment fragment) {
        return createInternal(fragment);
    }

    private static ActionCallback createInternal(CompletePhoneFragment fragment) {
        return new CompletePhoneCallback(fragment);
    }

    @Override
    public void onAction() {
        // Takes no arguments, so the outcome depends only on the fragment's own state.
        fragment.clickNext();
    }
}
