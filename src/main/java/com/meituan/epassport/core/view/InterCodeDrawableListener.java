/*
 * Right-drawable listener tied to one InterCodeText. A tap on the field's right compound drawable
 * goes to its package-private onCodeClick, which opens the country-code popup.
 */
package com.meituan.epassport.core.view;

import android.view.View;

import com.meituan.epassport.core.view.basis.BasicInputText;

public final class InterCodeDrawableListener implements BasicInputText.RightCompoundDrawableListener {

    private final InterCodeText codeText;

    private InterCodeDrawableListener(final InterCodeText codeText) {
        this.codeText = codeText;
    }

    public static BasicInputText.RightCompoundDrawableListener create(final InterCodeText codeText) {
        return InterCodeDrawableListener.createInstance(codeText);
    }

    private static BasicInputText.RightCompoundDrawableListener createInstance(final InterCodeText codeText) {
        return new InterCodeDrawableListener(codeText);
    }

    @Override
    public void onRightCompoundDrawableClick(View v) {
        // The constructor is private, so create is the only way to get an instance, and each call
        // returns a new listener.
        codeText.onCodeClick(v);
    }
}
