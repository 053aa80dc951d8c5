package com.meituan.android.common.statistics.channel;

import com.meituan.android.common.statistics.entity.EventData;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.StatisticsEvent;
import com.meituan.android.common.statistics.pageinfo.PageInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;
import com.meituan.android.common.statistics.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A statistics channel: events written to it wait in memory, in order, until they are taken for
 * upload, each stamped with its page's name and the device id. At most MAX_PENDING wait; past that
 * the oldest NORMAL one is dropped (HIGH and IMMEDIATE ones are kept). An IMMEDIATE event, or as
 * many waiting events as the strategy's flush count, makes the channel due for upload.
 */
public class ChannelInfo {
    public static final int MAX_PENDING = 500;

    private final String name;
    private final List<StatisticsEvent> pending = new ArrayList<>();
    private boolean due;

    public ChannelInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Writes an event for the page in front. */
    public void writeEvent(StatisticsEvent event) {
        writeEvent(PageInfoManager.getInstance().getCurrentPageName(), event);
    }

    /** Writes an event for the given page (a page key or a page name). */
    public void writeEvent(String page, StatisticsEvent event) {
        if (event == null || !StatisticsManager.getInstance().accepts()) {
            return;
        }
        PageInfo info = page == null ? null : PageInfoManager.getInstance().getPageInfo(page);
        event.page = info == null || info.getName() == null ? page : info.getName();
        event.uuid = StatisticsManager.getInstance().getUuid();
        if (event.time == 0) {
            event.time = System.currentTimeMillis();
        }
        boolean flush;
        synchronized (this) {
            if (pending.size() >= MAX_PENDING) {
                for (int i = 0; i < pending.size(); i++) {
                    if (pending.get(i).level == EventLevel.NORMAL) {
                        pending.remove(i);
                        break;
                    }
                }
            }
            if (pending.size() < MAX_PENDING) {
                pending.add(event);
            }
            if (event.level == EventLevel.IMMEDIATE || pending.size() >= StatisticsManager.getInstance().getFlushCount()) {
                due = true;
            }
            flush = due;
        }
        if (flush) {
            StatisticsManager.getInstance().flush();
        }
    }

    /** Page view: the page is entered (named by its cid unless a name was set for it). */
    public void writePageView(String page, String cid, Map<String, Object> params) {
        PageInfoManager.getInstance().enterPage(page, cid);
        writeEvent(page, event(EventName.PV, null, params, cid));
    }

    /** Page leave: the page is ended. */
    public void writePageLeave(String page, String cid, Map<String, Object> params) {
        PageInfoManager.getInstance().endPage(page);
        writeEvent(page, event(EventName.PD, null, params, cid));
    }

    /** Module view. */
    public void writeModuleView(String page, String bid, Map<String, Object> params, String cid) {
        writeEvent(page, event(EventName.MV, bid, params, cid));
    }

    /** Module edit. */
    public void writeModuleEdit(String page, String bid, Map<String, Object> params, String cid) {
        writeEvent(page, event(EventName.ME, bid, params, cid));
    }

    /** Module click. */
    public void writeModuleClick(String page, String bid, Map<String, Object> params, String cid) {
        writeEvent(page, event(EventName.MC, bid, params, cid));
    }

    /** Order placed. */
    public void writeOrder(String page, String bid, Map<String, Object> params, String cid) {
        writeEvent(page, event(EventName.ORDER, bid, params, cid));
    }

    /** Payment made; kept ahead of ordinary events. */
    public void writePay(String page, String bid, Map<String, Object> params, String cid) {
        StatisticsEvent event = event(EventName.PAY, bid, params, cid);
        event.level = EventLevel.HIGH;
        writeEvent(page, event);
    }

    /**
     * Queues a reported event for the page in front: its action is the event's value, its
     * referrer page and custom fields go with its values, its strategy sets its level.
     */
    public void send(EventData data) {
        StatisticsEvent event = event(data.eventName, data.bid, data.params, null);
        event.action = data.action;
        if (data.ref != null || data.custom1 != null || data.custom2 != null) {
            Map<String, Object> values = data.params == null ? new HashMap<String, Object>() : new HashMap<>(data.params);
            values.put("ref", data.ref);
            values.put("custom1", data.custom1);
            values.put("custom2", data.custom2);
            event.valLab = values;
        }
        if (data.strategy != null) {
            event.level = data.strategy.toLevel();
        }
        writeEvent(event);
    }

    /** Whether the channel is due for upload. */
    public synchronized boolean isDue() {
        return due;
    }

    /** Takes every waiting event for upload, oldest first. */
    public synchronized List<StatisticsEvent> takePending() {
        List<StatisticsEvent> out = new ArrayList<>(pending);
        pending.clear();
        due = false;
        return out;
    }

    /** Puts events whose upload failed back in front of the queue. */
    public synchronized void putBack(List<StatisticsEvent> events) {
        pending.addAll(0, events);
        for (int i = 0; i < pending.size() && pending.size() > MAX_PENDING; ) {
            if (pending.get(i).level == EventLevel.NORMAL) {
                pending.remove(i);
            } else {
                i++;
            }
        }
    }

    public synchronized void clear() {
        pending.clear();
        due = false;
    }

    private static StatisticsEvent event(EventName kind, String bid, Map<String, Object> params, String cid) {
        StatisticsEvent event = new StatisticsEvent();
        event.eventName = kind;
        event.cid = cid;
        event.bid = bid;
        event.valLab = params;
        return event;
    }
}
