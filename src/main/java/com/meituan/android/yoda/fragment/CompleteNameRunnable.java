/*
 * Wraps the name fragment's focusInput as a Runnable, so it can be run later by any API that
 * accepts a Runnable.
 */
package com.meituan.android.yoda.fragment;

public final class CompleteNameRunnable implements Runnable {
    private final CompleteNameFragment fragment;

    private CompleteNameRunnable(CompleteNameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CompleteNameFragment fragment) {
        return createInternal(fragment);
    }

    private static Runnable createInternal(CompleteNameFragment fragment) {
        return new CompleteNameRunnable(fragment);
    }

    @Override
    public void run() {
        // The fragment reference is read only when run executes, not when create is called.
        fragment.focusInput();
    }
}
