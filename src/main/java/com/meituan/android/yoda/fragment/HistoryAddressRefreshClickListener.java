/*
 * Click listener that asks the captured HistoryAddressFragment to request geolocation again.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class HistoryAddressRefreshClickListener implements View.OnClickListener {
    private final HistoryAddressFragment fragment;

    private HistoryAddressRefreshClickListener(final HistoryAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final HistoryAddressFragment fragment) {
        return new HistoryAddressRefreshClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        this.fragment.requestGeolocation();
    }
}
