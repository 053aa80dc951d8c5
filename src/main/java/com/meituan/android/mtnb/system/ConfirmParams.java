package com.meituan.android.mtnb.system;

/**
 * What the page asks the confirm dialog (system.confirm) to show, read from the call's data.
 */
public class ConfirmParams {
    String title;
    String message;
    String okText;
    String cancelText;
}
