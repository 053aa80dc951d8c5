/*
 * Adapts DataCallback so that an incoming payload, read as a Boolean, is passed to the name
 * fragment's setNextEnabled. create builds a fresh instance each time.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CompleteNameBooleanCallback implements DataCallback {
    private final CompleteNameFragment fragment;

    private CompleteNameBooleanCallback(CompleteNameFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(CompleteNameFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(CompleteNameFragment fragment) {
        return new CompleteNameBooleanCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // If the payload is not a Boolean, a ClassCastException is thrown here before the fragment
        // is reached. A null payload passes the cast unchanged.
        fragment.setNextEnabled((Boolean) data);
    }
}
