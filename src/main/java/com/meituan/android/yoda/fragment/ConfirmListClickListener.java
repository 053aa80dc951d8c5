/*
 * Binds a confirm-list item to a card view and a list when created, then turns each click into a
 * call to the item's onCardClick. The clicked view is passed through as well. All three captured
 * values are fixed for the life of the listener.
 */
package com.meituan.android.yoda.fragment;

import android.support.v7.widget.CardView;
import android.view.View;

public final class ConfirmListClickListener implements View.OnClickListener {
    private final ConfirmListFragment.ConfirmListItem item;
    private final CardView cardView;
    /**
     * Raw ArrayList kept by reference, so any changes made to the list after create are seen when
     * the click arrives.
     */
    private final java.util.ArrayList list;

    private ConfirmListClickListener(ConfirmListFragment.ConfirmListItem item, CardView cardView, java.util.ArrayList list) {
        this.item = item;
        this.cardView = cardView;
        this.list = list;
    }

    public static View.OnClickListener create(ConfirmListFragment.ConfirmListItem item, CardView cardView, java.util.ArrayList list) {
        return createInternal(item, cardView, list);
    }

    private static View.OnClickListener createInternal(ConfirmListFragment.ConfirmListItem item, CardView cardView, java.util.ArrayList list) {
        return new ConfirmListClickListener(item, cardView, list);
    }

    @Override
    public void onClick(View view) {
        // Arguments are passed as card, list, view, which differs from the item, card, list order
        // that create takes.
        item.onCardClick(cardView, list, view);
    }
}
