package com.meituan.android.mtnb.system;

import android.content.DialogInterface;

/**
 * A screen that shows the page's confirm dialog (system.confirm) and reports its buttons.
 */
public interface ConfirmDialogHost {

    void showConfirmDialog(ConfirmParams params, DialogInterface.OnClickListener okListener,
                           DialogInterface.OnClickListener cancelListener);
}
