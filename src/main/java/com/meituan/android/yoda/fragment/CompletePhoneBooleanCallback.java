/*
 * Adapts DataCallback so that an incoming payload, read as a Boolean, is passed to the phone
 * fragment's setNextEnabled. create is the only way to build an instance.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CompletePhoneBooleanCallback implements DataCallback {
    private final CompletePhoneFragment fragment;

    private CompletePhoneBooleanCallback(CompletePhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(CompletePhoneFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(CompletePhoneFragment fragment) {
        return new CompletePhoneBooleanCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // If the payload is not a Boolean, a ClassCastException is thrown here. A null payload
        // passes the cast unchanged into setNextEnabled.
        fragment.setNextEnabled((Boolean) data);
    }
}
