/*
 * Adapts Callback2 to HistoryAddressFragment: each value passed to onCallback is cast to a raw
 * ArrayList and handed to updateSelectedList.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;
import java.util.ArrayList;

public final class HistoryAddressListCallback implements Callback2 {
    private final HistoryAddressFragment fragment;

    private HistoryAddressListCallback(final HistoryAddressFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback2 create(final HistoryAddressFragment fragment) {
        return new HistoryAddressListCallback(fragment);
    }

    @Override
    public void onCallback(final Object value) {
        // A null value passes the cast unchanged; a value that is not an ArrayList throws
        // ClassCastException here.
        this.fragment.updateSelectedList((ArrayList) value);
    }
}
