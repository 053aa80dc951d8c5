/*
 * Click listener tied to one InterCodeText. Each click goes through the static dispatchClick, so
 * the field's handler can stay private; that handler opens the country-code popup.
 */
package com.meituan.epassport.core.view;

import android.view.View;

public final class InterCodeClickListener implements View.OnClickListener {

    private final InterCodeText codeText;

    private InterCodeClickListener(final InterCodeText codeText) {
        this.codeText = codeText;
    }

    public static View.OnClickListener create(final InterCodeText codeText) {
        return InterCodeClickListener.createInstance(codeText);
    }

    private static View.OnClickListener createInstance(final InterCodeText codeText) {
        return new InterCodeClickListener(codeText);
    }

    @Override
    public void onClick(View v) {
        InterCodeText.dispatchClick(codeText, v);
    }
}
