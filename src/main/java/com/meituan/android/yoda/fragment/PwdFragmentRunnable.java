/*
 * Runnable that calls focusPassword on the captured PwdFragment, so focusing the password field
 * can be scheduled instead of done inline.
 */
package com.meituan.android.yoda.fragment;

public final class PwdFragmentRunnable implements Runnable {
    private final PwdFragment fragment;

    private PwdFragmentRunnable(final PwdFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final PwdFragment fragment) {
        return new PwdFragmentRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.focusPassword();
    }
}
