/*
 * Click listener for one row of the bought-history list. It captures a click handler, a row item
 * and an action when created, and each click passes all three, plus the clicked view, to the
 * handler's onItemClick.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class HistoryBoughtItemClickListener implements View.OnClickListener {
    private final HistoryBoughtFragment.HistoryBoughtItemClickHandler handler;
    private final HistoryBoughtFragment.HistoryBoughtItem item;
    private final HistoryBoughtFragment.HistoryBoughtAction action;

    /**
     * The constructor is private, so listeners are built only through create, which exposes just
     * the View.OnClickListener type.
     */
    private HistoryBoughtItemClickListener(final HistoryBoughtFragment.HistoryBoughtItemClickHandler handler,
                                           final HistoryBoughtFragment.HistoryBoughtItem item,
                                           final HistoryBoughtFragment.HistoryBoughtAction action) {
        this.handler = handler;
        this.item = item;
        this.action = action;
    }

    public static View.OnClickListener create(final HistoryBoughtFragment.HistoryBoughtItemClickHandler handler,
                                      final HistoryBoughtFragment.HistoryBoughtItem item,
                                      final HistoryBoughtFragment.HistoryBoughtAction action) {
        return new HistoryBoughtItemClickListener(handler, item, action);
    }

    @Override
    public void onClick(final View view) {
        // Because item and action are fixed per listener, each row needs its own instance for the
        // handler to receive the right pair.
        this.handler.onItemClick(this.item, this.action, view);
    }
}
