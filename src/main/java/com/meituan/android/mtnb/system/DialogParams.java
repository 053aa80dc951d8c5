package com.meituan.android.mtnb.system;

/**
 * What the page asks the permission dialog (system.alert) to show, read from the call's data.
 */
public class DialogParams {
    String title;
    String message;
    String okText;
}
