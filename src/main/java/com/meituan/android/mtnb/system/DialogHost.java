package com.meituan.android.mtnb.system;

import android.content.DialogInterface;

/**
 * A screen that shows the page's permission dialog (system.alert) and reports its button.
 */
public interface DialogHost {

    void showDialog(DialogParams params, DialogInterface.OnClickListener okListener);
}
