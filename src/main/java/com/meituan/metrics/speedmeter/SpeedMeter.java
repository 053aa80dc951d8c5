/*
 * Times an app startup, a page or a custom task. A meter is created with a start time, recordSplit
 * stores named elapsed times since that start, and finish reports one "total" event plus one event
 * per split to the metrics cache, at most once. Whether anything is reported depends on the remote
 * config switch for the meter type. cancel, or a negative elapsed time, marks the meter finished,
 * so later splits and finish do nothing.
 */
package com.meituan.metrics.speedmeter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfig;
import com.meituan.metrics.speedmeter.MeterType.MeterTypeDef;
import com.meituan.metrics.util.TimeUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpeedMeter {

    /**
     * Maps each split name to its elapsed time since startTime; recording the same name again
     * overwrites the earlier value.
     */
    private final Map<String, Long> segments = new ConcurrentHashMap<>(10);
    @MeterTypeDef
    private final int type;
    private final long startTime;
    private final String taskId;

    private boolean finished;

    /**
     * Holds the duration of the most recently accepted split, not a sum, and is reported as
     * "total".
     */
    private long totalDuration;

    SpeedMeter(@MeterTypeDef int type, String taskId, long startTime) {
        this.type = type;
        this.startTime = startTime;
        this.taskId = taskId;
        // app startup类型的meterTaskId可以为null。
        if (type != MeterType.TYPE_APP_STARTUP && TextUtils.isEmpty(taskId)) {
            throw new IllegalArgumentException("meterTaskId不能为空，页面和自定义测速必须指定名称");
        }
    }

    private SpeedMeter(@MeterTypeDef int type, String taskId) {
        this(type, taskId, TimeUtil.now());
    }

    public static SpeedMeter forAppStartup() {
        // Startup meters measure from the app startup time supplied by TimeUtil rather than from
        // the moment of creation.
        return new SpeedMeter(MeterType.TYPE_APP_STARTUP, null, TimeUtil.getAppStartupTime());
    }

    public static SpeedMeter forCustom(String tag) {
        return new SpeedMeter(MeterType.TYPE_CUSTOM, tag);
    }

    public static SpeedMeter forActivity(Activity activity) {
        return forObject(activity);
    }

    public static SpeedMeter forFragment(android.support.v4.app.Fragment fragment) {
        return forObject(fragment);
    }

    public static SpeedMeter forFragment(android.app.Fragment v8Fragment) {
        return forObject(v8Fragment);
    }

    public static SpeedMeter forPage(String pageTag) {
        return new SpeedMeter(MeterType.TYPE_PAGE, pageTag);
    }

    private static SpeedMeter forObject(Object object) {
        return forPage(object.getClass().getName());
    }

    /**
     * 自定义起始时间
     *
     * @param startTime startTime
     * @return SpeedMeter
     */
    public static SpeedMeter forCustom(String tag, long startTime) {
        return new SpeedMeter(MeterType.TYPE_CUSTOM, tag, startTime);
    }

    public static SpeedMeter forActivity(Activity activity, long startTime) {
        return new SpeedMeter(MeterType.TYPE_PAGE, activity.getClass().getName(), startTime);
    }

    public SpeedMeter recordSplit(String name) {
        // A non-positive startTime turns recording off, as does a finished or cancelled meter.
        if (!finished && startTime > 0) {
            addSplit(name, TimeUtil.now() - startTime);
        }
        return this;
    }

    public SpeedMeter recordSplitWithin(String name, long threshold) {
        if (!finished && startTime > 0) {
            long duration = TimeUtil.now() - startTime;
            // Splits at or above the threshold are skipped silently: with a threshold of 5000, a
            // duration of 6000 records nothing.
            if (duration < threshold) {
                addSplit(name, duration);
            }
        }
        return this;
    }

    private void addSplit(String name, long duration) {
        if (duration < 0) { // 时间差小于零，说明工具类使用存在错误。
            cancel();
        } else {
            segments.put(name, duration);
            // Because splits are taken in time order, the latest split is also the longest elapsed
            // time.
            totalDuration = duration;
        }
    }

    public void cancel() {
        finished = true;
    }

    public void finish() {
        if (finished) {
            return;
        }
        // Set before the config check, so a second finish returns at once even when the first one
        // reported nothing.
        finished = true;
        // 获取数据上报的远程配置
        final MetricsRemoteConfig config = MetricsConfigManager.getInstance().getRemoteConfig();
        if (config == null) {
            return;
        }

        final boolean isEnabled;
        if (type == MeterType.TYPE_PAGE) {
            isEnabled = config.isLoadPageEnable();
        } else if (type == MeterType.TYPE_CUSTOM) {
            isEnabled = config.isLoadCustom();
        } else {
            // For TYPE_APP_STARTUP the startup timer switch decides.
            isEnabled = type != MeterType.TYPE_APP_STARTUP || config.isAppStartupTimerEnabled();
        }

        if (!isEnabled || startTime <= 0) {
            return;
        }
        final MetricsCache cache = MetricsCache.getInstance();
        // With no splits recorded, the total is 0.
        cache.enqueue(new SpeedMeterEvent("total", totalDuration, type, taskId));
        for (String name : segments.keySet()) {
            long duration = segments.get(name);
            cache.enqueue(new SpeedMeterEvent(name, duration, type, taskId));
        }
    }
}
