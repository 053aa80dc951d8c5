/*
 * Right-drawable listener tied to one PasswordInputText. A tap on the field's right drawable
 * reaches its private handler through the static dispatchDrawableClick, and that handler toggles
 * password visibility.
 */
package com.meituan.epassport.core.view;

import android.view.View;

import com.meituan.epassport.core.view.basis.BasicInputText;

public final class PasswordDrawableListener implements BasicInputText.RightCompoundDrawableListener {

    private final PasswordInputText passwordText;

    private PasswordDrawableListener(final PasswordInputText passwordText) {
        this.passwordText = passwordText;
    }

    public static BasicInputText.RightCompoundDrawableListener create(final PasswordInputText passwordText) {
        return PasswordDrawableListener.createInstance(passwordText);
    }

    private static BasicInputText.RightCompoundDrawableListener createInstance(final PasswordInputText passwordText) {
        return new PasswordDrawableListener(passwordText);
    }

    @Override
    public void onRightCompoundDrawableClick(View v) {
        // The constructor is private, so create is the only way to get an instance, and each call
        // returns a new listener.
        PasswordInputText.dispatchDrawableClick(passwordText, v);
    }
}
