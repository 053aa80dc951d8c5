package com.dianping.sharkpush;

/**
 * One subscription to a push topic (command): the callback that gets its messages or errors, on
 * the main thread or the worker; a timeout (ms, 0 for none) after which it ends with an error; a
 * pre-registered topic is registered by the server side already and is never unsubscribed.
 */
public class PushSubscriber {
    /** Messages and errors of a subscribed topic. */
    public interface Callback {
        void onReceive(String command, byte[] data);

        void onError(String command, int errorCode, String errorMessage);
    }

    private final String command;
    private final Callback callback;
    private final long timeout;
    private final boolean callbackOnMainThread;
    private final boolean preRegistered;

    public PushSubscriber(String command, Callback callback, long timeout, boolean callbackOnMainThread, boolean preRegistered) {
        this.command = command;
        this.callback = callback;
        this.timeout = timeout;
        this.callbackOnMainThread = callbackOnMainThread;
        this.preRegistered = preRegistered;
    }

    public String getCommand() {
        return command;
    }

    public Callback getCallback() {
        return callback;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isCallbackOnMainThread() {
        return callbackOnMainThread;
    }

    public boolean isPreRegistered() {
        return preRegistered;
    }
}
