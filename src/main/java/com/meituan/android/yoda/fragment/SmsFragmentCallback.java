/*
 * Adapts ActionCallback to SmsFragment: each onAction call triggers handleAction, not the
 * secondary handler used by SmsFragmentActionCallback.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class SmsFragmentCallback implements ActionCallback {
    private final SmsFragment fragment;

    private SmsFragmentCallback(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(final SmsFragment fragment) {
        return new SmsFragmentCallback(fragment);
    }

    @Override
    public void onAction() {
        this.fragment.handleAction();
    }
}
