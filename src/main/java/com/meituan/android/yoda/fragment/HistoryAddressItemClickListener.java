package com.meituan.android.yoda.fragment;

import android.view.View;

/**
 * Click listener for one row of the history-address list. It captures an adapter, a row item and a
 * view holder when created, and each click passes all three, plus the clicked view, to the
 * adapter's onItemClick.
 */
public final class HistoryAddressItemClickListener implements View.OnClickListener {
    private final HistoryAddressFragment.AddressAdapter handler;
    private final HistoryAddressFragment.SelectableItem item;
    private final HistoryAddressFragment.AddressViewHolder action;

    /**
     * The constructor is private so instances come from create, which returns only the
     * View.OnClickListener interface.
     */
    private HistoryAddressItemClickListener(final HistoryAddressFragment.AddressAdapter handler,
                                            final HistoryAddressFragment.SelectableItem item,
                                            final HistoryAddressFragment.AddressViewHolder action) {
        this.handler = handler;
        this.item = item;
        this.action = action;
    }

    public static View.OnClickListener create(final HistoryAddressFragment.AddressAdapter handler,
                                      final HistoryAddressFragment.SelectableItem item,
                                      final HistoryAddressFragment.AddressViewHolder action) {
        return new HistoryAddressItemClickListener(handler, item, action);
    }

    @Override
    public void onClick(final View view) {
        // The item and holder are the ones bound at creation, so the adapter gets them directly
        // rather than from the view.
        this.handler.onItemClick(this.item, this.action, view);
    }
}
