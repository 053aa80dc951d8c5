/*
 * Adapts ActionCallback to TradeNumberFragment: each onAction call, which carries no argument,
 * triggers handleAction on the captured fragment.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

public final class TradeNumberFragmentCallback implements ActionCallback {
    private final TradeNumberFragment fragment;

    private TradeNumberFragmentCallback(final TradeNumberFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only create builds instances, and it returns the ActionCallback interface.
     */
    public static ActionCallback create(final TradeNumberFragment fragment) {
        return new TradeNumberFragmentCallback(fragment);
    }

    @Override
    public void onAction() {
        this.fragment.handleAction();
    }
}
