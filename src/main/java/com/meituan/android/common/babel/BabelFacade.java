package com.meituan.android.common.babel;

import android.content.Context;

import com.meituan.android.common.horn.HornClient;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.kitefly.LogCenter;
import com.meituan.android.common.kitefly.LogContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Babel's entry point.<br>
 * <p>
 * Initialization, client-end logging and log upload are all
 * handled by this class.
 */
public class BabelFacade {

    // singleton
    private static volatile BabelFacade instance = null;

    // If initialized.
    private static volatile boolean initialized = false;

    /**
     * A single worker thread builds the sampling controller off the caller's thread. Config stays
     * null until that task has run.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because the executor thread writes it while logging calls read it from any thread.
     */
    private volatile SamplingController config;

    public static String appId;

    /**
     * HornClient is initialized before the controller task is queued, so Horn is set up before the
     * controller registers its listener with it.
     */
    BabelFacade(final Context context) {
        HornClient.init(context);
        LogCenter.init(context);
        executor.execute(new Runnable() {

            @Override
            public void run() {
                config = new SamplingController(context);
            }
        });
    }

    BabelFacade(final Context context, IdProvider idProvider) {
        HornClient.init(context);
        LogCenter.init(context, idProvider);
        executor.execute(new Runnable() {

            @Override
            public void run() {
                config = new SamplingController(context);
            }
        });
    }

    /**
     * Only called internally, to check whether <i>tag</i> is enabled to be logged.
     */
    boolean isTagEnabled(String tag) {
        // Until the background task finishes, every tag passes, so entries logged at startup are
        // kept rather than dropped.
        if (config == null) {
            // if no remote configuration is found, we log everything
            return true;
        }
        return config.isTagAllowed(tag);
    }

    /**
     * Only called internally, to check whether <i>tag</i> is enabled to be uploaded.
     */
    boolean isUploadEnabled(String tag) {
        // This check ignores sampling rules and uses only the static upload blacklist, so it does
        // not wait for the controller to be built.
        return UploadBlacklist.isAllowed(tag);
    }

    /**
     * Initialize Babel component.
     *
     * @param ctx The context to be passed in.
     */
    public synchronized static void init(Context ctx) {
        // Only the first call with a non-null context builds the instance. Later calls, even with
        // another context or IdProvider, change nothing. A null context leaves the component
        // uninitialized.
        if (ctx != null && !initialized) {
            instance = new BabelFacade(ctx);
            setApplicationContext(ctx);
            // Set after instance is assigned, so unsynchronized readers that see initialized as
            // true also see the instance.
            initialized = true;
        }
    }

    /**
     * Initialize Babel component.
     *
     * @param ctx        The context to be passed in.
     * @param idProvider Provider of an identification of this include-sdk instance.
     */
    public synchronized static void init(Context ctx, IdProvider idProvider) {
        if (ctx != null && !initialized) {
            instance = new BabelFacade(ctx, idProvider);
            setApplicationContext(ctx);
            initialized = true;
        }
    }

    /**
     * Initialize Babel component with the context passed in, and record a new
     * log entry with the <i>tag</i>.
     *
     * @param ctx The context to be passed in.
     * @param tag The tag associated with this log entry.
     * @param msg The content of this log entry.
     */
    public synchronized static void initAndRecord(Context ctx, final String tag, final String msg) {
        // Unlike init, the entry is recorded on every call with a non-null context, even when
        // already initialized. With a null context the entry is dropped.
        if (ctx != null) {
            if (!initialized) {
                instance = new BabelFacade(ctx);
                setApplicationContext(ctx);
                initialized = true;
            }
            // No tag check here, so sampling rules and the upload blacklist do not apply.
            LogCenter.record(tag, msg);
        }
    }

    /**
     * Initialize Babel component with the context passed in, and record a new
     * log entry with the <i>tag</i>.
     *
     * @param ctx        The context to be passed in.
     * @param tag        The tag associated with this log entry.
     * @param msg        The content of this log entry.
     * @param idProvider Provider of an identification of this include-sdk instance.
     */
    public synchronized static void initAndRecord(Context ctx, final String tag, final String msg, IdProvider idProvider) {
        if (ctx != null) {
            if (!initialized) {
                instance = new BabelFacade(ctx, idProvider);
                setApplicationContext(ctx);
                initialized = true;
            }
            LogCenter.record(tag, msg);
        }
    }

    /**
     * record exception
     *
     * @param throwable Log the throwable to be recorded.
     */
    public static void logException(final Throwable throwable) {
        if (!initialized) {
            return;
        }
    }

    /**
     * record exception with coupled parameters setup with context instance
     *
     * @param throwable The exception, which happen under the context to be capture
     * @param context   the context coupled with the exception for debugging, e.g., {"uri", "/abc/"}
     */
    public static void logException(final Throwable throwable, final LogContext context) {
        if (!initialized) {
            return;
        }
    }

    /**
     * Record a new debug-level log entry.
     *
     * @param tag The tag associated with this log entry.
     * @param msg The log message, defined by client.
     */
    public static void logDebug(final String tag, final String msg) {
        // Debug and info levels are filtered by sampling rules. Error levels use the upload
        // blacklist instead.
        if (initialized && instance != null && instance.isTagEnabled(tag)) {
            LogCenter.logDebug(tag, msg);
        }
    }

    /**
     * Record a new debug-level log entry.
     *
     * @param tag     The tag associated with this log entry.
     * @param msg     The log message, defined by client.
     * @param context Additional information of interest.
     */
    public static void logDebug(final String tag, final String msg, final Map<String, Object> context) {
        if (initialized && instance != null && instance.isTagEnabled(tag)) {
            LogCenter.logDebug(tag, msg, context);
        }
    }

    /**
     * Record a new info-level log entry.
     *
     * @param tag The tag associated with this log entry.
     * @param msg The log message, defined by client.
     */
    public static void logInfo(final String tag, final String msg) {
        if (initialized && instance != null && instance.isTagEnabled(tag)) {
            LogCenter.logInfo(tag, msg);
        }
    }

    /**
     * Record a new info-level log entry.
     *
     * @param tag     The tag associated with this log entry.
     * @param msg     The log message, defined by client.
     * @param context Additional information of interest.
     */
    public static void logInfo(final String tag, final String msg, final Map<String, Object> context) {
        if (initialized && instance != null && instance.isTagEnabled(tag)) {
            LogCenter.logInfo(tag, msg, context);
        }
    }

    /**
     * Record a debug-level log entry.
     *
     * @param log The log to be recorded.
     */
    public static void logDebug(final Log log) {
        if (initialized && instance != null && instance.isTagEnabled(log.getTag())) {
            LogCenter.logDebug(log);
        }
    }

    /**
     * Record a info-level log entry.
     *
     * @param log The log to be recorded.
     */
    public static void logInfo(final Log log) {
        if (initialized && instance != null && instance.isTagEnabled(log.getTag())) {
            LogCenter.logInfo(log);
        }
    }

    /**
     * Only initialization is required; no tag is checked.
     */
    public static void uploadLogs(List<Log> logs) {
        if (initialized) {
            LogCenter.uploadLogs(logs);
        }
    }

    /**
     * Record error log entry.
     *
     * @param log Log object to be recorded.
     */
    public static void logError(final Log log) {
        // Error entries skip the sampling rules, so a tag that sampling turned off can still log
        // errors if the blacklist allows it.
        if (initialized && instance != null && instance.isUploadEnabled(log.getTag())) {
            LogCenter.logError(log);
        }
    }

    /**
     * Record error log entry.
     *
     * @param tag     specific logging tag.
     * @param msg     message to be recorded.
     * @param context Additional information of interest.
     */
    public static void logError(final String tag, final String msg, final Map<String, Object> context) {
        if (initialized && instance != null && instance.isUploadEnabled(tag)) {
            LogCenter.logError(tag, msg, context);
        }
    }

    /**
     * Record error log entry.
     *
     * @param tag     specific logging tag.
     * @param jsonMsg json message to be recorded.
     */
    public static void logError(final String tag, final String jsonMsg) {
        if (initialized && instance != null && instance.isUploadEnabled(tag)) {
            LogCenter.logError(tag, jsonMsg);
        }
    }

    /**
     * Register the listener for the uploader configuration.
     */
    public static void startUploader() {
        // Until this registers and a config arrives, UploadBlacklist keeps its default settings
        // with toggle false, so every logError call is dropped.
        if (initialized && instance != null) {
            UploadBlacklist.initUploader();
        }
    }

    /**
     * Start uploading logs.
     */
    public static void startUpload() {
        if (initialized && instance != null) {
            LogCenter.startUpload();
        }
    }

    /**
     * Flush pending logs.
     */
    public static void flushLogs() {
        if (initialized && instance != null) {
            LogCenter.flushLogs();
        }
    }

    /**
     * Logging verbose info of interest to client.
     *
     * @param log The log to be examined.
     */
    public static void logVerbose(final Log log) {
        // Verbose entries skip both tag checks and the instance check.
        if (initialized) {
            LogCenter.logVerbose(log);
        }
    }

    /**
     * Set the application-level context, falling back to the given context
     * when no application context is available.
     *
     * @param context The context to be passed in.
     */
    private static void setApplicationContext(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context appCtx = context.getApplicationContext();
        InstallMarker.CACHE_SUBDIR = appCtx != null ? appCtx : context;
    }

    /**
     * Independent of init; can be set before or after.
     */
    public static void setAppId(String id){
        appId = id;
    }
}
