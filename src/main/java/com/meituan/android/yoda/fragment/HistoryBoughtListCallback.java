/*
 * Adapts Callback2 to HistoryBoughtFragment: each value passed to onCallback is cast to a raw
 * ArrayList and handed to updateSelectedList.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;
import java.util.ArrayList;

public final class HistoryBoughtListCallback implements Callback2 {
    private final HistoryBoughtFragment fragment;

    private HistoryBoughtListCallback(final HistoryBoughtFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback2 create(final HistoryBoughtFragment fragment) {
        return new HistoryBoughtListCallback(fragment);
    }

    @Override
    public void onCallback(final Object value) {
        // A null value passes the cast unchanged; any value that is not an ArrayList throws
        // ClassCastException at this line.
        this.fragment.updateSelectedList((ArrayList) value);
    }
}
