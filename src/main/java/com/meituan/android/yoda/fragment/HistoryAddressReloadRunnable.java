/*
 * Runnable form of the geolocation request. Running it calls requestGeolocation on the captured
 * HistoryAddressFragment, so the request can be scheduled instead of made inline.
 */
package com.meituan.android.yoda.fragment;

public final class HistoryAddressReloadRunnable implements Runnable {
    private final HistoryAddressFragment fragment;

    private HistoryAddressReloadRunnable(final HistoryAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(final HistoryAddressFragment fragment) {
        return new HistoryAddressReloadRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.requestGeolocation();
    }
}
