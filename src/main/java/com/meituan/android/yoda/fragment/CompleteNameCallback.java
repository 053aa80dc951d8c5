/*
 * Adapts ActionCallback so that onAction calls clickNext on the name fragment it was created with.
 * The constructor is private, so instances come from create.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class CompleteNameCallback implements ActionCallback {
    private final CompleteNameFragment fragment;

    private CompleteNameCallback(CompleteNameFragment fragment) {
        this.fragment = fragment;
    }

    public static ActionCallback create(CompleteNameFragment fragment) {
        return createInternal(fragment);
    }

    private static ActionCallback createInternal(CompleteNameFragment fragment) {
        return new CompleteNameCallback(fragment);
    }

    @Override
    public void onAction() {
        // Takes no arguments, so the fragment acts on its own state when this fires.
        fragment.clickNext();
    }
}
