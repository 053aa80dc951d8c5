package com.meituan.android.mtnb.system;

import android.content.DialogInterface;

/**
 * A screen that shows the page's prompt (system.prompt), reports its buttons and names the
 * target the answer is for.
 */
public interface AlertDialogHost {

    void showAlertDialog(AlertParams params, DialogInterface.OnClickListener okListener,
                         DialogInterface.OnClickListener cancelListener);

    String getTarget();
}
