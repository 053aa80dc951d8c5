/*
 * Adapts DataCallback so that an incoming payload, read as a String array, is passed to the
 * country-code fragment's onCountrySelected. create builds a new instance each time.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CountryCodeArrayCallback implements DataCallback {
    private final CountryCodeFragment fragment;

    private CountryCodeArrayCallback(CountryCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static DataCallback create(CountryCodeFragment fragment) {
        return createInternal(fragment);
    }

    private static DataCallback createInternal(CountryCodeFragment fragment) {
        return new CountryCodeArrayCallback(fragment);
    }

    @Override
    public void onData(Object data) {
        // Any payload that is not a String[] throws a ClassCastException here. A null payload
        // passes the cast unchanged.
        fragment.onCountrySelected((String[]) data);
    }
}
