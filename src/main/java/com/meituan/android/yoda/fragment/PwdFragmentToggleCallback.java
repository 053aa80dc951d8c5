/*
 * Adapts Callback2 to PwdFragment: each value passed to onCallback is cast to Boolean and passed
 * to setSubmitEnabled.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;

public final class PwdFragmentToggleCallback implements Callback2 {
    private final PwdFragment fragment;

    private PwdFragmentToggleCallback(final PwdFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback2 create(final PwdFragment fragment) {
        return new PwdFragmentToggleCallback(fragment);
    }

    @Override
    public void onCallback(final Object value) {
        // A value that is not a Boolean throws ClassCastException at this cast, before
        // setSubmitEnabled runs.
        this.fragment.setSubmitEnabled((Boolean) value);
    }
}
