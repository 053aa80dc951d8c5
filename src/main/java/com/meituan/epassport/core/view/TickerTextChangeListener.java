/*
 * Text listener that sends each afterTextChanged event from the phone field to its TickerInputText
 * through dispatchPhoneChanged. There the number is validated to enable or disable the code
 * button.
 */
package com.meituan.epassport.core.view;

import android.text.Editable;

public final class TickerTextChangeListener implements InputClearText.AfterTextChangedListener {

    private final TickerInputText tickerText;

    private TickerTextChangeListener(final TickerInputText tickerText) {
        this.tickerText = tickerText;
    }

    public static InputClearText.AfterTextChangedListener create(final TickerInputText tickerText) {
        return TickerTextChangeListener.createInstance(tickerText);
    }

    private static InputClearText.AfterTextChangedListener createInstance(final TickerInputText tickerText) {
        return new TickerTextChangeListener(tickerText);
    }

    @Override
    public void onAfterTextChanged(Editable s) {
        TickerInputText.dispatchPhoneChanged(tickerText, s);
    }
}
