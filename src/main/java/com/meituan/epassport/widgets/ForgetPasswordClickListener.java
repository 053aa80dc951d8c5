/*
 * Forwards a click on the forget-password text to PrettyBottomDialog.onForgetPasswordClick with
 * the clicked view, from which the dialog finds its activity; instances are built only through
 * create.
 */
package com.meituan.epassport.widgets;

import android.view.View;

public final class ForgetPasswordClickListener implements View.OnClickListener {

    private final PrettyBottomDialog object;

    private ForgetPasswordClickListener(PrettyBottomDialog object) {
        this.object = object;
    }

    public static View.OnClickListener create(PrettyBottomDialog object) {
        return new ForgetPasswordClickListener(object);
    }

    @Override
    public void onClick(View view) {
        object.onForgetPasswordClick(view);
    }
}
