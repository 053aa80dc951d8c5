/*
 * Wraps a statistics SDK: init sets up StatisticsFacade and activity lifecycle callbacks, and the
 * send methods build StatisticsEvent objects of the MPT, MGE, ORDER and PAY kinds. The local body
 * of each send method ends in dispatchEvent, which applies the test debug override and the current
 * sceneId and then writes the event to the facade's current channel, so init belongs before any
 * send call. State is shared through static fields: eventInfos keeps BusinessInfo per cid so later
 * MGE events for that cid reuse it, and startTimes pairs startTiming with endTiming. Each method
 * first asks PatchProxy whether changeQuickRedirect supplies a replacement for it and, if so,
 * hands the arguments to accessDispatch instead of running its own body.
 */
package com.sankuai.erp.platform.util;

import android.app.Application;
import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.StatisticsFacade;
import com.meituan.android.common.statistics.StatisticsLifecycleCallbacks;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.StatisticsEvent;
import com.meituan.android.common.unionid.AbsNetworkHandler;
import com.meituan.android.common.unionid.HttpNetworkHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.TestEnvironment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class StatisticsUtil {
    /**
     * When PatchProxy reports support for a method through this field, that method's call goes to
     * accessDispatch and its local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String EVENT_DURATION_KEY = "event_duration";
    private static final String TAG = "StatisticsLogUtil";
    private static final int INITIAL_VALUE = 0;
    /**
     * Start times in server-time milliseconds, keyed by the mgeCid given to startTiming; endTiming
     * removes the entry, so one start is used by at most one end.
     */
    private static HashMap<String, Long> startTimes;
    /**
     * BusinessInfo cached per cid, filled by setEventInfo, sendEventWithInfo and sendEvent and
     * read by sendCachedEvent and sendMgeEvent; nothing here removes an entry, so a cid keeps its
     * last info until it is overwritten.
     */
    private static HashMap<String, BusinessInfo> eventInfos;
    /**
     * Server time of the previous toggleDebugMode call in a test build; starts at 0.
     */
    private static long lastEventTime;
    /**
     * Has an effect only together with TestEnvironment.isTestEnabled(); then dispatchEvent raises
     * each event to IMMEDIATE and shows a toast for it.
     */
    private static boolean debugEnabled;
    private static int rapidClickCount;
    /**
     * 0 means no scene; any other value is stamped as a string onto the BusinessInfo of every
     * event dispatched afterwards.
     */
    private static int sceneId;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e627b84855c58dd2a32319c4af540a6c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e627b84855c58dd2a32319c4af540a6c", new Class[0], Void.TYPE);
        } else {
            // When not redirected, both maps exist before any static method runs, so the send and
            // timing methods use them without null checks.
            startTimes = new HashMap();
            eventInfos = new HashMap();
            debugEnabled = false;
            rapidClickCount = 0;
            sceneId = 0;
        }
    }

    public StatisticsUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "0086bcd850392db20a91122d54866870", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0086bcd850392db20a91122d54866870", new Class[0], Void.TYPE);
        }
    }

    /**
     * Passes a null AppStatisticsConfig and a new HttpNetworkHandler to the five-argument
     * overload, where the actual setup happens.
     */
    public static void init(Application application, String pageName, String sessionId) {
        if (PatchProxy.isSupport(new Object[]{application, pageName, sessionId}, null, changeQuickRedirect, true, "73e0077c293109a3b03c126731aef52d", new Class[]{Application.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, pageName, sessionId}, null, changeQuickRedirect, true, "73e0077c293109a3b03c126731aef52d", new Class[]{Application.class, String.class, String.class}, Void.TYPE);
        } else {
            init(application, pageName, sessionId, (com.meituan.android.common.statistics.Interface.AppStatisticsConfig) null, new HttpNetworkHandler());
        }
    }

    /**
     * Keeps the caller's config and supplies a fresh HttpNetworkHandler.
     */
    public static void init(Application application, String pageName, String sessionId, com.meituan.android.common.statistics.Interface.AppStatisticsConfig statisticsConfig) {
        if (PatchProxy.isSupport(new Object[]{application, pageName, sessionId, statisticsConfig}, null, changeQuickRedirect, true, "8acd933ef1e0dbf9de57f32cd3508785", new Class[]{Application.class, String.class, String.class, com.meituan.android.common.statistics.Interface.AppStatisticsConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, pageName, sessionId, statisticsConfig}, null, changeQuickRedirect, true, "8acd933ef1e0dbf9de57f32cd3508785", new Class[]{Application.class, String.class, String.class, com.meituan.android.common.statistics.Interface.AppStatisticsConfig.class}, Void.TYPE);
        } else {
            init(application, pageName, sessionId, statisticsConfig, new HttpNetworkHandler());
        }
    }

    /**
     * Keeps the caller's network handler and passes a null config.
     */
    public static void init(Application application, String pageName, String sessionId, AbsNetworkHandler networkHandler) {
        if (PatchProxy.isSupport(new Object[]{application, pageName, sessionId, networkHandler}, null, changeQuickRedirect, true, "dbd3f53d0c10837a6057ec0527aec1a6", new Class[]{Application.class, String.class, String.class, AbsNetworkHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, pageName, sessionId, networkHandler}, null, changeQuickRedirect, true, "dbd3f53d0c10837a6057ec0527aec1a6", new Class[]{Application.class, String.class, String.class, AbsNetworkHandler.class}, Void.TYPE);
        } else {
            init(application, pageName, sessionId, (com.meituan.android.common.statistics.Interface.AppStatisticsConfig) null, networkHandler);
        }
    }

    public static void init(Application application, String pageName, String sessionId, com.meituan.android.common.statistics.Interface.AppStatisticsConfig statisticsConfig, AbsNetworkHandler networkHandler) {
        if (PatchProxy.isSupport(new Object[]{application, pageName, sessionId, statisticsConfig, networkHandler}, null, changeQuickRedirect, true, "acaaa9a1d02d8cd5ef54605307913ee6", new Class[]{Application.class, String.class, String.class, com.meituan.android.common.statistics.Interface.AppStatisticsConfig.class, AbsNetworkHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, pageName, sessionId, statisticsConfig, networkHandler}, null, changeQuickRedirect, true, "acaaa9a1d02d8cd5ef54605307913ee6", new Class[]{Application.class, String.class, String.class, com.meituan.android.common.statistics.Interface.AppStatisticsConfig.class, AbsNetworkHandler.class}, Void.TYPE);
        } else {
            // The facade is initialized before it is given the pageName tag and the sessionId;
            // every init call registers another StatisticsLifecycleCallbacks object on the
            // Application.
            StatisticsFacade.init(application, statisticsConfig, networkHandler);
            StatisticsFacade.setTag(pageName);
            StatisticsFacade.setSessionId(sessionId);
            application.registerActivityLifecycleCallbacks(new StatisticsLifecycleCallbacks());
        }
    }

    /**
     * Caches bi under cid without sending anything; a null bi is stored as well, after which
     * sendMgeEvent for that cid attaches no info.
     */
    public static void setEventInfo(String cid, BusinessInfo bi) {
        if (PatchProxy.isSupport(new Object[]{cid, bi}, null, changeQuickRedirect, true, "b50d9ffe757658fcf1533af893e23434", new Class[]{String.class, BusinessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, bi}, null, changeQuickRedirect, true, "b50d9ffe757658fcf1533af893e23434", new Class[]{String.class, BusinessInfo.class}, Void.TYPE);
        } else {
            eventInfos.put(cid, bi);
        }
    }

    /**
     * Sends an MPT event for cid with the info last cached for it; with nothing cached the info is
     * null, so sendEventWithInfo sends without business info and leaves the cache unchanged.
     */
    public static void sendCachedEvent(@NonNull String cid) {
        if (PatchProxy.isSupport(new Object[]{cid}, null, changeQuickRedirect, true, "0102590770cb37f10c9a937fde427882", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid}, null, changeQuickRedirect, true, "0102590770cb37f10c9a937fde427882", new Class[]{String.class}, Void.TYPE);
        } else {
            sendEventWithInfo(cid, eventInfos.get(cid));
        }
    }

    public static void sendEventWithInfo(@NonNull String cid, BusinessInfo bi) {
        if (PatchProxy.isSupport(new Object[]{cid, bi}, null, changeQuickRedirect, true, "aa96368251bef8cd27c78fe5c7784171", new Class[]{String.class, BusinessInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, bi}, null, changeQuickRedirect, true, "aa96368251bef8cd27c78fe5c7784171", new Class[]{String.class, BusinessInfo.class}, Void.TYPE);
        } else {
            // Builds an MPT event for cid and stamps it with the server time.
            StatisticsEvent event = new StatisticsEvent();
            event.eventName = EventName.MPT;
            event.cid = cid;
            // A non-null bi replaces the cached info so later MGE events for this cid carry it; a
            // null bi neither clears the cache nor pulls the cached value in.
            if (bi != null) {
                eventInfos.put(cid, bi);
                event.businessInfo = bi;
            }

            event.n = 0;
            event.time = DateUtils.currentServerTimeMillis();
            dispatchEvent(event);
        }
    }

    public static void sendMgeEvent(@NonNull String cid, @NonNull String bid, @NonNull String val_cid) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, val_cid}, null, changeQuickRedirect, true, "f70327848e32a0e997553c42ea6e9673", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, val_cid}, null, changeQuickRedirect, true, "f70327848e32a0e997553c42ea6e9673", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Delegates with a null valLab, so the event has no extra labels.
            sendMgeEvent(cid, bid, val_cid, null);
        }
    }

    /**
     * Info is looked up by cid. That is the same key
     * sendEventWithInfo and sendEvent store under.
     */
    public static void sendMgeEvent(@NonNull String cid, @NonNull String bid, @NonNull String val_cid, HashMap<String, Object> valLab) {
        if (PatchProxy.isSupport(new Object[]{cid, bid, val_cid, valLab}, null, changeQuickRedirect, true, "0c0a041e995d22be0d217a883266f3a0", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, bid, val_cid, valLab}, null, changeQuickRedirect, true, "0c0a041e995d22be0d217a883266f3a0", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else {
            // val_cid becomes the event's action and bid its bid; the cached info for cid is
            // attached when one exists.
            StatisticsEvent event = new StatisticsEvent();
            event.eventName = EventName.MGE;
            event.cid = cid;
            event.bid = bid;
            event.action = val_cid;
            BusinessInfo info = eventInfos.get(cid);
            if (info != null) {
                event.businessInfo = info;
            }

            // valLab is attached only when it has entries; a null or empty map is left off.
            if (!CollectionUtils.isEmpty(valLab)) {
                event.valLab = valLab;
            }

            event.time = DateUtils.currentServerTimeMillis();
            dispatchEvent(event);
        }
    }

    public static void sendOrderEvent(@NonNull String cid, @NonNull String orderId) {
        if (PatchProxy.isSupport(new Object[]{cid, orderId}, null, changeQuickRedirect, true, "444581764b91bbd21cc1fd06086c35c7", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, orderId}, null, changeQuickRedirect, true, "444581764b91bbd21cc1fd06086c35c7", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Delegates with a null valLab, so the labels hold only order_id.
            sendOrderEvent(cid, orderId, (HashMap)null);
        }
    }

    public static void sendOrderEvent(@NonNull String cid, @NonNull String orderId, HashMap<String, Object> valLab) {
        if (PatchProxy.isSupport(new Object[]{cid, orderId, valLab}, null, changeQuickRedirect, true, "e4e2ca9dd47dd5e225b822f33badb84a", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, orderId, valLab}, null, changeQuickRedirect, true, "e4e2ca9dd47dd5e225b822f33badb84a", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE);
        } else {
            // Unlike the MGE path, the cid argument goes into the event's bid field, cid stays
            // unset, action is always click, no time is stamped and no cached info is looked up.
            StatisticsEvent event = new StatisticsEvent();
            event.eventName = EventName.ORDER;
            event.bid = cid;
            event.action = "click";
            event.valLab = valLab;
            // A null or empty map is replaced by a new one, but a non-empty caller map is used
            // directly, so {"dish": 3} ends up as {"dish": 3, "order_id": orderId} in the caller's
            // own HashMap.
            if (CollectionUtils.isEmpty(event.valLab)) {
                event.valLab = new HashMap();
            }

            event.valLab.put("order_id", orderId);
            dispatchEvent(event);
        }
    }

    public static void sendPayEvent(@NonNull String cid, @NonNull String orderId) {
        if (PatchProxy.isSupport(new Object[]{cid, orderId}, null, changeQuickRedirect, true, "3b5c19a4da850805917a01a9fd1b792c", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, orderId}, null, changeQuickRedirect, true, "3b5c19a4da850805917a01a9fd1b792c", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            sendPayEvent(cid, orderId, (HashMap) null);
        }
    }

    public static void sendPayEvent(@NonNull String cid, @NonNull String orderId, HashMap<String, Object> valLab) {
        if (PatchProxy.isSupport(new Object[]{cid, orderId, valLab}, null, changeQuickRedirect, true, "8da11b2df70c7ec56af43dbca38af290", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, orderId, valLab}, null, changeQuickRedirect, true, "8da11b2df70c7ec56af43dbca38af290", new Class[]{String.class, String.class, HashMap.class}, Void.TYPE);
        } else {
            // Same shape as sendOrderEvent, but with EventName.PAY and HIGH level.
            StatisticsEvent event = new StatisticsEvent();
            event.eventName = EventName.PAY;
            event.bid = cid;
            event.action = "click";
            event.valLab = valLab;
            if (CollectionUtils.isEmpty(event.valLab)) {
                event.valLab = new HashMap();
            }

            event.valLab.put("order_id", orderId);
            // The level is set before dispatchEvent, which can still raise it to IMMEDIATE in test
            // debug mode.
            event.level = EventLevel.HIGH;
            dispatchEvent(event);
        }
    }

    public static void startTiming(@NonNull String mgeCid) {
        if (PatchProxy.isSupport(new Object[]{mgeCid}, null, changeQuickRedirect, true, "dd022cbedd7c7b6f6c716ef7ec0f1e12", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mgeCid}, null, changeQuickRedirect, true, "dd022cbedd7c7b6f6c716ef7ec0f1e12", new Class[]{String.class}, Void.TYPE);
        } else {
            // A second call before endTiming overwrites the earlier start for the same mgeCid.
            startTimes.put(mgeCid, DateUtils.currentServerTimeMillis());
        }
    }

    public static void endTiming(@NonNull String cid, @NonNull String mgeCid, @NonNull String mgeVal) {
        if (PatchProxy.isSupport(new Object[]{cid, mgeCid, mgeVal}, null, changeQuickRedirect, true, "dff07f4ee1a4744fb83043d0a3ff4dee", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, mgeCid, mgeVal}, null, changeQuickRedirect, true, "dff07f4ee1a4744fb83043d0a3ff4dee", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Delegates with a null valLab, so the duration is the only label sent.
            endTiming(cid, mgeCid, mgeVal, null);
        }
    }

    public static void endTiming(@NonNull String cid, @NonNull String mgeCid, @NonNull String mgeVal, HashMap<String, Object> valLab) {
        if (PatchProxy.isSupport(new Object[]{cid, mgeCid, mgeVal, valLab}, null, changeQuickRedirect, true, "9ec156d9680c4c9edd48c1795c6ce4e1", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cid, mgeCid, mgeVal, valLab}, null, changeQuickRedirect, true, "9ec156d9680c4c9edd48c1795c6ce4e1", new Class[]{String.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else {
            // Without a matching startTiming nothing is sent; the entry is removed before sending,
            // so a repeated endTiming for the same mgeCid is ignored.
            Long startTime = startTimes.get(mgeCid);
            if (startTime != null) {
                startTimes.remove(mgeCid);
                // Elapsed server time in milliseconds: a start of 10000 and a current time of
                // 12500 give 2500, stored under event_duration.
                Long duration = DateUtils.currentServerTimeMillis() - startTime;
                // As in the order methods, a non-empty caller map receives the duration itself.
                if (CollectionUtils.isEmpty(valLab)) {
                    valLab = new HashMap();
                }

                valLab.put("event_duration", duration);
                // mgeCid becomes the MGE event's bid and mgeVal its action, and the cached info
                // for cid is attached there.
                sendMgeEvent(cid, mgeCid, mgeVal, valLab);
            }
        }
    }

    /**
     * Caches the event's info under its cid field before sending, the same way sendEventWithInfo
     * does.
     */
    public static void sendEvent(@NonNull StatisticsEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "db763aeb7e97ba61906729bd7bad58de", new Class[]{StatisticsEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "db763aeb7e97ba61906729bd7bad58de", new Class[]{StatisticsEvent.class}, Void.TYPE);
        } else {
            if (event.businessInfo != null) {
                eventInfos.put(event.cid, event.businessInfo);
            }
            // A caller-built event goes out with the fields it already has; no time or level is
            // set here.
            dispatchEvent(event);
        }
    }

    /**
     * Every event built in this class passes through here, so the debug override and the scene
     * stamping apply to all of them.
     */
    private static void dispatchEvent(@NonNull StatisticsEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "001a31a5303fd17ca45b3a335376b943", new Class[]{StatisticsEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "001a31a5303fd17ca45b3a335376b943", new Class[]{StatisticsEvent.class}, Void.TYPE);
        } else {
            StringBuilder builder;
            // Requires both a test environment and the toggled flag; the event is then forced to
            // IMMEDIATE, overriding PAY's HIGH, and a toast shows the action followed by whichever
            // of cid, bid and val_lab are non-empty.
            if (TestEnvironment.isTestEnabled() && debugEnabled) {
                event.level = EventLevel.IMMEDIATE;
                builder = new StringBuilder("【dubug】上报埋点事件" + event.action);
                if (!StringUtil.isEmpty((CharSequence) event.cid)) {
                    builder.append("cid=").append(event.cid);
                }

                if (!StringUtil.isEmpty((CharSequence) event.bid)) {
                    builder.append("\nbid=").append(event.bid);
                }

                if (!CollectionUtils.isEmpty(event.valLab)) {
                    builder.append("\nval_lab=").append(event.valLab.toString());
                }

                ToastUtils.showToast(builder.toString());
            }

            // With sceneId 7, the event gets sceneId "7" on a new BusinessInfo if it has none;
            // otherwise its existing info is changed in place, which also changes the object
            // cached in eventInfos when it came from there.
            if (sceneId != 0) {
                if (event.businessInfo == null) {
                    BusinessInfo info = new BusinessInfo();
                    info.sceneId = String.valueOf(sceneId);
                    event.businessInfo = info;
                } else {
                    event.businessInfo.sceneId = String.valueOf(sceneId);
                }
            }
            StatisticsFacade.getCurrentChannelInfo().writeEvent(event);
        }
    }

    public static void toggleDebugMode() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a887e71a2dd6c5bb9563179ddecd972e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a887e71a2dd6c5bb9563179ddecd972e", new Class[0], Void.TYPE);
        } else {
            // In test builds, debug mode flips after more than four calls that each follow the previous one within a second
            if (TestEnvironment.isTestEnabled()) {
                long now = DateUtils.currentServerTimeMillis();
                // A gap of a second or more does not reset the count, so fast calls from separate
                // bursts add up.
                if (now - lastEventTime < 1000L) {
                    ++rapidClickCount;
                }
                // Moves on every call, fast or slow, so each gap is measured from the call just
                // before.
                lastEventTime = now;
                // The fifth counted call flips the flag and clears the count, so toggling back
                // takes five more counted calls.
                if (rapidClickCount > 4) {
                    rapidClickCount = 0;
                    debugEnabled = !debugEnabled;
                    if (debugEnabled) {
                        ToastUtils.showToast("【dubug】您已开启调试模式，可以查看上报埋点");
                    } else {
                        ToastUtils.showToast("【dubug】您已关闭调试模式");
                    }
                }
            }

        }
    }

    public static synchronized void setSceneId(int sceneId) {
        if (PatchProxy.isSupport(new Object[]{sceneId}, null, changeQuickRedirect, true, "0d0d500744abd2977f8052b6170a4816", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sceneId}, null, changeQuickRedirect, true, "0d0d500744abd2977f8052b6170a4816", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Setting 0 stops the stamping; any value stays in effect for all later events until
            // changed.
            StatisticsUtil.sceneId = sceneId;
        }
    }

    /**
     * Kept only in source by RetentionPolicy.SOURCE and declaring no elements, so it is absent
     * from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {

    }
}
