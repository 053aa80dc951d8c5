/*
 * Pairs a country-code fragment with one CountryData item chosen at creation. Each incoming String
 * payload is then passed to scrollToCountry together with that item. Callers need a separate
 * instance for each item they want tied to a callback.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.DataCallback;

public final class CountryCodeItemCallback implements DataCallback {
    private final CountryCodeFragment fragment;
    private final CountryCodeFragment.CountryData item;

    private CountryCodeItemCallback(CountryCodeFragment fragment, CountryCodeFragment.CountryData item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static DataCallback create(CountryCodeFragment fragment, CountryCodeFragment.CountryData item) {
        return createInternal(fragment, item);
    }

    private static DataCallback createInternal(CountryCodeFragment fragment, CountryCodeFragment.CountryData item) {
        return new CountryCodeItemCallback(fragment, item);
    }

    @Override
    public void onData(Object data) {
        // The item comes from creation and the string comes from the payload. A non-String payload
        // throws a ClassCastException here, before scrollToCountry runs.
        fragment.scrollToCountry(item, (String) data);
    }
}
