/*
 * Static entry point to the statistics SDK. Most methods forward directly to the StatisticsManager
 * or PageInfoManager singletons, so the real behaviour lives there. Every init variant ends in
 * init, which stores the application context; startMonitor and setNetworkLogLevel do nothing until
 * that context is set. Page lookups by name either fall back to the current page (the ...OrCurrent
 * methods) or return an empty string (getPageNameFor). The private constructor stops anyone from
 * creating an instance.
 */
package com.meituan.android.common.statistics;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.statistics.Interface.LXViewDotter;
import com.meituan.android.common.statistics.Interface.StatisticsConfig;
import com.meituan.android.common.statistics.cat.CatMonitor;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;
import com.meituan.android.common.statistics.session.SessionUtil;
import com.meituan.android.common.statistics.strategy.StatisticsStrategy;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.StatisticsManager;
import com.meituan.android.common.unionid.AbsNetworkHandler;
import com.meituan.android.common.unionid.HttpNetworkHandler;
import com.meituan.android.common.unionid.IUnionIdCallback;
import com.meituan.android.common.unionid.oneid.OneIdHandler;

import java.util.Map;

import org.json.JSONObject;

public class StatisticsFacade {

    /**
     * Stores the application context rather than the context passed in, so keeping it in a static
     * field does not hold on to an Activity; it stays null until init runs.
     */
    private static Context appContext;

    private StatisticsFacade() {

    }


    /**
     * Initiate the SDK with the given config and network handler
     */
    @Deprecated
    public static void init(Context context, StatisticsConfig config, AbsNetworkHandler handler) {
        // context must not be null: getApplicationContext is called on it before the manager is
        // reached, so a null context throws NullPointerException here.
        appContext = context.getApplicationContext();
        StatisticsManager.getInstance().init(context, config, handler);
        // Only when debug logging is enabled for this context does it write one fixed string to
        // the debug log.
        if (com.meituan.android.common.statistics.utils.DebugLog.isEnabled(context)) {
            com.meituan.android.common.statistics.utils.DebugLog.log(0, 0,
                    "4.23.0");
        }

    }

    @Deprecated
    public static void initWithDefaultHandler(Context context, StatisticsConfig config) {
        // Creates a new HttpNetworkHandler on every call and passes it on with the given config.
        init(context, config, new HttpNetworkHandler());
    }

    /**
     * Initiate the SDK with customized networkhandler
     *
     * @param context context
     * @param handler send handler
     */
    @Deprecated
    public static void initWithHandler(Context context, AbsNetworkHandler handler) {
        // Passes a null config; StatisticsManager.init decides what a missing config means.
        init(context, null, handler);
    }

    /**
     * Initiate with common default settings
     */
    @Deprecated
    public static void initDefault(Context context) {
        init(context, null, new HttpNetworkHandler());
    }

    /**
     * Initiate with common default settings
     */
    public static void initLegacy(Context context) {
        // Chain: initLegacy calls initDefault, which calls init with a null config and a new
        // HttpNetworkHandler, so the call site does not touch a deprecated method.
        initDefault(context);
    }

    public static void initLegacyWithConfig(Context context, StatisticsConfig config) {
        // Chain: initWithDefaultHandler, then init with this config and a new HttpNetworkHandler.
        initWithDefaultHandler(context, config);
    }

    public static void recordKeyValue(String key, String value) {
        StatisticsManager.getInstance().recordKeyValue(key, value);
    }

    public static void recordMap(Map<String, String> map) {
        StatisticsManager.getInstance().recordMap(map);
    }


    public static void setTag(String pageName) {
        StatisticsManager.getInstance().setTag(pageName);

    }

    public static void flush() {
        StatisticsManager.getInstance().flush();

    }

    public static com.meituan.android.common.statistics.channel.ChannelInfo getChannelInfo(String pageName) {
        com.meituan.android.common.statistics.channel.ChannelManager
                info = StatisticsManager
                .getInstance().getChannelManager();
        // A missing channel manager gives null rather than an exception; callers must check for
        // null.
        if (info == null) return null;
        return info.getChannelInfo(pageName);
    }

    public static com.meituan.android.common.statistics.channel.ChannelInfo getCurrentChannelInfo() {
        com.meituan.android.common.statistics.channel.ChannelManager
                info = StatisticsManager
                .getInstance().getChannelManager();
        if (info == null) return null;
        // Looks up channel info by the current session id, not by a page name.
        return info.getChannelInfo(getSessionId());
    }

    public static String getSessionId() {
        return StatisticsManager.getInstance().getSessionId();
    }

    public static void setSessionId(String sessionId) {
        StatisticsManager.getInstance().setSessionId(sessionId);
    }


    public static void recordPair(@NonNull String key, String value) {
        StatisticsManager.getInstance().recordPair(key, value);
    }

    @Deprecated
    public static void trackActivityResume(Activity activity) {
        // Forwards to onActivityCreate with a null Bundle, not to onActivityResume.
        StatisticsManager.getInstance().onActivityCreate(activity, null);

    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        StatisticsManager.getInstance().onActivityCreate(activity, savedInstanceState);
    }

    public static void onActivityStart(Activity activity) {
        StatisticsManager.getInstance().onActivityStart(activity);
    }

    /**
     * Stop events are not passed on to the manager.
     */
    public static void onActivityStop(Activity activity) {

    }

    public static void onActivitySaveState(Activity activity, Bundle savedInstanceState) {
        StatisticsManager.getInstance().onActivitySaveState(activity, savedInstanceState);
    }

    public static void onActivityPause(Activity activity) {
        StatisticsManager.getInstance().onActivityPause(activity);
    }

    public static void onActivityResume(Activity activity) {
        StatisticsManager.getInstance().onActivityResume(activity);
    }

    public static void onActivityDestroy(Activity activity) {
        StatisticsManager.getInstance().onActivityDestroy(activity);
    }

    /**
     * Being synchronized on the StatisticsFacade class means endPage and startPage calls from
     * different threads run one at a time.
     */
    public static synchronized void endPage(String pageName) {
        StatisticsManager.getInstance().endPage(pageName);

    }

    public static synchronized void startPage(String pageName) {
        StatisticsManager.getInstance().startPage(pageName);

    }

    public static String getUuid() {
        return StatisticsManager.getInstance().getUuid();
    }

    public static void registerUnionIdCallback(IUnionIdCallback callback) {
        StatisticsManager.getInstance().registerUnionIdCallback(callback);
    }

    /**
     * 数据上报可用状态
     */
    public static boolean isEnabled() {
        return StatisticsManager.getInstance().isEnabled();
    }

    /**
     * 数据SDK策略
     */
    public static void setStrategy(StatisticsStrategy strategy) {
        // param valid
        if (strategy == null) return;

        StatisticsManager.getInstance().setStrategy(strategy);
    }

    /**
     * 获取当前页面名字
     */
    @Deprecated
    public static String getCurrentPageName() {
        com.meituan.android.common.statistics.pageinfo.PageInfo
                info = PageInfoManager
                .getInstance().getCurrentPageInfo();

        // Returns an empty string, not null, when there is no current page.
        return info == null ? "" : info.getPageName();
    }

    public static String getPageNameOrCurrent(@NonNull String pageName) {
        String name;
        // TextUtils.isEmpty treats null as empty, so a null or empty name goes straight to the
        // current page. An unknown name also falls back to it; for example, a name that
        // PageInfoManager does not know returns the current page's name, or an empty string if
        // there is no current page.
        if (TextUtils.isEmpty(pageName)) {
            name = getCurrentPageName();
        } else {
            com.meituan.android.common.statistics.pageinfo.PageInfo
                    info = PageInfoManager
                    .getInstance()
                    .getPageInfo(pageName);
            name = info == null ? getCurrentPageName() : info.getPageName();
        }
        return name;
    }

    public static String getPageNameFor(@NonNull String pageName) {
        String name;
        if (TextUtils.isEmpty(pageName)) {
            // Unlike getPageNameOrCurrent, there is no fallback here: empty input or an unknown
            // name both give an empty string.
            name = "";
        } else {
            com.meituan.android.common.statistics.pageinfo.PageInfo
                    info = PageInfoManager
                    .getInstance()
                    .getPageInfo(pageName);
            name = info == null ? "" : info.getPageName();
        }
        return name;
    }

    /**
     * 获取当前页面title
     */
    @Deprecated
    public static String getPageTitle() {
        com.meituan.android.common.statistics.pageinfo.PageInfo
                info = PageInfoManager
                .getInstance().getCurrentPageInfo();
        // Returns an empty string when there is no current page.
        return info == null ? "" : info.getPageTitle();
    }

    public static String getPageTitleOrCurrent(@NonNull String pageName) {
        String title;
        if (TextUtils.isEmpty(pageName)) {
            // Same fallback order as getPageNameOrCurrent: an empty name or an unknown name both
            // lead to the current page's title.
            title = getPageTitle();
        } else {
            com.meituan.android.common.statistics.pageinfo.PageInfo
                    info = PageInfoManager
                    .getInstance()
                    .getPageInfo(pageName);
            title = info == null ? getPageTitle() : info.getPageTitle();
        }
        return title;
    }

    /**
     * 获取当前页面url
     */
    @Deprecated
    public static String getPageUrl() {
        com.meituan.android.common.statistics.pageinfo.PageInfo
                info = PageInfoManager.getInstance().getCurrentPageInfo();
        // Returns an empty string, never null, when no current page exists.
        return info == null ? "" : info.getPageUrl();
    }

    public static String getPageUrlOrCurrent(@NonNull String pageName) {
        String url;
        if (TextUtils.isEmpty(pageName)) {
            // An empty name, or a name with no page info, falls back to the current page's URL.
            url = getPageUrl();
        } else {
            com.meituan.android.common.statistics.pageinfo.PageInfo
                    info = PageInfoManager
                    .getInstance().getPageInfo(pageName);
            url = info == null ? getPageUrl() : info.getPageUrl();
        }
        return url;
    }

    /**
     * 获取当前页面referer
     */
    @Deprecated
    public static String getPageReferrer() {
        com.meituan.android.common.statistics.pageinfo.PageInfo
                info = PageInfoManager.getInstance().getCurrentPageInfo();
        // Returns an empty string when there is no current page.
        return info == null ? "" : info.getPageReferrer();
    }

    public static String getPageReferrerOrCurrent(@NonNull String pageName) {
        String referrer;
        if (TextUtils.isEmpty(pageName)) {
            // An empty name, or a name with no page info, falls back to the current page's
            // referrer.
            referrer = getPageReferrer();
        } else {
            com.meituan.android.common.statistics.pageinfo.PageInfo
                    info = PageInfoManager
                    .getInstance().getPageInfo(pageName);
            referrer = info == null ? getPageReferrer() : info.getPageReferrer();
        }
        return referrer;
    }

    @Deprecated
    public static void setPageCid(String pageCid) {
        // Ignored when pageCid is null or empty; otherwise pageCid is stored under a fixed
        // placeholder page name.
        if (!TextUtils.isEmpty(pageCid)) {
            PageInfoManager.getInstance().setPageName("unknown_string_0123456", pageCid);
        }
    }

    @Deprecated
    public static void setPageName(String pageName, @NonNull String pageCid) {
        // Unlike setPageCid, there is no empty check here; both values go straight to
        // PageInfoManager.
        PageInfoManager.getInstance().setPageName(pageName, pageCid);
    }


    public static void setAttribute(String key, String value) {
        StatisticsManager.getInstance().setAttribute(key, value);
    }

    public static void pauseSession() {
        StatisticsManager.getInstance().pauseSession();
    }

    public static void addGroup(@NonNull String group) {
        StatisticsManager.getInstance().addGroup(group);
    }

    public static void resumeSession() {
        StatisticsManager.getInstance().resumeSession();
    }

    public static void setPageTag(@NonNull String tag) {
        StatisticsManager.getInstance().setPageTag(tag);
    }

    public static boolean isReportEnabled() {
        return StatisticsManager.getInstance().isReportEnabled();
    }

    public static boolean hasTag(@NonNull String tag) {
        return StatisticsManager.getInstance().hasTag(tag);
    }

    public static String getAttribute(String key) {
        return StatisticsManager.getInstance().getAttribute(key);
    }

    public static JSONObject enrichJson(final JSONObject jsonObject) {
        return StatisticsManager.getInstance().enrichJson(jsonObject);
    }


    public static void flushEvents() {
        StatisticsManager.getInstance().flushEvents();
    }

    public static void handleDeepLink(Uri data) {
        StatisticsManager.getInstance().handleDeepLink(data);
    }

    public static void clearCache() {
        StatisticsManager.getInstance().clearCache();
    }

    public static void enableLog() {
        LogUtil.setLogEnabled(true);
    }

    public static void disableLog() {
        LogUtil.setLogEnabled(false);
    }

    public static void removeTag(@NonNull String tag) {
        StatisticsManager.getInstance().removeTag(tag);
    }

    public static void getSessionKey(@NonNull String tag) {
        StatisticsManager.getInstance().getSessionKey(tag);
    }

    public static void removeGroup(@NonNull String tag) {
        StatisticsManager.getInstance().removeGroup(tag);
    }

    public static void addFilter(@NonNull String tag) {
        StatisticsManager.getInstance().addFilter(tag);
    }

    public static boolean hasFilter(@NonNull String tag) {
        return StatisticsManager.getInstance().hasFilter(tag);
    }

    public static boolean hasGroup(@NonNull String tag) {
        return StatisticsManager.getInstance().hasGroup(tag);
    }

    public static void addTagWithGroup(@NonNull String tag) {
        // Calls removeTag and then getSessionKey on the same tag, in that order; this method
        // returns nothing from either call.
        removeTag(tag);
        getSessionKey(tag);
    }

    public static void removeTagWithFilter(@NonNull String tag) {
        // Calls removeGroup and then addFilter on the same tag, in that order.
        removeGroup(tag);
        addFilter(tag);
    }

    /**
     * 记录Page事件
     *
     * @param event    String事件内容
     * @param pv       事件数值
     */
    public static void recordPageAction(@NonNull String pageName, String event, String pv) {
        // Stores event and pv as one parameter on the named page's info.
        PageInfoManager.getInstance().addPageParam(pageName, event, pv);
    }

    /**
     * 记录Page事件
     *
     * @param map      Map<String, Object>包含事件内容、数值等数据
     */
    @Deprecated
    public static void recordPageData(@NonNull String pageName, Map<String, Object> map) {
        PageInfoManager.getInstance().addPageParams(pageName, map);
    }

    public static void recordPageMap(@NonNull String pageName, Map<String, Object> data) {
        // Goes to the same addPageParams as the deprecated recordPageData above.
        PageInfoManager.getInstance().addPageParams(pageName, data);
    }

    /**
     * Takes both arguments and does nothing with them.
     */
    public static void noopCallback(@NonNull String event, @NonNull String type) {
    }

    public static void setPageCacheSize(int pageCacheSize) {
        // Passes the size through without checking it; how zero or negative values are handled is
        // up to setMaxPages.
        PageInfoManager.getInstance().setMaxPages(pageCacheSize);
    }

    public static String getSessionKeyValue() {
        return SessionUtil.getSessionKeyValue();
    }

    public static DesCipher getCipher(){
        return StatisticsManager.getInstance().getCipher();
    }

    public static void startMonitor(int startStatus) {
        // Before init has set appContext, monitoring is not started and startStatus is dropped.
        if(appContext != null){
            CatMonitor.getInstance().startMonitor(appContext,startStatus);
            // Both monitors receive the same application context and status value.
            OneIdHandler.initMonitor(appContext,startStatus);
        }
    }

    /**
     * @param eventView    触发事件的控件
     * @param lxEventName  事件类型
     */
    public static void bindViewEvent(@NonNull View eventView, LXViewDotter.LXEventName lxEventName){
        // Calls getInstance and ignores the returned instance before calling the static
        // bindViewEvent.
        StatisticsManager.getInstance();
        StatisticsManager.bindViewEvent(eventView, lxEventName);
    }

    public static void setNetworkLogLevel(int level){
        // Level changes are ignored until init has stored appContext.
        if(appContext != null){
            com.dianping.networklog.NetworkLogger.setLevel(appContext,level);
        }
    }
}
