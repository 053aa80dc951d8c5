package com.meituan.android.mtnb.system;

/**
 * What an alert shows: title, message and the text of its button.
 */
public class AlertOptions {
    public String title;
    public String message;
    public String okText;
}
