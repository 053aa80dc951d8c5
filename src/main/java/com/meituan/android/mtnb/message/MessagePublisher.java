package com.meituan.android.mtnb.message;

/**
 * Publishes the page's messages; set through JsBridge.Builder.
 */
public interface MessagePublisher {
}
