/*
 * Adapts ActionCallback to SmsFragment: each onAction call, which carries no argument, triggers
 * handleSecondaryAction on the captured fragment.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class SmsFragmentActionCallback implements ActionCallback {
    private final SmsFragment fragment;

    private SmsFragmentActionCallback(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(final SmsFragment fragment) {
        return new SmsFragmentActionCallback(fragment);
    }

    @Override
    public void onAction() {
        this.fragment.handleSecondaryAction();
    }
}
