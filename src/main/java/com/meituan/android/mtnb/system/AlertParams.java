package com.meituan.android.mtnb.system;

/**
 * What the page asks the prompt (system.prompt) to show, read from the call's data.
 */
public class AlertParams {
    String title;
    String message;
    String okText;
    String cancelText;
}
