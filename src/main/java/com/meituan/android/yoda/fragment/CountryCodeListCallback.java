/*
 * Adapts DataCallback so that an incoming payload, read as a raw List, is passed to the
 * country-code fragment's handleCountryList. Instances come only from create.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CountryCodeListCallback implements DataCallback {
    private final CountryCodeFragment fragment;

    private CountryCodeListCallback(CountryCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(CountryCodeFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(CountryCodeFragment fragment) {
        return new CountryCodeListCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // The cast checks only that the payload is a List, not the type of its elements, so wrong
        // element types surface later inside the fragment.
        fragment.handleCountryList((java.util.List) data);
    }
}
