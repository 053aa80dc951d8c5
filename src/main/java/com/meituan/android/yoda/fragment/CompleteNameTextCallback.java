/*
 * Adapts DataCallback so that an incoming payload, read as a String, is passed to the name
 * fragment's recordInput. create builds a new instance on each call.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CompleteNameTextCallback implements DataCallback {
    private final CompleteNameFragment fragment;

    private CompleteNameTextCallback(CompleteNameFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(CompleteNameFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(CompleteNameFragment fragment) {
        return new CompleteNameTextCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // If the payload is not a String, a ClassCastException is thrown here before recordInput
        // runs. A null payload passes the cast and reaches the fragment as null.
        fragment.recordInput((String) data);
    }
}
