/*
 * Forwards a click on the cancel text of PrettyBottomDialog to its onCancelClick, which dismisses
 * the dialog if it is showing; instances are built only through create.
 */
package com.meituan.epassport.widgets;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    private final PrettyBottomDialog object;

    private CancelClickListener(PrettyBottomDialog object) {
        this.object = object;
    }

    public static View.OnClickListener create(PrettyBottomDialog object) {
        return new CancelClickListener(object);
    }

    @Override
    public void onClick(View view) {
        object.onCancelClick(view);
    }
}
