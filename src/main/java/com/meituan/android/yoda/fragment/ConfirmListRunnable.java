/*
 * Captures a confirm-list fragment and a string, then on run passes that string to the fragment's
 * handleResult. The text is fixed when create is called, not when run executes.
 */
package com.meituan.android.yoda.fragment;

public final class ConfirmListRunnable implements Runnable {
    private final ConfirmListFragment fragment;
    private final String text;

    private ConfirmListRunnable(ConfirmListFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static Runnable create(ConfirmListFragment fragment, String text) {
        return createInternal(fragment, text);
    }

    private static Runnable createInternal(ConfirmListFragment fragment, String text) {
        return new ConfirmListRunnable(fragment, text);
    }

    @Override
    public void run() {
        // A null text given to create is passed through as null; nothing here checks it.
        fragment.handleResult(text);
    }
}
