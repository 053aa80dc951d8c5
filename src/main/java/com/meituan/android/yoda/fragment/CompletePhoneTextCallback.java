/*
 * Adapts DataCallback so that an incoming payload, read as a String, is passed to the phone
 * fragment's recordInput. create returns a new instance on each call.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CompletePhoneTextCallback implements DataCallback {
    private final CompletePhoneFragment fragment;

    private CompletePhoneTextCallback(CompletePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(CompletePhoneFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(CompletePhoneFragment fragment) {
        return new CompletePhoneTextCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // If the payload is not a String, a ClassCastException is thrown here. A null payload
        // passes the cast and reaches recordInput as null.
        fragment.recordInput((String) data);
    }
}
