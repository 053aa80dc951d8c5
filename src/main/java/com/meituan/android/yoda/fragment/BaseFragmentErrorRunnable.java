/*
 * Defers showing an error: create captures a fragment, a message and an Error, and run later
 * passes the message and the Error, in that order, to the fragment's showError.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.retrofit.Error;

public final class BaseFragmentErrorRunnable implements Runnable {
    private final BaseFragment fragment;
    private final String message;
    private final Error error;

    /**
     * The constructor is private, so instances come only from create; the three references are
     * kept exactly as passed, with no null checks.
     */
    private BaseFragmentErrorRunnable(final BaseFragment fragment,
                                      final String message,
                                      final Error error) {
        this.fragment = fragment;
        this.message = message;
        this.error = error;
    }

    public static Runnable create(final BaseFragment fragment,
                                  final String message,
                                  final Error error) {
        return new BaseFragmentErrorRunnable(fragment, message, error);
    }

    @Override
    public void run() {
        this.fragment.showError(message, error);
    }
}
