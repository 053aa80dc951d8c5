/*
 * Wraps the phone fragment's focusInput as a Runnable, so it can be posted or scheduled wherever a
 * Runnable is accepted.
 */
package com.meituan.android.yoda.fragment;

public final class CompletePhoneRunnable implements Runnable {
    private final CompletePhoneFragment fragment;

    private CompletePhoneRunnable(CompletePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CompletePhoneFragment fragment) {
        return createInternal(fragment);
    }

    private static Runnable createInternal(CompletePhoneFragment fragment) {
        return new CompletePhoneRunnable(fragment);
    }

    @Override
    public void run() {
        // Runs on the thread that executes the Runnable, with no thread switch of its own.
        fragment.focusInput();
    }
}
