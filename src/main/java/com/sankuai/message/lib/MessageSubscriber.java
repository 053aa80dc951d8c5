/*
 * Contract for a MessageBus listener; the class returned by getType is the key its messages are
 * matched on.
 */
package com.sankuai.message.lib;

public interface MessageSubscriber<T> {
    public void onMessage(T t);

    public Class<T> getType();
}
