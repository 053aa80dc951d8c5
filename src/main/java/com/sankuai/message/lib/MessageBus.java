/*
 * Routes message objects to the subscribers registered for their class and delivers each message
 * on the Android main thread. Subscribers are held through weak references in a static map keyed
 * by the class each one reports from getType. register, unregister and dispatch all synchronize on
 * the class and prune references whose subscriber has been collected. dispatch looks up the
 * message's exact runtime class, so a subscriber typed to a superclass or interface receives
 * nothing. Delivery is always asynchronous: dispatch only posts runnables, and
 * MessageConfig.debugMode decides whether a subscriber's exception reaches the main thread.
 */
package com.sankuai.message.lib;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MessageBus {
    /**
     * A list is created on the first registration for a type and is removed when unregister or
     * dispatch leaves it empty.
     */
    private static final Map<Class<?>, List<WeakReference<MessageSubscriber<?>>>> subscribers = new HashMap();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized <T> void register(MessageSubscriber<T> subscriber) {
        if (subscriber != null) {
            Class type = subscriber.getType();
            List subscribers = (List) MessageBus.subscribers.
                    get(type);
            if (subscribers == null) {
                subscribers = new ArrayList();
                MessageBus.subscribers.put(type, subscribers);
            }

            // Duplicate registration is ignored: b turns true if this exact instance, compared by
            // identity, is already listed, while every cleared reference is dropped along the way.
            boolean b = false;
            Iterator iterator = subscribers.iterator();
            while (iterator.hasNext()) {
                WeakReference weakReference = (WeakReference) iterator.next();
                Object object = weakReference.get();
                if (object == null) {
                    iterator.remove();
                } else if (!b && object == subscriber) {
                    b = true;
                }
            }
            if (!b) {
                // Only a weak reference is stored, so the caller must keep the subscriber strongly
                // reachable or it stops receiving messages without any error.
                subscribers.add(new WeakReference(subscriber));
            }
        }
    }

    public static synchronized <T> void unregister(MessageSubscriber<T> subscriber) {
        if (subscriber != null) {
            Class type = subscriber.getType();
            List subscribers = (List) MessageBus.subscribers.get(type);
            if (subscribers != null) {
                boolean boo = false;
                Iterator iterator = subscribers.iterator();
                while (iterator.hasNext()) {
                    WeakReference weakReference = (WeakReference) iterator.next();
                    Object object = weakReference.get();
                    if (object == null) {
                        iterator.remove();
                    } else if (!boo && object == subscriber) {
                        iterator.remove();
                        boo = true;
                    }
                }
                if (subscribers.isEmpty()) {
                    MessageBus.subscribers.remove(type);
                }
            }
        }
    }

    public static synchronized <T> void dispatch(final T t) {
        if (t != null) {
            Class type = t.getClass();
            List subscribers = (List) MessageBus.subscribers.get(type);
            if (subscribers != null) {
                Iterator iterator = subscribers.iterator();
                while (iterator.hasNext()) {
                    final WeakReference ref = (WeakReference) iterator.next();
                    MessageSubscriber subscriber = (MessageSubscriber) ref.get();
                    if (subscriber == null) {
                        iterator.remove();
                    } else {
                        // One runnable is posted per live subscriber; when no subscriber is live,
                        // nothing is posted.
                        mainHandler.post(new Runnable() {
                            public void run() {
                                // The reference is read again when the runnable runs. A subscriber
                                // collected in between is skipped, but one that was only
                                // unregistered in between still receives the message.
                                MessageSubscriber subscriber = (MessageSubscriber) ref.get();
                                if (subscriber != null) {
                                    if (MessageConfig.debugMode) {
                                        subscriber.onMessage(t);
                                    } else {
                                        // catch Exception does not cover Errors, which still
                                        // propagate.
                                        try {
                                            subscriber.onMessage(t);
                                        } catch (Exception ex) {
                                            // outside debug mode subscriber failures are swallowed
                                        }

                                    }

                                }
                            }
                        });
                    }
                }

                if (subscribers.isEmpty()) {
                    MessageBus.subscribers.remove(type);
                }
            }
        }
    }
}
