/*
 * Public entry point for app metrics, held as one lazily built singleton. init binds it once to
 * the application context and a config, then starts the cache and crash monitoring. On a pool
 * thread it then runs traffic cleanup, applies the remote config to the monitors, and starts
 * periodic reporting. Most other methods forward to the startup speed meter, sampler, traffic
 * processor, interceptor chain or crash manager, and return this for chaining. The static core and
 * debug flag are shared by all callers.
 */
package com.meituan.metrics;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.metrics.anr.AnrMonitor;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.config.ConfigProvider;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfig;
import com.meituan.metrics.crash.CrashManager;
import com.meituan.metrics.interceptor.EventInterceptor;
import com.meituan.metrics.laggy.LagReporter;
import com.meituan.metrics.net.report.MetricsReporter;
import com.meituan.metrics.sampler.SamplerDefaults;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.metrics.traffic.TrafficCallback;
import com.meituan.metrics.traffic.TrafficProcessor;
import com.meituan.metrics.traffic.image.BigImageTracker;
import com.meituan.metrics.util.Logger;
import com.meituan.snare.DefaultStrategy;
import com.meituan.snare.SnareInterceptor;

/**
 * 暴露给用户使用的入口类
 */
public class MetricsManager {
    private static final String TAG = "Metrics";

    /**
     * Static, so setDebug on the instance sets it for everyone; applyRemoteConfig reads it to
     * decide whether to log the applied config.
     */
    public static boolean debug = false;

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MetricsManager instance;

    /**
     * Set by init and null until init has run.
     */
    private static EnvironmentInfo core;

    /**
     * Set by init; getConfig fills in a default if it is still null.
     */
    private ConfigProvider config;

    private Context context;

    private final InterceptorChain interceptorChain = new InterceptorChain();

    /**
     * Built with the singleton. startMonitoring finishes it, while stopMonitoring or a remote
     * config with the startup timer off cancels it.
     */
    private final SpeedMeter speedMeter;

    private MetricsManager() {
        speedMeter = SpeedMeter.forAppStartup();
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two racing threads from both constructing.
     */
    public static MetricsManager getInstance() {
        if (instance == null) {
            synchronized (MetricsManager.class) {
                if (instance == null) {
                    instance = new MetricsManager();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public static EnvironmentInfo getCore() {
        return core;
    }

    public InterceptorChain getInterceptorChain() {
        return interceptorChain;
    }

    public MetricsManager init(Context context,@NonNull ConfigProvider config) {
        // A non-null context marks a finished init, so a second call only logs a warning and keeps
        // the first context and config.
        if (this.context != null) {
            Logger.w(TAG, "Metrics already initialized.");
        } else {
            // Keeps the application context, so the singleton never holds a shorter-lived context
            // such as an Activity passed in.
            Context appContext = context.getApplicationContext();
            this.context = appContext;
            BabelFacade.init(appContext);
            this.config = config;
            core = new EnvironmentInfo(appContext.getApplicationContext(), config);
            //缓存
            MetricsCache.getInstance().init(appContext);
            //异常监控
            CrashManager.getInstance().init(appContext);

            // should happen in background
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs off the caller's thread in this order, so remote-config monitors and
                    // reporting may not have started when init returns.
                    TrafficProcessor.getInstance().scheduleCleanup();
                    applyRemoteConfig();
                    MetricsReporter.getInstance().startPeriodicReport();//上报数据
                }
            });
        }
        return this;
    }

    //根据 MetricsRemoteConfig（远程配置的监控条目）
    private void applyRemoteConfig() {
        //获取远程配置的指标配置
        MetricsRemoteConfig config = MetricsConfigManager.getInstance().getRemoteConfig();
        // With no remote config, no monitor is started, and the startup speed meter keeps running.
        if (config != null) {
            if (config.isLagEnable()) {
                LagReporter.getInstance().start(config.lagThreshold, config.maxReportCallstackTimes);
            }
            // Both conditions are needed: enabled with a threshold of 0 adds no tracker.
            if (config.isBigImageEnable()&& config.bigImageThreshold > 0) {//超大图
                TrafficProcessor.getInstance().addListener(new BigImageTracker(config.bigImageThreshold));
            }
            // Cancelled only when disabled; otherwise the meter stays open for startMonitoring or
            // stopMonitoring.
            if (!config.isAppStartupTimerEnabled()) {//启动耗时
                speedMeter.cancel();
            }

            if (config.isAnrEnable()) {//检测ANR
                //监听ANR异常
                AnrMonitor.getInstance().init(context);
            }
            // initialize the sampler
            SamplerDefaults.getInstance().applyConfig(config);

            if (debug)
                Logger.d(TAG, "initialized with " + config.toString());
        }
    }

    public MetricsManager setDebug(boolean debug) {
        // Writes the static field through the instance.
        this.debug = debug;
        return this;
    }

    //监听
    public MetricsManager addInterceptor(TrafficCallback callback) {
        // Goes to the shared TrafficProcessor listeners, not to interceptorChain.
        TrafficProcessor.getInstance().addListener(callback);
        return this;
    }
    //监听
    public MetricsManager addInterceptor(EventInterceptor interceptor) {
        // A null interceptor is ignored and the chain is left as it was.
        if (interceptor != null) {
            interceptorChain.addInterceptor(interceptor);
        }
        return this;
    }

    public ConfigProvider getConfig() {
        // Default with empty app key, channel and device id, cached in the field; a later init
        // replaces it. getStrategy returns a new DefaultStrategy on each call.
        if (config == null) {
            config = new ConfigProvider() {
                @Override
                public String getAppKey() {
                    return "";
                }

                @Override
                public String getChannel() {
                    return "";
                }

                @Override
                public String getDeviceId() {
                    return "";
                }

                @Override
                public SnareInterceptor getStrategy() {
                    return new DefaultStrategy();
                }
            };
        }
        return config;
    }

    public void endSpeedMeter(SpeedMeter speedMeter) {
        // Finishes the meter passed in, not the startup meter field.
        speedMeter.finish();
    }

    public MetricsManager startMonitoring() {
        // Finishes the startup meter, closing its measurement.
        if (this.speedMeter != null)
            this.speedMeter.finish();
        return this;
    }

    public MetricsManager startTimer(String node) {
        if (this.speedMeter != null)
            this.speedMeter.recordSplit(node);
        return this;
    }

    public MetricsManager stopTimer(String node, long timeInMillis) {
        if (this.speedMeter != null)
            this.speedMeter.recordSplitWithin(node, timeInMillis);
        return this;
    }

    public MetricsManager stopMonitoring() {
        if (this.speedMeter != null)
            this.speedMeter.cancel();
        return this;
    }

    public MetricsManager addSampleTag(String tag) {
        // Tags are held by the shared sampler defaults.
        SamplerDefaults.getInstance().addTag(tag);
        return this;
    }

    public MetricsManager removeSampleTag(String tag) {
        SamplerDefaults.getInstance().removeTag(tag);
        return this;
    }

    public void onActivityStarted(Activity activity) {
        // These lifecycle calls are only forwarded; the app has to call them itself.
        SamplerDefaults.getInstance().onActivityStarted(activity);
    }

    public void onActivityPaused(Activity activity) {
        SamplerDefaults.getInstance().onActivityPaused(activity);
    }

    public void onActivityStopped(Activity activity) {
        SamplerDefaults.getInstance().onActivityStopped(activity);
    }

    public void enableSampling() {
        // Turns sampling on or off in the shared sampler defaults.
        SamplerDefaults.getInstance().setEnabled(true);
    }

    public void disableSampling() {
        SamplerDefaults.getInstance().setEnabled(false);
    }

    public static void reportCrash(Throwable error, int priority, String content, boolean files) {
        // Static, so it can be called without getInstance; passes all arguments to CrashManager
        // unchanged.
        CrashManager.getInstance().reportThrowable(error, priority, content, files);
    }

    public static void reportCrashWithTag(String op, int priority, String tag, boolean detached, boolean background) {
        // Reports an operation-tagged crash with the detached and background flags, through
        // CrashManager.
        CrashManager.getInstance().reportCrash(op, priority, tag, detached, background);
    }

}
