package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.common.babel.IdProvider;

import java.util.List;
import java.util.Map;

/**
 * The log SDK's entry: debug and info logs go through the throttler to the cached upload, errors
 * are sent at once, verbose logs are kept in the local pickup file, batches are uploaded together.
 * Every call before init is dropped.
 */
public class LogCenter {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_ERROR = 3;
    /**
     * A log with this status is written to the local pickup file instead of being uploaded.
     */
    static final int STATUS_PICKUP = 2;

    private static volatile boolean initialized;
    static IdProvider idProvider;
    private static LogThrottler throttler;
    private static BatchThrottler batchThrottler;
    private static LogProcessor quickProcessor;
    private static LogProcessor fileProcessor;
    private static PickupManager pickupManager;

    public static void init(Context context) {
        init(context, null);
    }

    public static synchronized void init(Context context, IdProvider provider) {
        if (initialized || context == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        idProvider = provider;
        LogStore store = new LogStore(appContext);
        LogUploader uploader = new LogUploader(appContext, null);
        fileProcessor = new FileLogProcessor(appContext, store, uploader);
        quickProcessor = new QuickLogProcessor(appContext, store, uploader);
        throttler = new LogThrottler(appContext, fileProcessor);
        batchThrottler = new BatchThrottler(appContext, fileProcessor);
        pickupManager = new PickupManager(appContext, fileProcessor);
        fileProcessor.registerLifecycleCallbacks(appContext);
        initialized = true;
    }

    private static Log build(String tag, String msg, int level, Map<String, Object> context) {
        return new Log.Builder(msg).type(tag).level(level).tags(context).build();
    }

    public static void record(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        logDebug(build(tag, msg, LEVEL_DEBUG, null));
    }

    public static void logDebug(String tag, String msg, Map<String, Object> context) {
        logDebug(build(tag, msg, LEVEL_DEBUG, context));
    }

    public static void logInfo(String tag, String msg) {
        logInfo(build(tag, msg, LEVEL_INFO, null));
    }

    public static void logInfo(String tag, String msg, Map<String, Object> context) {
        logInfo(build(tag, msg, LEVEL_INFO, context));
    }

    public static void logDebug(Log log) {
        if (initialized && log != null) {
            throttler.addLog(log);
        }
    }

    public static void logInfo(Log log) {
        logDebug(log);
    }

    public static void uploadLogs(List<Log> logs) {
        if (initialized && logs != null && !logs.isEmpty()) {
            batchThrottler.addBatch(logs);
        }
    }

    /**
     * Sent at once on the log worker; kept for the cached upload when sending fails.
     */
    public static void logError(final Log log) {
        if (initialized && log != null) {
            LogProcessor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    quickProcessor.processLog(log);
                }
            });
        }
    }

    public static void logError(String tag, String msg, Map<String, Object> context) {
        logError(build(tag, msg, LEVEL_ERROR, context));
    }

    public static void logError(String tag, String jsonMsg) {
        logError(build(tag, jsonMsg, LEVEL_ERROR, null));
    }

    public static void logVerbose(Log log) {
        if (initialized && log != null) {
            log.status = STATUS_PICKUP;
            throttler.addLog(log);
        }
    }

    /**
     * Uploads every stored log now, on the log worker.
     */
    public static void startUpload() {
        if (initialized) {
            LogProcessor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    fileProcessor.reportCachedLogs();
                }
            });
        }
    }

    /**
     * Moves the pending logs into the store, on the log worker.
     */
    public static void flushLogs() {
        if (initialized) {
            LogProcessor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (LogProcessor.reportLock) {
                        fileProcessor.flushPendingLogs();
                    }
                }
            });
        }
    }

    /**
     * The "direct" rules of the remote sampling config: batch size, upload gap and loss statistics.
     */
    public static void updatePickupConfig(String config) {
        if (initialized) {
            pickupManager.parseDirectConfig(config);
        }
    }

    /**
     * The uploader's "pick" config: which days of the pickup file to upload.
     */
    public static void updateUploaderConfig(String config) {
        if (initialized) {
            pickupManager.handlePickConfig(config);
        }
    }
}
