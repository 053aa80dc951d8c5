package com.dianping.nvnetwork.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Stand-in for the networking library's event bus (maker's library, not in the tree): the tunnel
 * and its users exchange android.os.Message events over it.
 */
public class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
