/*
 * Binds a fixed string to a click on a view, calling the trade-number fragment's onKeyboardClick
 * with that string and the clicked view. A view needs its own listener for each distinct string.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class TradeNumberClickListener implements View.OnClickListener {
    private final TradeNumberFragment fragment;
    private final String text;

    private TradeNumberClickListener(TradeNumberFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    public static View.OnClickListener create(TradeNumberFragment fragment, String text) {
        return createInternal(fragment, text);
    }

    private static View.OnClickListener createInternal(TradeNumberFragment fragment, String text) {
        return new TradeNumberClickListener(fragment, text);
    }

    @Override
    public void onClick(View view) {
        // The text comes from create and the view comes from the click.
        fragment.onKeyboardClick(text, view);
    }
}
