/*
 * Click listener for one TickerInputText's countdown button. Each click goes through the static
 * dispatchButtonClick to the field's private handler, which passes it on to any
 * OnButtonClickListener that is set.
 */
package com.meituan.epassport.core.view;

import android.view.View;

public final class TickerButtonClickListener implements View.OnClickListener {

    private final TickerInputText tickerInput;

    private TickerButtonClickListener(final TickerInputText tickerInput) {
        this.tickerInput = tickerInput;
    }

    public static View.OnClickListener create(final TickerInputText tickerInput) {
        return TickerButtonClickListener.createInstance(tickerInput);
    }

    private static View.OnClickListener createInstance(final TickerInputText tickerInput) {
        return new TickerButtonClickListener(tickerInput);
    }

    @Override
    public void onClick(View v) {
        TickerInputText.dispatchButtonClick(tickerInput, v);
    }
}
