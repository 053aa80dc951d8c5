/*
 * Entry point for a performance-monitoring SDK, made entirely of static methods. The init methods
 * check that they run on the main thread and that the application and token are present. They then
 * keep the application context, the environment and a weakly held interceptor in volatile statics,
 * register the activity trackers, and start each collector that a PerformanceConfig bitmask
 * enables. The initialized flag blocks a repeat init, while a null appContext both opens the
 * startup block and makes most record methods return silently. shutdown stops the collectors, then
 * crash and ANR monitoring, then releases the singletons and clears the statics so init can run
 * again.
 */
package com.meituan.android.common.performance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.performance.cache.CacheManager;
import com.meituan.android.common.performance.common.CommonContext;
import com.meituan.android.common.performance.net.ReportApiRetrofit;
import com.meituan.android.common.performance.serialize.DataCollector;
import com.meituan.android.common.performance.serialize.DefaultEnvironment;
import com.meituan.android.common.performance.serialize.NamedDatabase;
import com.meituan.android.common.performance.statistics.LoadingTime.LoadingTimeCalculator;
import com.meituan.android.common.performance.statistics.LoadingTime.LoadingTimeManager;
import com.meituan.android.common.performance.statistics.LoadingTime.LoadingTimeTracker;
import com.meituan.android.common.performance.statistics.anr.AnrManager;
import com.meituan.android.common.performance.statistics.cpu.CpuManager;
import com.meituan.android.common.performance.statistics.crash.CrashMonitor;
import com.meituan.android.common.performance.statistics.customize.CustomizeManager;
import com.meituan.android.common.performance.statistics.fps.FpsManager;
import com.meituan.android.common.performance.statistics.memory.MemoryStatisticsManager;
import com.meituan.android.common.performance.statistics.traffic.TrafficStatisticsManager;
import com.meituan.metrics.sys.SystemMonitor;
import com.meituan.android.common.performance.utils.ActivityNameTracker;
import com.meituan.android.common.performance.utils.ActivityTracker;
import com.meituan.android.common.performance.report.ReporterHolder;
import com.meituan.android.common.performance.utils.HttpUtils;
import com.meituan.android.common.performance.utils.Logger;
import com.meituan.snare.SnareInterceptor;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PerformanceManager {

    public static final int DEFAULT_INTERVAL = 30; // default interval

    public static final int RETRY_LIMIT = 3;

    public static final String TAG = "PerformanceManager";

    /**
     * Holds the application context rather than the Activity passed in. It is set only inside an
     * init startup block and cleared only by releaseResources. Record methods and stopAll treat
     * null here as "not running".
     */
    private static volatile Context appContext;

    /**
     * Written from the main thread during init and cleared on shutdown. Being volatile lets
     * getEnvironment on another thread see the latest value.
     */
    private static volatile DefaultEnvironment environment;

    public static DefaultEnvironment getEnvironment() {
        return environment;
    }

    private static volatile WeakReference<SnareInterceptor> snareRef;

    /**
     * Returns null when snareRef was never set, when it wraps null (initWithEnvironment passes a
     * null snare), or when the interceptor has been garbage-collected. The weak reference keeps
     * the SDK from holding the interceptor alive.
     */
    public static SnareInterceptor getSnare() {
        return snareRef == null ? null : snareRef.get();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Set to true by either init only after all of its argument checks pass, and set back to false
     * by stopAll. Only init and recordCrashWithType read it.
     */
    private static volatile boolean initialized;

    /**
     * Sdk init.
     *
     * @param application : application
     * @param token       : token
     * @deprecated {{@link #initWithEnvironment(Application, DefaultEnvironment)} }
     */
    @Deprecated
    public static void initWithToken(Application application, String token, String appKey) {
        // Passing a null config makes initWithConfig use createDefault, so every flagged collector
        // starts.
        initWithConfig(application, token, appKey, null);
    }

    /**
     * Sdk init.
     *
     * @param application : application
     * @param token       : token
     * @param config      : performance feature config
     * @deprecated {{@link #initWithConfig(Application, DefaultEnvironment, SnareInterceptor, PerformanceConfig)} }
     */
    @Deprecated
    public static void initWithConfig(Application application, String token, String appKey, PerformanceConfig config) {
        // 现阶段仍然使用单例， 所以init 只能使用一次
        if (initialized) {
            // A second call returns without comparing its arguments to the first, so a different
            // token or config is ignored.
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("need main thread");
        }
        if (application == null) {
            throw new IllegalStateException("application is empty");
        }

        if (TextUtils.isEmpty(token)) {
            throw new IllegalStateException("token is empty");
        }
        // This is set before the appContext check. If stopAll ran without releaseResources,
        // appContext is still set, so this call only flips the flag back to true and starts
        // nothing.
        initialized = true;
        if (appContext == null) {
            // On this path the environment is always replaced. snareRef, the report call factory
            // and the host-url page name are never set here, unlike in the environment-based
            // initWithConfig.
            environment = new NamedDatabase(application, "", "", appKey, token);
            if (config == null) {
                config = PerformanceConfig.createDefault();
            }
            // 初始化获取context
            appContext = application.getApplicationContext();
            DataCollector.getInstance();
            // Each tracker is given the application before register is called, and both init paths
            // keep this order.
            ActivityTracker.getInstance().setApplication(application);
            ActivityTracker.getInstance().register();
            ActivityNameTracker.getInstance().setApplication(application);
            ActivityNameTracker.getInstance().register();
            if (config.isFpsEnabled()) {
                FpsManager.getInstance().start();
            }
            if (config.isPageLoadingEnabled()) {
                LoadingTimeTracker.getInstance().init();
            }
            if (config.isColdLoadingEnabled()) {
                LoadingTimeManager.getInstance().start();
            }
            if (config.isCrashEnabled()) {
                CrashMonitor.getInstance().init();
                CrashMonitor.getInstance().start();
            }
            if (config.isMemoryEnabled()) {
                MemoryStatisticsManager.getInstance().init();
                MemoryStatisticsManager.getInstance().start();
            }
            if (config.isCpuEnabled()) {
                CpuManager.getInstance().init();
                CpuManager.getInstance().start();
            }
            if (config.isTrafficEnabled()) {
                TrafficStatisticsManager.getInstance().start();
            }
            if (config.isAnrEnabled()) {
                AnrManager.getInstance().init();
                AnrManager.getInstance().start();
            }
            // Because this starts whatever the config says, recordCustomEvent still passes its
            // isStarted check even with a createEmpty config.
            CustomizeManager.getInstance().start(); // always start customize manager.
            // 初始化CommonContext
            CommonContext.init(environment);
            SystemMonitor.getInstance().start(application);

        }   // if context not null
    }


    /**
     * Sdk init.
     *
     * @param application : application
     * @param env         : environment
     */
    public static void initWithEnvironment(Application application, DefaultEnvironment env) {
        // This throws before delegating. initWithConfig sets initialized only after its own checks,
        // so a null env does not mark the SDK as initialized.
        if (env == null) {
            throw new IllegalStateException("environment null");
        }
        // Both snare and config are null here. The default config therefore applies, and snareRef
        // ends up wrapping null.
        initWithConfig(application, env, null, null);
    }


    /**
     * Sdk init.
     *
     * @param application : application
     * @param env         : environment
     * @param config      : performance feature config
     */
    public static void initWithConfig(Application application,
                                      DefaultEnvironment env,
                                      SnareInterceptor snare,
                                      PerformanceConfig config) {
        // 现阶段仍然使用单例, 所以init 只能使用一次
        if (initialized) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("need main thread");
        }
        if (application == null) {
            throw new IllegalStateException("application is empty");
        }
        if (env == null) {
            throw new IllegalStateException("environment is null");
        }

        // The token is read from env, and a null or empty value is rejected before any static
        // state changes.
        if (TextUtils.isEmpty(env.getToken())) {
            throw new IllegalStateException("token is empty");
        }
        initialized = true;
        if (appContext == null) {
            if (config == null) {
                config = PerformanceConfig.createDefault();
            }
            // environment and snareRef are assigned only when unset. releaseResources() clears
            // environment and snareRef, so a re-init after shutdown stores the new ones.
            if (environment == null) {
                environment = env;
            }
            if (snareRef == null) {
                snareRef = new WeakReference<>(snare);
            }
            // 初始化获取`context`
            appContext = application.getApplicationContext();
            DataCollector.getInstance();
            // This reads the stored environment, which the guard above guarantees is non-null. The
            // call factory and host url are applied before any tracker or collector starts.
            ReportApiRetrofit.setCallFactory(environment.getCallFactory());
            //设置 hostUrl
            LoadingTimeCalculator.setPageName(environment.getHostUrl());
            // Trackers register before the collectors below start.
            ActivityTracker.getInstance().setApplication(application);
            ActivityTracker.getInstance().register();
            ActivityNameTracker.getInstance().setApplication(application);
            ActivityNameTracker.getInstance().register();
            // Each flag starts only its own collector. With createDefault all eight flagged blocks
            // run; with createEmpty none do, and only the customize manager and system monitor
            // start.
            if (config.isFpsEnabled()) {
                FpsManager.getInstance().start();
            }
            if (config.isPageLoadingEnabled()) {
                LoadingTimeTracker.getInstance().init();
            }
            if (config.isColdLoadingEnabled()) {
                LoadingTimeManager.getInstance().start();
            }
            // Crash, memory, CPU and ANR are initialised and then started. FPS, traffic and cold
            // loading are only started, and page loading is only initialised.
            if (config.isCrashEnabled()) {
                CrashMonitor.getInstance().init();
                CrashMonitor.getInstance().start();
            }
            if (config.isMemoryEnabled()) {
                MemoryStatisticsManager.getInstance().init();
                MemoryStatisticsManager.getInstance().start();
            }
            if (config.isCpuEnabled()) {
                CpuManager.getInstance().init();
                CpuManager.getInstance().start();
            }
            if (config.isTrafficEnabled()) {
                TrafficStatisticsManager.getInstance().start();
            }
            if (config.isAnrEnabled()) {
                AnrManager.getInstance().init();
                AnrManager.getInstance().start();
            }
            CustomizeManager.getInstance().start(); // always start customize manager.
            // 初始化`CommonContext`
            CommonContext.init(env);
            // The system monitor starts last and does not depend on the config.
            SystemMonitor.getInstance().start(application);
        }
        //if context not null
    }

    /**
     * sdk关闭接口
     */
    public static void shutdown() {
        //首先停止相关的数据采集和统计
        stopAll();
        //其次停止Crash监控
        stopCrashAndAnr();
        //其他资源清理
        releaseResources();
    }

    /**
     * 停止耗电的数据采集和统计工作
     */
    public static void stopAll() {
        // Clearing the flag first means recordCrashWithType drops reports from this point on, even
        // though crash monitoring keeps running until shutdown's next step releases it.
        initialized = false;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("need main thread");
        }
        // This returns before init has run or after shutdown. shutdown still goes on to release
        // crash, ANR and the remaining resources after this returns.
        if (appContext == null) {
            return;
        }
        // All collectors are torn down here whichever config flags started them. Some use a static
        // destroy or reset, and others use release on their instance.
        LoadingTimeTracker.destroy();
        LoadingTimeManager.destroy();
        FpsManager.reset();
        CustomizeManager.reset();
        // 内存停止
        MemoryStatisticsManager.getInstance().release();
        CpuManager.getInstance().release();
        //流量停止
        TrafficStatisticsManager.getInstance().release();
        // The data collector is released after every collector above.
        DataCollector.getInstance().release();

    }

    /**
     * 停止Crash统计工作
     */
    private static void stopCrashAndAnr() {
        // This runs even when stopAll returned early, because shutdown calls it unconditionally
        // after stopAll.
        CrashMonitor.getInstance().release();
        AnrManager.getInstance().release();
    }

    /**
     * 清理各类资源
     */
    private static void releaseResources() {
        // Each tracker is unregistered from the application before its singleton instance is
        // released.
        ActivityTracker.getInstance().unregister();
        ReporterHolder.reset();
        ActivityTracker.releaseInstance();
        ActivityNameTracker.getInstance().unregister();
        ActivityNameTracker.releaseInstance();
        CommonContext.release();
        CacheManager.release();
        ReportApiRetrofit.reset();
        LoadingTimeCalculator.reset();

        // The statics are cleared last. A null appContext turns the record methods into no-ops and
        // lets a later init run its full startup block again, storing the new environment and
        // snare.
        environment = null;
        snareRef = null;
        appContext = null;
    }

    /**
     * Using these methods to add the launch time collection.
     */
    public static void recordLaunchStart() {
        // This passes wall-clock milliseconds to the calculator and has no context check, so it
        // also works before init. recordLaunchEnd sends its timestamp the same way.
        LoadingTimeCalculator.beginSegment(System.currentTimeMillis());
    }

    public static void recordLaunchEnd() {
        LoadingTimeCalculator.endSegment(System.currentTimeMillis());
    }

    /**
     * This is also to mark end of app launchEnd time
     */
    public static void endLoadingTime() {
        // The stop happens only after init and only when the cold-loading manager reports that it
        // has started. init starts that manager only when the cold-loading flag is set.
        if (getContext() != null && LoadingTimeManager.getInstance().isStarted()) {
            LoadingTimeManager.getInstance().stop();
        }
    }

    /**
     * 启动一个activity的检测
     * {@link PerformanceManager#startPageLoadByName(String)}
     * @param activity activity
     */
    public static void startPageLoad(Activity activity) {
        if (activity != null) {
            // A null activity is ignored. The page key is the simple class name, so activities
            // with the same simple name in different packages share one key.
            startPageLoadByName(activity.getClass().getSimpleName());
        }
    }

    /**
     * 启动一个页面统计工作
     *
     * @param pageName page name
     * @deprecated {{@link #startPageLoad(Activity)}}
     */
    @Deprecated
    public static void startPageLoadByName(String pageName) {
        // Returns silently before init and after shutdown. The same guard appears in every
        // name-based page method below.
        if (getContext() == null) {
            return;
        }
        // 如果未开启页面加载, 则无显示统计
        if (LoadingTimeTracker.getInstance().isEnabled()) {
            LoadingTimeTracker.getInstance().startPage(pageName);
        }

    }

    /**
     * 标记页面结束
     * @param activity activity
     */
    public static void endPageLoad(Activity activity) {
        if (activity != null) {
            // The simple-class-name key must match the one used by startPageLoad for the tracker
            // to pair the start and end of a page.
            endPageLoadByName(activity.getClass().getSimpleName());
        }
    }

    /**
     * 标记页面结束
     * @param page page name
     * @deprecated {{@link #endPageLoad(Activity)}
     */
    @Deprecated
    public static void endPageLoadByName(String page) {
        // 如果未开启页面加载, 则无显示统计
        if (getContext() == null) {
            return;
        }
        if (LoadingTimeTracker.getInstance().isEnabled()) {
            // Rendering is marked through the tracker's async method rather than the synchronous
            // startPage-style call.
            LoadingTimeTracker.getInstance().markRenderedAsync(page);
        }

    }

    /**
     * 记录一个activity事件
     * @param activity activity
     */
    public static void recordActivityEvent(Activity activity) {
        if (activity != null) {
            recordPageEvent(activity.getClass().getSimpleName());
        }
    }

    /**
     * 记录一个页面事件
     * @param page page name
     * @deprecated {{@link #recordActivityEvent(Activity)}
     */
    @Deprecated
    public static void recordPageEvent(String page) {
        // After this guard the traffic snapshot is taken whether or not the traffic flag was
        // enabled at init. Only the loading-time step checks whether the tracker is enabled.
        if (getContext() == null) {
            return;
        }
        // 现在统计页面拍照，下载了多少图片流量
        TrafficStatisticsManager.getInstance().snapshotPage(page);
        // 页面加载的性能数据
        if (LoadingTimeTracker.getInstance().isEnabled()) {
            LoadingTimeTracker.getInstance().markInteraction(page);
        }

    }

    /**
     * 记录页面的一些事件
     */
    public static void recordPageLoad(Activity page, String tag) {

        if (page != null) {
            // A null activity is ignored. The tag is passed on with the activity's simple class
            // name.
            recordPageLoad(page.getClass().getSimpleName(), tag);
        }

    }

    /**
     * 记录页面的一些事件
     *
     * @deprecated use {{@link #recordPageLoad(Activity, String)}}
     */
    @Deprecated
    public static void recordPageLoad(String page, String tag) {
        // This method takes the same traffic snapshot as recordPageEvent, but it attaches the tag
        // to the page instead of marking an interaction.
        if (getContext() == null) {
            return;
        }
        // 现在统计页面拍照，下载了多少图片流量
        TrafficStatisticsManager.getInstance().snapshotPage(page);

        // 页面加载的性能数据
        if (LoadingTimeTracker.getInstance().isEnabled()) {
            LoadingTimeTracker.getInstance().addPageTag(page, tag);
        }

    }

    /**
     * 关闭页面统计
     */
    public static void finishPageLoadForActivity(Activity activity) {

        if (activity != null) {
            finishPageLoad(activity.getClass().getSimpleName());
        }

    }

    /**
     * 关闭页面统计
     *
     * @deprecated use {{@link #finishPageLoadForActivity(Activity)}}
     */
    @Deprecated
    public static void finishPageLoad(String page) {

        if (getContext() == null) {
            return;
        }
        if (LoadingTimeTracker.getInstance().isEnabled()) {
            // Finishing uses the same page-name key as start and end. A page started under another
            // name is not matched.
            LoadingTimeTracker.getInstance().finishPage(page);
        }

    }

    /**
     * @deprecated 该方法不再生效
     */
    @Deprecated
    public static void ignoreEvent(String page) {

    }

    /**
     * @deprecated 该方法不再生效
     */
    @Deprecated
    public static void ignoreCount(String page, int count) {

    }

    /**
     * @deprecated 该方法不再生效
     */
    @Deprecated
    public static void ignoreLabel(String event) {

    }

    public static void recordCustomEvent(String eventName, Map<String, Object> tagsMap, Map<String, Object> valuesMap) {
        // Two conditions must hold: init must have run, and the customize manager must be started.
        // The maps are passed unchanged to record.
        if (getContext() == null) {
            return;
        }
        if (CustomizeManager.getInstance().isStarted()) {
            CustomizeManager.getInstance().record(eventName, tagsMap, valuesMap);
        }
    }


    /**
     * 统计当前内存使用情况
     */
    public long getMemoryUsage() {
        // Unlike the rest of the class this is an instance method, so a caller needs a
        // PerformanceManager object. It queries the memory singleton without any context check.
        return MemoryStatisticsManager.getInstance().getUsedMemory();
    }

    /**
     * 统计当前cpu使用情况
     */
    public double getCpuUsage() {
        // This is also an instance method, and it reads from the CPU singleton without checking
        // whether init ran.
        return CpuManager.getInstance().getCpuUsage();
    }

    /**
     * @deprecated 该方法不再生效
     */
    @Deprecated
    public static void ignoreMark(String network) {

    }

    /**
     * @deprecated 该方法不再生效
     */
    @Deprecated
    public static void ignoreTag(String tag) {

    }

    /**
     * @deprecated 该方法不再生效
     */
    @Deprecated
    public static void ignoreKey(String key) {

    }


    /**
     * 增加大图片下载流量统计
     */
    public static void recordTraffic(String activityName, int fileSize, String url) {
        // There is no context or initialized check, so a call before init or after shutdown still
        // reaches the traffic manager.
        TrafficStatisticsManager.getInstance().recordLargePicture(activityName, fileSize, url);
    }

    /**
     * 上报一个catch到的Exception,以普通错误方式上报
     */
    public static void recordCrash(Throwable assertThrowable, String source, boolean upload) {
        // Type 1 is used as the fixed error level for the common case.
        recordCrashWithType(assertThrowable, 1, source, upload);
    }

    /**
     * 上报一个catch到的Exception,以type的错误等级上报
     */
    public static void recordCrashWithType(Throwable assertThrowable, int type, String source, boolean upload) {
        // This is gated on initialized rather than appContext. After stopAll the report is
        // dropped, although appContext and the crash monitor remain until shutdown finishes.
        if (!initialized) {
            return;
        }
        CrashMonitor.getInstance().reportCrash(assertThrowable, type, source, upload);

    }

    /**
     * enable debug
     */
    public static void enableDebug() {
        // Logging and the HTTP utilities are switched together, and disableDebug turns both off
        // again.
        Logger.setEnabled(true);
        HttpUtils.setEnabled(true);
    }

    /**
     * disable debug
     */
    public static void disableDebug() {
        Logger.setEnabled(false);
        HttpUtils.setEnabled(false);
    }

    /**
     * The constructor is private, so instances come only from createDefault or createEmpty. Each
     * enable and disable method changes the mask in place and returns this for chaining, for
     * example createEmpty().enableCpu().enableAnr().
     */
    public static final class PerformanceConfig {
        /**
         * Each flag is a distinct power of two, so the bits never overlap and bit 0 is unused.
         */
        private static final int FLAG_NONE = 0X00000000;
        private static final int FLAG_CPU = 0X00000002;
        private static final int FLAG_MEMORY = 0X00000004;
        private static final int FLAG_CRASH = 0X00000008;
        private static final int FLAG_PAGE_LOADING = 0X00000010;
        private static final int FLAG_FPS = 0X00000020;
        private static final int FLAG_TRAFFIC = 0X00000040;
        private static final int FLAG_COLD_LOADING = 0X00000080;
        private static final int FLAG_ANR = 0X00000100;
        /**
         * This equals the OR of the eight flags: 0x2+0x4+0x8+0x10+0x20+0x40+0x80+0x100 = 0x1fe.
         */
        private static final int FLAG_ALL = 0X000001fe;

        /**
         * One bit per collector. For example, createEmpty().enableCpu().enableAnr() leaves 0x102
         * here.
         */
        private int flags;

        public static PerformanceConfig createDefault() {
            return new PerformanceConfig(FLAG_ALL);
        }

        public static PerformanceConfig createEmpty() {
            return new PerformanceConfig(FLAG_NONE);
        }

        private PerformanceConfig(int f) {
            flags = f;
        }

        public PerformanceConfig enableCpu() {
            // OR sets only this bit and leaves the others as they are, so calling it twice has the
            // same effect as calling it once.
            flags = flags | FLAG_CPU;
            return this;
        }

        public PerformanceConfig disableCpu() {
            // AND with the complement clears only this bit, for example 0x1fe & ~0x2 = 0x1fc,
            // which leaves every other collector enabled.
            flags = flags & ~FLAG_CPU;
            return this;
        }

        /**
         * This is private, yet the outer class's init can call it because nested members share
         * access. With flags 0x102, 0x102 & 0x2 = 0x2, which is non-zero, so CPU counts as
         * enabled.
         */
        private boolean isCpuEnabled() {
            return (flags & FLAG_CPU) != FLAG_NONE;
        }

        public PerformanceConfig enableMemory() {
            flags = flags | FLAG_MEMORY;
            return this;
        }

        public PerformanceConfig disableMemory() {
            flags = flags & ~FLAG_MEMORY;
            return this;
        }

        /**
         * With createEmpty and no enableMemory, 0x0 & 0x4 = 0, so init skips the memory collector.
         */
        private boolean isMemoryEnabled() {
            return (flags & FLAG_MEMORY) != FLAG_NONE;
        }

        public PerformanceConfig enableCrash() {
            flags = flags | FLAG_CRASH;
            return this;
        }

        public PerformanceConfig disableCrash() {
            flags = flags & ~FLAG_CRASH;
            return this;
        }

        private boolean isCrashEnabled() {
            return (flags & FLAG_CRASH) != FLAG_NONE;
        }

        public PerformanceConfig enablePageLoading() {
            flags = flags | FLAG_PAGE_LOADING;
            return this;
        }

        public PerformanceConfig disablePageLoading() {
            flags = flags & ~FLAG_PAGE_LOADING;
            return this;
        }

        /**
         * Page loading only causes LoadingTimeTracker.init in init. The page methods still check
         * the tracker's own isEnabled.
         */
        private boolean isPageLoadingEnabled() {
            return (flags & FLAG_PAGE_LOADING) != FLAG_NONE;
        }

        public PerformanceConfig enableColdLoading() {
            flags = flags | FLAG_COLD_LOADING;
            return this;
        }

        public PerformanceConfig disableColdLoading() {
            flags = flags & ~FLAG_COLD_LOADING;
            return this;
        }

        private boolean isColdLoadingEnabled() {
            // This bit controls whether the cold-loading manager starts, which endLoadingTime
            // later needs before it will stop.
            return (flags & FLAG_COLD_LOADING) != FLAG_NONE;
        }

        public PerformanceConfig enableFps() {
            flags = flags | FLAG_FPS;
            return this;
        }

        public PerformanceConfig disableFps() {
            flags = flags & ~FLAG_FPS;
            return this;
        }

        private boolean isFpsEnabled() {
            return (flags & FLAG_FPS) != FLAG_NONE;
        }

        public PerformanceConfig enableTraffic() {
            flags = flags | FLAG_TRAFFIC;
            return this;
        }

        public PerformanceConfig disableTraffic() {
            flags = flags & ~FLAG_TRAFFIC;
            return this;
        }

        private boolean isTrafficEnabled() {
            // Clearing this bit does not stop recordPageEvent or recordPageLoad from calling
            // snapshotPage, because those methods do not check the flag.
            return (flags & FLAG_TRAFFIC) != FLAG_NONE;
        }

        public PerformanceConfig enableAnr() {
            flags = flags | FLAG_ANR;
            return this;
        }

        public PerformanceConfig disableAnr() {
            flags = flags & ~FLAG_ANR;
            return this;
        }

        private boolean isAnrEnabled() {
            // With flags 0x102, 0x102 & 0x100 = 0x100, which is non-zero, so init initialises and
            // starts the ANR manager.
            return (flags & FLAG_ANR) != FLAG_NONE;
        }
    }
}
