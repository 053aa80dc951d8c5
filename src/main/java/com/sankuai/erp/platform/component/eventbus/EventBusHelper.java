/*
 * Creates one shared EventBus on first use, with event inheritance off and the generated index
 * ignored. register, unregister and post each check the bus state before calling it.
 */
package com.sankuai.erp.platform.component.eventbus;

import com.sankuai.erp.platform.component.log.ErpLog;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * Marked volatile so the double-checked locking in getEventBus publishes a fully built bus to
     * other threads.
     */
    private static volatile EventBus eventBus;

    public EventBusHelper() {
    }

    public static EventBus getEventBus() {
        if (eventBus == null) {
            synchronized (EventBusHelper.class) {
                if (eventBus == null) {
                    // With inheritance off, an event reaches only subscribers of its exact class,
                    // not subscribers of its superclasses or interfaces.
                    eventBus = EventBus.builder().eventInheritance(false).ignoreGeneratedIndex(true).build();
                }
            }
        }
        return eventBus;
    }

    public static void register(Object object) {
        // Checking first means a second register or unregister of the same object does nothing
        // instead of reaching EventBus.
        if (!getEventBus().isRegistered(object)) {
            getEventBus().register(object);
        }
    }

    public static void unregister(Object object) {
        if (getEventBus().isRegistered(object)) {
            getEventBus().unregister(object);
        }
    }

    public static void post(Object event) {
        // An event whose exact class has no subscriber is dropped without logging. A null event
        // throws NullPointerException here.
        if (getEventBus().hasSubscriberForEvent(event.getClass())) {
            getEventBus().post(event);
            ErpLog.debug("EventBus:post-" + event.getClass().getSimpleName());
        }
    }
}
