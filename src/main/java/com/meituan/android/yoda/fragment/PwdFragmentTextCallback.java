/*
 * Adapts Callback2 to PwdFragment: each value passed to onCallback is cast to String and passed to
 * fillPassword.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;

public final class PwdFragmentTextCallback implements Callback2 {
    private final PwdFragment fragment;

    private PwdFragmentTextCallback(final PwdFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback2 create(final PwdFragment fragment) {
        return new PwdFragmentTextCallback(fragment);
    }

    @Override
    public void onCallback(final Object value) {
        // A null value passes the cast unchanged; a value that is not a String throws
        // ClassCastException.
        this.fragment.fillPassword((String) value);
    }
}
