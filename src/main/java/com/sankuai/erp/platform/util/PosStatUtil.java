/*
 * Reports app analytics events (page views, page data, module views, clicks, edits, orders,
 * payments, timed pages and generic events) through StatisticsFacade. init must run first to set
 * up the facade and register activity lifecycle callbacks. Every report merges the shared
 * commonParams map with per-call params into a fresh map, then writes it to the channel chosen by
 * getChannel. startTimer and logPageEnd share the startTimes map to measure a duration. Each
 * method first lets PatchProxy run a replacement registered on changeQuickRedirect and returns
 * without running its own body when one exists.
 */
package com.sankuai.erp.platform.util;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.common.statistics.Interface.AppStatisticsConfig;
import com.meituan.android.common.statistics.StatisticsFacade;
import com.meituan.android.common.statistics.StatisticsLifecycleCallbacks;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.StatisticsEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.TestEnvironment;

import java.util.HashMap;

/**
 * app打点工具类
 */
public class PosStatUtil {
    /**
     * Read by the PatchProxy check at the top of every method; when it supplies a replacement, the
     * method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "PosStatUtil";

    //时长字段 key
    private static final String EVENT_DURATION = "event_duration";

    /**
     * Set only by enableDebug and never reset. When true, each report also writes a Log.i line and
     * getChannel switches to the "techportal" channel.
     */
    private static boolean debugEnabled = false;

    /**
     * Start readings from DateUtils.currentServerTimeMillis. startTimer writes under its id, and
     * logPageEnd reads and removes under its ouid, so the two strings must be equal for a duration
     * to be reported.
     */
    private static HashMap<String, Long> startTimes = new HashMap<>();

    /**
     * Merged into the params of every report by mergeParams. It is a plain static HashMap with no
     * locking, shared by all callers.
     */
    private static HashMap<String, Object> commonParams = new HashMap<>();

    /**
     * Instances hold no state; all members are static.
     */
    public PosStatUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    /**
     * app初始化时调用此方法
     *
     * @param app
     * @param mtaAppId
     * @param mtaAppSecret
     */
    public static void init(Application app, String mtaAppId, String mtaAppSecret) {
        if (PatchProxy.isSupport(new Object[]{app, mtaAppId, mtaAppSecret}, null, changeQuickRedirect, true, "", new Class[]{Application.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{app, mtaAppId, mtaAppSecret}, null, changeQuickRedirect, true, "", new Class[]{Application.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Passes a null AppStatisticsConfig to the four-argument init.
        init(app, mtaAppId, mtaAppSecret, null);
    }

    /**
     * app初始化时调用此方法，并注册 Activity 生命周期回调
     *
     * @param app
     * @param mtaAppId
     * @param mtaAppSecret
     * @param statisticsInterface
     */
    public static void init(Application app, String mtaAppId, String mtaAppSecret, AppStatisticsConfig statisticsInterface) {
        if (PatchProxy.isSupport(new Object[]{app, mtaAppId, mtaAppSecret, statisticsInterface}, null, changeQuickRedirect, true, "", new Class[]{Application.class, String.class, String.class, AppStatisticsConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{app, mtaAppId, mtaAppSecret, statisticsInterface}, null, changeQuickRedirect, true, "", new Class[]{Application.class, String.class, String.class, AppStatisticsConfig.class}, Void.TYPE);
            return;
        }
        // The facade is initialised before setTag and setSessionId; mtaAppId is passed as the tag
        // and mtaAppSecret as the session id.
        StatisticsFacade.initLegacyWithConfig(app, statisticsInterface);
        StatisticsFacade.setTag(mtaAppId);
        StatisticsFacade.setSessionId(mtaAppSecret);
        // Each call registers a new StatisticsLifecycleCallbacks, so calling init twice registers
        // two of them.
        app.registerActivityLifecycleCallbacks(new StatisticsLifecycleCallbacks());
    }


    /**
     * 每次调用setCommonParams都要 清除 之前的 commonparams, 确保commonparams只有一份
     *
     * @param params 新的公共参数，覆盖之前设置的全部公共参数
     */
    public static void setCommonParams(HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "", new Class[]{HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "", new Class[]{HashMap.class}, Void.TYPE);
            return;
        }
        // Clears before copying, so keys from the previous set do not survive. putAll on a null
        // map throws NullPointerException after the clear, leaving commonParams empty.
        commonParams.clear();
        commonParams.putAll(params);
    }


    /**
     * 添加一个 key-value pair到 commonParams中
     *
     * @param key   Key of the param
     * @param value Value of the param
     */
    public static void putCommonParam(String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "", new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // Overwrites any existing value for the key; the entry lasts until the next
        // setCommonParams.
        commonParams.put(key, value);
    }

    /**
     * 页面PV，不带自定义参数
     *
     * @param page
     * @param ouid
     */
    public static void logPageView(String page, String ouid) {
        if (PatchProxy.isSupport(new Object[]{page, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // An empty map makes the full overload report only the common params.
        HashMap<String, Object> params = new HashMap<>();
        logPageView(page, ouid, params);
    }

    /**
     * 页面PV
     *
     * @param page   pv页面，
     * @param ouid   pt的ouid
     * @param params
     */
    public static void logPageView(String page, String ouid, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // When the facade is disabled nothing is sent or logged, and the caller gets no signal.
        if (StatisticsFacade.isEnabled()) {
            // Marks the page as started before the view is written; logPageData and logMc do the
            // same, while logMv, logMe, logOrder, logPay and logEvent do not.
            StatisticsFacade.startPage(page);
            // Caller params override common params on the same key: common {shop=1, ver=2} with
            // params {shop=9} becomes {shop=9, ver=2}.
            HashMap<String, Object> gmsParams = mergeParams(params);

            // Argument order here is page, ouid, params; the module writers below take page, id,
            // params, ouid.
            getChannel().writePageView(page, ouid, gmsParams);
            if (debugEnabled) Log.i(TAG, "logPV" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }

    /**
     * 页面数据上报，不带自定义参数
     *
     * @param page
     * @param ouid
     */
    public static void logPageData(String page, String ouid) {
        if (PatchProxy.isSupport(new Object[]{page, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        logPageData(page, ouid, params);
    }


    /**
     * 页面数据上报
     *
     * @param page pv页面，
     * @param ouid pt的ouid
     */
    public static void logPageData(String page, String ouid, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        if (StatisticsFacade.isEnabled()) {
            StatisticsFacade.startPage(page);
            HashMap<String, Object> gmsParams = mergeParams(params);

            // Page data goes out through writePageLeave, not writePageView.
            getChannel().writePageLeave(page, ouid, gmsParams);
            if (debugEnabled) Log.i(TAG, "logPD" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }


    /**
     * 模块曝光（不记录时间）
     *
     * @param page pv页面
     * @param ouid pt的ouid
     * @param id   Component id
     */
    public static void logMv(String page, String ouid, String id) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        logMv(page, ouid, id, params);
    }

    /**
     * 模块曝光（不记录时间）
     *
     * @param page   pv页面，
     * @param ouid   pt的ouid
     * @param id     Component id
     * @param params
     */
    public static void logMv(String page, String ouid, String id, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        if (StatisticsFacade.isEnabled()) {
            // No startPage call here, unlike logPageView and logMc.
            HashMap<String, Object> gmsParams = mergeParams(params);
            // ouid is passed last and id second; swapping them would report under the wrong ids
            // without any error.
            getChannel().writeModuleView(page, id, gmsParams, ouid);
            if (debugEnabled) Log.i(TAG, "logMV" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }

    /**
     * 模块点击
     *
     * @param page pv页面，
     * @param ouid pt的ouid
     * @param id   Component id
     */
    public static void logMc(String page, String ouid, String id) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        logMc(page, ouid, id, params);
    }

    /**
     * 模块点击
     *
     * @param page   pv页面，
     * @param ouid   pt的ouid
     * @param id     Component id
     * @param params
     */
    public static void logMc(String page, String ouid, String id, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        if (StatisticsFacade.isEnabled()) {
            StatisticsFacade.startPage(page);
            HashMap<String, Object> gmsParams = mergeParams(params);
            getChannel().writeModuleClick(page, id, gmsParams, ouid);
            if (debugEnabled) Log.i(TAG, "logMC" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }

    /**
     * 模块停留
     *
     * @param page pv页面，
     * @param ouid pt的ouid
     * @param id   Component id
     */
    public static void logMe(String page, String ouid, String id) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        logMe(page, ouid, id, params);
    }

    /**
     * 模块停留
     *
     * @param page   pv页面，
     * @param ouid   pt的ouid
     * @param id     Component id
     * @param params
     */
    public static void logMe(String page, String ouid, String id, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        if (StatisticsFacade.isEnabled()) {
            HashMap<String, Object> gmsParams = mergeParams(params);
            // Module stay is written through writeModuleEdit.
            getChannel().writeModuleEdit(page, id, gmsParams, ouid);
            if (debugEnabled) Log.i(TAG, "logME" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }

    /**
     * 订单提交事件
     *
     * @param page    pv页面，
     * @param ouid    pt的ouid
     * @param id      Component id
     * @param orderId order_id
     */
    public static void logOrder(String page, String ouid, String id, String orderId) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        logOrder(page, ouid, id, params, orderId);
    }

    /**
     * 订单提交事件
     *
     * @param page    pv页面，
     * @param ouid    pt的ouid
     * @param id      Component id
     * @param params
     * @param orderId order_id
     */
    public static void logOrder(String page, String ouid, String id, @NonNull HashMap<String, Object> params, String orderId) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, params, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, params, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class, String.class}, Void.TYPE);
            return;
        }
        if (StatisticsFacade.isEnabled()) {
            HashMap<String, Object> gmsParams = mergeParams(params);
            // order_id is put after the merge, so it overrides an order_id in commonParams or in
            // params; the put goes into the merged copy, leaving the caller's map unchanged.
            gmsParams.put("order_id", orderId);
            getChannel().writeOrder(page, id, gmsParams, ouid);
            if (debugEnabled) Log.i(TAG, "logOrder" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }

    /**
     * 订单支付事件
     *
     * @param page    pv页面，
     * @param ouid    pt的ouid
     * @param id      Component id
     * @param orderId order_id
     */
    public static void logPay(String page, String ouid, String id, String orderId) {
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        logPay(page, ouid, id, params, orderId);
    }

    /**
     * 订单支付事件
     *
     * @param page    pv页面，
     * @param ouid    pt的ouid
     * @param id      Component id
     * @param params
     * @param orderId order_id
     */
    public static void logPay(@NonNull String page, @NonNull String ouid, @NonNull String id, HashMap<String, Object> params, @NonNull String orderId) {
        // params is not marked @NonNull here; mergeParams skips a null map, so order_id is still
        // sent.
        if (PatchProxy.isSupport(new Object[]{page, ouid, id, params, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, ouid, id, params, orderId}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class, String.class}, Void.TYPE);
            return;
        }
        if (StatisticsFacade.isEnabled()) {
            HashMap<String, Object> gmsParams = mergeParams(params);
            // Same rule as logOrder: the orderId argument wins over any order_id already in the
            // merged map.
            gmsParams.put("order_id", orderId);
            getChannel().writePay(page, id, gmsParams, ouid);
            if (debugEnabled) Log.i(TAG, "logPay" + "-----" + page + "----" + ouid + "------" + commonParams.size());
        }
    }

    /**
     * 记录开始时间，配合 {@link #logPageEnd(String, String, String)} 使用
     *
     * @param id tag
     */
    public static void startTimer(@NonNull String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Calling again with the same id overwrites the earlier start, so only the latest start
        // counts.
        startTimes.put(id, DateUtils.currentServerTimeMillis());
    }

    /**
     * 页面结束，计算页面时长
     *
     * @param page 曝光页面
     * @param id   tag
     * @param ouid 泛id，同时作为计时的 key
     */
    public static void logPageEnd(@NonNull String page, @NonNull String id, @NonNull String ouid) {
        if (PatchProxy.isSupport(new Object[]{page, id, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, id, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Null params make the full overload create its own map.
        logPageEnd(page, id, ouid, null);
    }

    /**
     * 页面结束 ,计算页面时长
     *
     * @param id     tag
     * @param params 自定义参数
     * @param page   曝光页面
     * @param ouid   泛id，同时作为计时的 key
     */
    public static void logPageEnd(String page, @NonNull String id, @NonNull String ouid, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, id, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, id, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        // Looked up by ouid, not id. With no matching start, nothing is reported at all, even if
        // the facade is enabled.
        Long start = startTimes.get(ouid);
        if (start != null) {
            // Removing the start makes a second logPageEnd for the same ouid do nothing until
            // startTimer runs again.
            startTimes.remove(ouid);
            // The duration is the difference of two readings: a start of 1000 and a current value
            // of 4500 give 3500.
            Long duration = DateUtils.currentServerTimeMillis() - start;

            // When the map is replaced, a fresh one is used; otherwise event_duration is written
            // into the caller's own map, so the caller sees the key added.
            if (CollectionUtils.isEmpty(params)) {
                params = new HashMap<>();
            }
            params.put(EVENT_DURATION, duration);
            // The timer is already removed when logEvent checks isEnabled, so a disabled facade
            // drops the duration for good.
            logEvent(page, id, ouid, params);
            // The log line reads "logPV" although this path reports an MGE event through logEvent.
            if (debugEnabled) Log.i(TAG, "logPV-----" + page + "----" + id + "------" + commonParams.size());
        }
    }

    /**
     * 事件
     *
     * @param page 曝光页面
     * @param id   tag
     * @param ouid 泛id
     */
    public static void logEvent(@NonNull String page, @NonNull String id, @NonNull String ouid) {
        if (PatchProxy.isSupport(new Object[]{page, id, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, id, ouid}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Null params mean only the common params are attached.
        logEvent(page, id, ouid, null);
    }

    public static void logEvent(@NonNull String page, @NonNull String id, @NonNull String ouid, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, id, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, id, ouid, params}, null, changeQuickRedirect, true, "", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
            return;
        }

        if (StatisticsFacade.isEnabled()) {
            // Builds an MGE event: cid holds the id, bid holds the ouid, time is the current
            // server reading, and valLab holds the merged params.
            StatisticsEvent event = new StatisticsEvent();
            event.eventName = EventName.MGE;
            event.cid = id;
            event.bid = ouid;
            event.time = DateUtils.currentServerTimeMillis();
            event.valLab = mergeParams(params);
            // Unlike the module writers, the page goes in as its own argument and the other fields
            // travel inside the event.
            getChannel().writeEvent(page, event);

            if (debugEnabled) Log.i(TAG, "" + page + "----" + id + "------" + commonParams.size());
        }
    }

    private static com.meituan.android.common.statistics.channel.ChannelInfo getChannel() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", new Class[0], com.meituan.android.common.statistics.channel.ChannelInfo.class)) {
            return (com.meituan.android.common.statistics.channel.ChannelInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], com.meituan.android.common.statistics.channel.ChannelInfo.class);
        }
        // Normal mode writes to the facade's current channel; debug mode writes to the
        // "techportal" channel, so debug events are kept apart from the normal stream.
        return !debugEnabled ? StatisticsFacade.getCurrentChannelInfo() : StatisticsFacade.getChannelInfo("techportal");
    }


    /**
     * Always returns a new map, so later puts such as order_id or event_duration on the result
     * never change commonParams or the caller's params. Common params go in first and inParams
     * second, so on a shared key the caller's value wins; either side may be null.
     */
    private static HashMap<String, Object> mergeParams(HashMap<String, Object> inParams) {
        if (PatchProxy.isSupport(new Object[]{inParams}, null, changeQuickRedirect, true, "", new Class[]{HashMap.class}, HashMap.class)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[]{inParams}, null, changeQuickRedirect, true, "", new Class[]{HashMap.class}, HashMap.class);
        } else {
            HashMap<String, Object> newParams = new HashMap<>();
            if (commonParams != null) {
                newParams.putAll(commonParams);
            }
            if (inParams != null) {
                newParams.putAll(inParams);
            }
            return newParams;
        }
    }

    /**
     * 开启调试
     */
    public static void enableDebug() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], Void.TYPE);
        } else if (TestEnvironment.isTestEnabled()) {
            debugEnabled = true;
            // Shows a toast telling the tester that debug mode is on and reported tracking events
            // can be inspected.
            ToastUtils.showToast("【dubug】您已开启调试模式，可以查看上报埋点");
        }
    }
}
