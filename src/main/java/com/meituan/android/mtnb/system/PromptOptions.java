package com.meituan.android.mtnb.system;

/**
 * What a prompt dialog shows: title, message, the hint of its input and its two buttons.
 */
public class PromptOptions {
    public String title;
    public String message;
    public String hint;
    public String okText;
    public String cancelText;
}
