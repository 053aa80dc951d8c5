/*
 * Adapts Callback2 to SmsFragment: each value passed to onCallback is cast to String and passed to
 * fillCode.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;

public final class SmsFragmentTextCallback implements Callback2 {
    private final SmsFragment fragment;

    private SmsFragmentTextCallback(final SmsFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback2 create(final SmsFragment fragment) {
        return new SmsFragmentTextCallback(fragment);
    }

    @Override
    public void onCallback(final Object value) {
        // A null value passes the cast unchanged; a value that is not a String throws
        // ClassCastException here.
        this.fragment.fillCode((String) value);
    }
}
