/*
 * Adapts the ActionCallback interface so that onAction calls clearInputFocus on the birthday
 * fragment it was created with. Because create only forwards to createInternal, every call makes a
 * new instance.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class CompleteBirthdayCallback implements ActionCallback {
    /**
     * Fixed at construction and never null-checked, so create must receive a non-null fragment or
     * onAction will throw.
     */
    private final CompleteBirthdayFragment fragment;

    private CompleteBirthdayCallback(CompleteBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(CompleteBirthdayFragment fragment) {
        return createInternal(fragment);
    }

    private static ActionCallback createInternal(CompleteBirthdayFragment fragment) {
        return new CompleteBirthdayCallback(fragment);
    }

    @Override
    public void onAction() {
        fragment.clearInputFocus();
    }
}
