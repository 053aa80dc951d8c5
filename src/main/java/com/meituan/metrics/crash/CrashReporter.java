package com.meituan.metrics.crash;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.EnvironmentInfo;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;
import com.meituan.metrics.util.Logger;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.snare.CrashHandler;
import com.meituan.snare.CrashReport;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.Reporter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 数据采集与上传
 */
public class CrashReporter {
    private static final String TAG = "CrashStatistics";
    private Context context;
    private CrashHandler exceptionHandler;

    public CrashReporter(Context context) {
        this.context = context;
    }

    public boolean start() {
        // 使用Snare 抓捕崩溃信息
        CrashHandler.Builder builder = new CrashHandler.Builder(context, new Reporter() {
            @Override
            public void report(CrashReport crashReport) {
                // Passing Snare's crash id keeps the guid equal to Snare's own id. The null
                // activity makes the name fall back to ActivityLifecycleMonitor.currentActivityName.
                reportWithId(crashReport.getStackTrace(), MetricsManager.getCore(), null, crashReport.getGuid(), true, false);
            }
        });
        builder.setTag("metrics");
        // The upload strategy is read from MetricsManager's config once, when the handler is
        // built.
        builder.setStrategy(MetricsManager.getInstance().getConfig().getStrategy());
        exceptionHandler = builder.build();
        //注册崩溃捕捉
        ExceptionHandlerManager.register(exceptionHandler);
        return true;
    }

    public boolean stop() {
        //反注册崩溃捕捉
        ExceptionHandlerManager.unregister(exceptionHandler);
        return true;
    }

    public CrashHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public void report(String log, EnvironmentInfo info, String currentActivity, boolean throwableOrError, boolean needUpload) {
        // Passing a null crashId makes reportWithId generate a random UUID guid.
        reportWithId(log, info, currentActivity, null, throwableOrError, needUpload);
    }

    /**
     * Does nothing when info is null. An empty crashId gets a random UUID as guid, and a null user
     * id becomes an empty string. An empty currentActivity falls back to
     * ActivityLifecycleMonitor.currentActivityName, always after the lifecycle log.
     */
    public void reportWithId(String log, EnvironmentInfo info, String currentActivity, String crashId, boolean throwableOrError, boolean needUpload) {
        if (info != null) {
            CrashInfo crashInfo = new CrashInfo();
            crashInfo.setTime(TimeUtil.getCurrentTime());
            crashInfo.setLog(log);
            crashInfo.setGuid(TextUtils.isEmpty(crashId) ? UUID.randomUUID().toString() : crashId);
            crashInfo.setCrashVersion(info.getAppVersion());
            crashInfo.setUserId(info.getUserId() == null ? "" : info.getUserId());
            // The lifecycle log text and the activity name are concatenated with no separator
            // added here.
            crashInfo.setActivityName(ActivityLifecycleMonitor.getLogs() + (TextUtils.isEmpty(currentActivity) ? ActivityLifecycleMonitor.currentActivityName : currentActivity));

            // 将ApkHash放入常规标签dynamicOption中
            String option = info.getApkHash();
            JSONObject dynamicOption = info.getDynamicOption();
            // The apkHash key is added to the object returned by getDynamicOption, and that whole
            // object is then serialized into the option field.
            if (!TextUtils.isEmpty(option)) {
                try {
                    // Any failure while adding the hash is swallowed, so the report still goes out
                    // without it.
                    dynamicOption.put("apkHash", option);
                } catch (Throwable ignored) {
                }
            }
            crashInfo.setOption(dynamicOption.toString());
            crashInfo.setCityId(info.getCityId());
            crashInfo.setNet(info.getNetType());
            crashInfo.setSdkVersion(info.sdkVersion);
            crashInfo.setOs(info.getOsVersion());
            // Every record is logged before the branch, whether it is uploaded or cached.
            Logger.info(TAG, crashInfo.toString());
            //立即上报崩溃日志，或放入缓存
            if (needUpload) {
                // 立即上报
                uploadCrash(crashInfo);
            } else {
                // 写入缓存，稍后上报
                MetricsCache.getInstance().save(crashInfo, throwableOrError);
            }
        }
    }

    private void uploadCrash(CrashInfo crashInfo) {
        if (crashInfo != null) {
            // The core is read again here instead of reusing the info passed to reportWithId; the
            // channel set on the builder comes from this fresh read.
            EnvironmentInfo environmentInfo = MetricsManager.getCore();
            if (environmentInfo != null) {
                // The crash log text is the log body and the record time is its timestamp. User
                // id, SDK version and OS are set on CrashInfo but are not among the tags sent.
                Log.Builder builder = new Log.Builder(crashInfo.getLog());
                builder.type("catchexception")
                        .timestamp(crashInfo.getTime())
                        .reportType("fe_perf_report");
                Map<String, Object> val = new HashMap<>();
                val.put("guid", crashInfo.getGuid());
                val.put("c_activity_name", crashInfo.getActivityName());
                val.put("crashVersion", crashInfo.getCrashVersion());
                val.put("ch", crashInfo.getChannel());
                val.put("cityid", crashInfo.getCityId());
                val.put("net", crashInfo.getNet());
                val.put("option", crashInfo.getOption());
                builder.channel(environmentInfo.getChannel());
                builder.tags(val);
                BabelFacade.logDebug(builder.build());
            }
        }
    }
}
