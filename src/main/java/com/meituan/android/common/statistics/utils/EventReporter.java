package com.meituan.android.common.statistics.utils;

import com.meituan.android.common.statistics.channel.ChannelInfo;
import com.meituan.android.common.statistics.entity.EventData;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.EventStrategy;
import com.meituan.android.common.statistics.StatisticsFacade;

import java.util.Map;

/**
 * 已废弃的埋点上报接口
 */
public class EventReporter {


    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     */
    @Deprecated
    public static void reportView(String bid, Map<String, Object> params) {
        // This is the shortest form, so ref, strategy, custom1 and custom2 are all sent as null.
        sendEvent("view", bid, params, null, null, null, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     */
    @Deprecated
    public static void reportClick(String bid, Map<String, Object> params) {
        sendEvent("click", bid, params, null, null, null, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     */
    @Deprecated
    public static void reportView(String bid, Map<String, Object> params, String ref) {
        sendEvent("view", bid, params, ref, null, null, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     */
    @Deprecated
    public static void reportClick(String bid, Map<String, Object> params, String ref) {
        sendEvent("click", bid, params, ref, null, null, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     * @param strategy Strategy needed.
     */
    @Deprecated
    public static void reportView(String bid, Map<String, Object> params, String ref, EventStrategy strategy) {
        sendEvent("view", bid, params, ref, strategy, null, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     * @param strategy Strategy needed.
     */
    @Deprecated
    public static void reportClick(String bid, Map<String, Object> params, String ref, EventStrategy strategy) {
        sendEvent("click", bid, params, ref, strategy, null, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     * @param strategy Strategy needed.
     * @param custom1 Custom needed.
     */
    @Deprecated
    public static void reportView(String bid, Map<String, Object> params, String ref, EventStrategy strategy, String custom1) {
        sendEvent("view", bid, params, ref, strategy, custom1, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     * @param strategy Strategy needed.
     * @param custom1 Custom needed.
     */
    @Deprecated
    public static void reportClick(String bid, Map<String, Object> params, String ref, EventStrategy strategy, String custom1) {
        sendEvent("click", bid, params, ref, strategy, custom1, null);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     * @param strategy Strategy needed.
     * @param custom1 Custom needed.
     * @param custom2 Custom needed.
     */
    @Deprecated
    public static void reportView(String bid, Map<String, Object> params, String ref, EventStrategy strategy, String custom1, String custom2) {
        sendEvent("view", bid, params, ref, strategy, custom1, custom2);
    }

    /**
     * @param bid Bid needed.
     * @param params Params added for business.
     * @param ref Ref info added for business.
     * @param strategy Strategy needed.
     * @param custom1 Custom needed.
     * @param custom2 Custom needed.
     */
    @Deprecated
    public static void reportClick(String bid, Map<String, Object> params, String ref, EventStrategy strategy, String custom1, String custom2) {
        sendEvent("click", bid, params, ref, strategy, custom1, custom2);
    }

    /**
     * Every public overload ends up here with the event name fixed to MGE and the action either
     * "view" or "click". Arguments a shorter overload lacks arrive as null.
     */
    private static void sendEvent(String action, String bid, Map<String, Object> params, String ref, EventStrategy strategy, String custom1, String custom2) {
        EventData event = new EventData();
        event.eventName = EventName.MGE;
        event.action = action;
        event.bid = bid;
        event.ref = ref;
        // A null params or strategy leaves whatever default EventData already holds instead of
        // overwriting it with null. ref, custom1 and custom2 are assigned even when they are null.
        if (params !=null) {
            event.params = params;
        }
        if (strategy != null) {
            event.strategy = strategy;
        }
        event.custom1 = custom1;
        event.custom2 = custom2;
        // With no current channel the event is built and then dropped; nothing here queues it or
        // tries again.
        ChannelInfo channelInfo = StatisticsFacade.getCurrentChannelInfo();
        if (channelInfo != null) {
            channelInfo.send(event);
        }
    }

}
