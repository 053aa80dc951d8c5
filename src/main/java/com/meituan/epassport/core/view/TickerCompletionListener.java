/*
 * Completion listener that, when a countdown ends, asks its TickerInputText to re-enable the code
 * button. The button is enabled only if the phone field then holds text that InputValidator
 * accepts.
 */
package com.meituan.epassport.core.view;

public final class TickerCompletionListener implements CountdownButton.CompletionListener {

    private final TickerInputText tickerInput;

    private TickerCompletionListener(final TickerInputText tickerInput) {
        this.tickerInput = tickerInput;
    }

    public static CountdownButton.CompletionListener create(final TickerInputText tickerInput) {
        return TickerCompletionListener.createInstance(tickerInput);
    }

    private static CountdownButton.CompletionListener createInstance(final TickerInputText tickerInput) {
        return new TickerCompletionListener(tickerInput);
    }

    @Override
    public void onFinished() {
        tickerInput.enableButtonIfValid();
    }
}
