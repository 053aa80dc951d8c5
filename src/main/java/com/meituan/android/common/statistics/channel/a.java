package com.meituan.android.common.statistics.channel;

import com.meituan.android.common.statistics.d;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A statistics channel: events written to it wait in memory, in order, until they are taken
 * for upload. At most MAX_PENDING wait; past that the oldest NORMAL one is dropped (HIGH and
 * IMMEDIATE ones are kept). An IMMEDIATE event marks the queue as due for upload at once.
 */
public class a {
    public static final int MAX_PENDING = 500;

    private final String name;
    private final List<c> pending = new ArrayList<>();
    private boolean due;

    public a(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Writes an event for the page in front. */
    public void a(c event) {
        a(d.getCurrentPageName(), event);
    }

    /** Writes an event for the given page (a page key or a page name). */
    public synchronized void a(String page, c event) {
        if (event == null) {
            return;
        }
        event.page = d.pageName(page);
        event.uuid = d.d();
        if (event.q == 0) {
            event.q = System.currentTimeMillis();
        }
        if (pending.size() >= MAX_PENDING) {
            for (int i = 0; i < pending.size(); i++) {
                if (pending.get(i).b == EventLevel.NORMAL) {
                    pending.remove(i);
                    break;
                }
            }
        }
        if (pending.size() < MAX_PENDING) {
            pending.add(event);
        }
        if (event.b == EventLevel.IMMEDIATE) {
            due = true;
        }
    }

    /** Page view. */
    public void a(String page, String cid, Map<String, Object> params) {
        a(page, event(EventName.PV, null, params, cid));
    }

    /** Page leave. */
    public void b(String page, String cid, Map<String, Object> params) {
        a(page, event(EventName.PD, null, params, cid));
    }

    /** Module view. */
    public void a(String page, String bid, Map<String, Object> params, String cid) {
        a(page, event(EventName.MV, bid, params, cid));
    }

    /** Module edit. */
    public void c(String page, String bid, Map<String, Object> params, String cid) {
        a(page, event(EventName.ME, bid, params, cid));
    }

    /** Module click. */
    public void d(String page, String bid, Map<String, Object> params, String cid) {
        a(page, event(EventName.MC, bid, params, cid));
    }

    /** Order placed. */
    public void e(String page, String bid, Map<String, Object> params, String cid) {
        a(page, event(EventName.ORDER, bid, params, cid));
    }

    /** Payment made; kept ahead of ordinary events. */
    public void f(String page, String bid, Map<String, Object> params, String cid) {
        c event = event(EventName.PAY, bid, params, cid);
        event.b = EventLevel.HIGH;
        a(page, event);
    }

    /** Whether an IMMEDIATE event waits. */
    public synchronized boolean isDue() {
        return due;
    }

    /** Takes every waiting event for upload, oldest first. */
    public synchronized List<c> takePending() {
        List<c> out = new ArrayList<>(pending);
        pending.clear();
        due = false;
        return out;
    }

    private static c event(EventName kind, String bid, Map<String, Object> params, String cid) {
        c event = new c();
        event.a = kind;
        event.c = cid;
        event.h_2 = bid;
        event.g_2 = params;
        return event;
    }
}
