/*
 * Captures a confirm-list item, a list and a card view, and on run calls the item's refreshCard
 * with the list and the card. This lets the refresh be deferred to wherever the Runnable is
 * executed.
 */
package com.meituan.android.yoda.fragment;

import android.support.v7.widget.CardView;

public final class ConfirmListUpdateTask implements Runnable {
    private final ConfirmListFragment.ConfirmListItem item;
    /**
     * Raw ArrayList kept by reference, so refreshCard sees the list's contents as they are at run
     * time, not at create time.
     */
    private final java.util.ArrayList list;
    private final CardView cardView;

    private ConfirmListUpdateTask(ConfirmListFragment.ConfirmListItem item, java.util.ArrayList list, CardView cardView) {
        this.item = item;
        this.list = list;
        this.cardView = cardView;
    }

    public static Runnable create(ConfirmListFragment.ConfirmListItem item, java.util.ArrayList list, CardView cardView) {
        return createInternal(item, list, cardView);
    }

    private static Runnable createInternal(ConfirmListFragment.ConfirmListItem item, java.util.ArrayList list, CardView cardView) {
        return new ConfirmListUpdateTask(item, list, cardView);
    }

    @Override
    public void run() {
        // Only the list and the card are passed on; the item itself is the receiver of the call.
        item.refreshCard(list, cardView);
    }
}
