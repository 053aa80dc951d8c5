package com.meituan.android.mtnb.message;

/**
 * Takes the page's message subscriptions; set through JsBridge.Builder.
 */
public interface MessageSubscriber {
}
