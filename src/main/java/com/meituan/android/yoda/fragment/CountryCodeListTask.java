/*
 * Captures a country-code fragment and a list, then on run passes that list to
 * onCountryListLoaded. This lets the load step be deferred to whichever executor runs it.
 */
package com.meituan.android.yoda.fragment;

public final class CountryCodeListTask implements Runnable {
    private final CountryCodeFragment fragment;
    private final java.util.List list;

    private CountryCodeListTask(CountryCodeFragment fragment, java.util.List list) {
        this.fragment = fragment;
        // Stored by reference, so the list is read in whatever state it is in when run executes.
        this.list = list;
    }

    public static Runnable create(CountryCodeFragment fragment, java.util.List list) {
        return createInternal(fragment, list);
    }

    private static Runnable createInternal(CountryCodeFragment fragment, java.util.List list) {
        return new CountryCodeListTask(fragment, list);
    }

    @Override
    public void run() {
        fragment.onCountryListLoaded(list);
    }
}
