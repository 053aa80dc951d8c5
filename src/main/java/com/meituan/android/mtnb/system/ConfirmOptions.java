package com.meituan.android.mtnb.system;

/**
 * What a confirm dialog shows: title, message and the texts of its two buttons.
 */
public class ConfirmOptions {
    public String title;
    public String message;
    public String okText;
    public String cancelText;
}
