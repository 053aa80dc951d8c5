/*
 * Bridges uncaught crashes and manually reported traces into the statistics cache. init sets the
 * inherited cache to type "crash" and crash mode. start builds a CrashHandler whose reporter
 * routes each report back into recordCrash with the report's own guid, and stop unregisters that
 * same handler, so stop belongs after start. recordCrash copies environment values into a new
 * CrashEntity, adds it to the cache and then asks the cache to upload.
 */
package com.meituan.android.common.performance.statistics.crash;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.DefaultEnvironment;
import com.meituan.android.common.performance.statistics.BaseStatistics;
import com.meituan.android.common.performance.utils.ActivityTracker;
import com.meituan.android.common.performance.utils.Logger;
import com.meituan.snare.CrashHandler;
import com.meituan.snare.CrashReport;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.Reporter;

import java.util.UUID;

/**
 * Registers a snare CrashHandler for the process and turns each reported crash into a CrashEntity
 * that is committed through the cache.
 */
public class CrashStatistics extends BaseStatistics {

    private static final String TAG = "CrashStatistics";

    private CrashHandler handler;
    private Context context;

    public CrashStatistics(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        super.init();
        cache.setType("crash");
        cache.setCrashMode(true);
    }

    @Override
    public boolean start() {
        CrashHandler.Builder builder = new CrashHandler.Builder(context, new Reporter() {
            @Override
            public void report(CrashReport report) {
                // A null activity name makes recordCrash fall back to ActivityTracker's current
                // activity. The report's guid is kept, and isCustom false leaves reported false on
                // the entity.
                recordCrash(report.getStackTrace(), PerformanceManager.getEnvironment(), null, report.getGuid(), true, false);
            }
        });
        builder.setTag("performance");
        builder.setStrategy(PerformanceManager.getSnare());
        handler = builder.build();
        ExceptionHandlerManager.register(handler);
        return true;
    }

    @Override
    public boolean stop() {
        // Only the handler built by the most recent start is unregistered, so each start should be
        // paired with one stop.
        ExceptionHandlerManager.unregister(handler);
        return true;
    }

    public CrashHandler getHandler() {
        return handler;
    }

    public void recordCrash(String stackTrace, DefaultEnvironment env, String activityName, boolean flush, boolean isCustom) {
        // Delegates with a null guid, so the entity always gets a freshly generated random UUID.
        recordCrash(stackTrace, env, activityName, null, flush, isCustom);
    }

    public void recordCrash(String stackTrace, DefaultEnvironment env, String activityName, String guid, boolean flush,
            boolean isCustom) {
        // A null environment drops the crash entirely: nothing is built, cached or uploaded.
        if (env != null) {
            CrashEntity entity = new CrashEntity();
            // Whole seconds, truncated; for example 12,345 ms becomes 12.
            entity.setTimestamp(Long.valueOf(System.currentTimeMillis()).longValue() / 1000);
            entity.setLog(stackTrace);
            // TextUtils.isEmpty treats null and "" alike, so both get a random UUID.
            if (TextUtils.isEmpty(guid)) {
                entity.setGuid(UUID.randomUUID().toString());
            } else {
                entity.setGuid(guid);
            }
            entity.setCrashVersion(env.getAppVersion());
            entity.setExtra(env.getDeviceId() == null ? "" : env.getDeviceId());

            // The recent-activity history is followed directly by one name, with no separator
            // added here. That name is the caller's activityName when non-empty, otherwise
            // ActivityTracker.currentActivityName.
            StringBuilder builder = new StringBuilder();
            builder.append(ActivityTracker.getRecentActivities());
            if (TextUtils.isEmpty(activityName)) {
                builder.append(ActivityTracker.currentActivityName);
            } else {
                builder.append(activityName);
            }
            entity.setActivityName(builder.toString());
            entity.setOption(env.getChannel());
            entity.setReported(isCustom);
            entity.setSource(env.getAppKey());

            // Environment values land in fields with unrelated names: timeout goes into duration,
            // OS version into extraInfo, and network type into trace. Likewise app key goes into
            // source, channel into option, and device id (or "" when null) into extra.
            entity.setDuration(env.getTimeout());
            entity.setExtraInfo(env.getOsVersion());
            entity.setTrace(env.getNetworkType());
            Logger.debug(TAG, entity.toString());
            cache.add(entity);
            // The entity is always added to the cache. The flush argument decides only how
            // upload is asked to write it out.
            cache.upload(flush);
        }
    }
}
