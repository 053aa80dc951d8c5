package com.meituan.android.mtnb.message;

/**
 * Messages for the page; set through JsBridge.Builder.
 */
public interface MessageProvider {
}
