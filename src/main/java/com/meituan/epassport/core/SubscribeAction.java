/*
 * Adapter that lets RxTask's package-private notifySubscribe serve as an RxJava doOnSubscribe
 * action, so the task's callback learns when subscription starts.
 */
package com.meituan.epassport.core;

import rx.functions.Action0;

public final class SubscribeAction implements Action0 {

    private final RxTask callback;

    private SubscribeAction(RxTask callback) {
        this.callback = callback;
    }

    public static Action0 create(RxTask callback) {
        return new SubscribeAction(callback);
    }

    private static Action0 wrap(RxTask callback) {
        return new SubscribeAction(callback);
    }

    @Override
    public void call() {
        callback.notifySubscribe();
    }
}
