/*
 * Routes logs to a delegate, uploads payloads through a LogUploader, and saves logs to a LogStore
 * for later batched upload. Static state is shared across instances: a single-thread executor, the
 * tuning values and the pending-log list. Static flags make only the first constructor schedule a
 * cached-log upload and a first-run common_info log, and let lifecycle registration succeed only
 * once. When every started activity has stopped, pending logs are saved to the store and the
 * cached-log upload is queued again. These uploads are throttled by a timestamp kept in a cache
 * file, and most caught failures are either ignored or saved as crash logs.
 */
package com.meituan.android.common.kitefly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.meituan.android.common.kitefly.utils.CompressUtils;
import com.meituan.android.common.kitefly.utils.DatabaseHandle;
import com.meituan.android.common.kitefly.utils.DebugLogger;
import com.meituan.android.common.kitefly.utils.ApkHashUtils;
import com.meituan.android.common.kitefly.utils.ReportCondition;
import com.meituan.android.common.kitefly.ReportStats;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogProcessor {
    protected final LogStore logStore;
    final Context context;
    /**
     * Not set here; processLog and processLogs return false while it is null.
     */
    LogProcessor delegate;
    private final LogUploader reporter;
    private final File lastRequestTimeFile;

    /**
     * Every background task runs on this one thread, so cached-log uploads, common info and
     * pending flushes run one at a time in queue order.
     */
    static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Minimum gap in seconds between uploads started by clearExpiredDb; 5 gives a 5000 ms
     * threshold.
     */
    static int clearIntervalSec = 5;
    static int batchSize = 20;
    static int maxLogCount = 200;
    /**
     * When true and on Wi-Fi, each upload that gets a response also saves a ratio log.
     */
    static boolean reportEnabled = false;

    /**
     * Set after the first constructor queues the start-up tasks, so later instances skip them.
     */
    private static volatile boolean initialized = false;
    private static boolean lifecycleRegistered = false;
    /**
     * clearLock serializes reportCachedLogs; reportLock is held while pendingLogs is flushed on
     * the executor.
     */
    private static final Object clearLock = new Object();
    final static Object reportLock = new Object();

    /**
     * Shared by all instances; a copy-on-write list, so saveAll iterates a snapshot.
     */
    static List<Log> pendingLogs = new CopyOnWriteArrayList<>();

    LogProcessor(Context context, LogStore logStore, LogUploader logUploader) {
        this.context = context;
        this.logStore = logStore;
        this.reporter = logUploader;
        // Holds the time of the last successful cached-log upload as a long written with
        // ObjectOutputStream.
        lastRequestTimeFile = new File(context.getCacheDir() + "/kitefly", "last_notrealtime_request_time");
        if (!initialized) {
            // Both tasks are queued on the single thread in this order, so the cached-log upload
            // runs before the first-run common_info log is saved.
            scheduleDbClear();
            scheduleCommonInfo(context);
            initialized = true;
        }
    }

    private void reportCommonInfo(Context context) {
        // The apk hash is saved as a common_info log with status 1 only when markFirstRun returns
        // true; it is stored here, not uploaded.
        if (ReportCondition.markFirstRun(context)) {
            Map<String, Object> params = new HashMap<>();
            String apkHash = ApkHashUtils.getApkHash(context);
            params.put("apkhash", apkHash);
            Log log = new Log.Builder("").type("common_info").status(1).tags(params).timestamp(System.currentTimeMillis()).build();
            saveLog(log);
        }

    }

    private void scheduleDbClear() {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    clearExpiredDb();
                }
            });
        }
    }

    private void scheduleCommonInfo(final Context context) {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    reportCommonInfo(context);
                }
            });
        }
    }

    private void flushPendingLogsAsync() {
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Holding reportLock on the executor thread keeps the save-and-clear of
                    // pendingLogs from interleaving with other holders of the lock.
                    synchronized (LogProcessor.reportLock) {
                        flushPendingLogs();
                    }
                }
            });
        }
    }

    /**
     * Returns false for an empty list or a missing store; the list is cleared only after saveAll
     * succeeds, so on failure the logs stay pending for the next attempt.
     */
    boolean flushPendingLogs() {
        final List<Log> logs = pendingLogs;
        if (logs == null || logStore == null || logs.size() == 0) {
            return false;
        } else {
            boolean success = logStore.saveAll(logs);
            if (success) {
                logs.clear();
            }
            return success;
        }
    }

    /**
     * With no readable timestamp the last time is -1, so the gap exceeds 5000 ms and an upload
     * runs at once. On success the time is written here as well as inside reportCachedLogs.
     */
    private void clearExpiredDb() {
        DatabaseHandle databaseHandle = null;
        try {
            // This handle is held for the whole check and upload and released in finally, while
            // the read and write helpers acquire their own handles inside it.
            databaseHandle = DatabaseHandle.acquire(context);
            long firstRequestTime = readLastRequestTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime - firstRequestTime >= clearIntervalSec * 1000) {
                DebugLogger.info("FLY_DEBUG", "clearDBInner~");
                boolean success = reportCachedLogs();
                if (success) {
                    writeLastRequestTime(currentTime);
                }
            }
        } catch (Throwable t) {
            //ignore
        } finally {
            if (databaseHandle != null) {
                try {
                    databaseHandle.release();
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Registers only once per process. If neither the context nor its application context is an
     * Application, the flag stays false and a later call can try again.
     */
    void registerLifecycleCallbacks(Context context) {
        if (!lifecycleRegistered) {
            if (context instanceof Application) {
                registerActivityCallbacks((Application) context);
                lifecycleRegistered = true;
            } else {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null && applicationContext instanceof Application) {
                    registerActivityCallbacks((Application) applicationContext);
                    lifecycleRegistered = true;
                }
            }
        }
    }

    private void registerActivityCallbacks(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Count of started activities minus stopped ones; zero or below means none is
                // visible.
                private AtomicInteger activityCount = new AtomicInteger(0);

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    try {
                        if (activity != null) {
                            activityCount.incrementAndGet();
                        }
                    } catch (Throwable e) {
                        //ignore;
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    try {
                        if (activity != null) {
                            activityCount.decrementAndGet();
                        }
                        // Checked after each stop, so leaving the last activity queues a
                        // pending-log flush and then a cached-log upload on the executor, in that
                        // order.
                        if (activityCount.get() <= 0) {
                            flushPendingLogsAsync();
                            scheduleDbClear();
                        }
                    } catch (Throwable e) {
                        //ignore;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /**
     * Returns -1 when the file is missing or unreadable, which lets the next clearExpiredDb run
     * upload immediately.
     */
    private long readLastRequestTime() {
        DatabaseHandle databaseHandle = null;
        long lastRequestTime = -1L;
        try {
            databaseHandle = DatabaseHandle.acquire(context);
            File file = lastRequestTimeFile;
            if (file.exists()) {
                FileInputStream fi = new FileInputStream(file);
                try {
                    ObjectInputStream in = new ObjectInputStream(fi);
                    long value = in.readLong();
                    in.close();
                    lastRequestTime = value;
                } finally {
                    fi.close();
                }
            }
        } catch (Throwable e) {
            //ignore
        } finally {
            if (databaseHandle != null) {
                try {
                    databaseHandle.release();
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
        return lastRequestTime;
    }

    private void writeLastRequestTime(long time) {
        DatabaseHandle databaseHandle = null;
        File file = lastRequestTimeFile;
        try {
            databaseHandle = DatabaseHandle.acquire(context);
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            try {
                ObjectOutputStream out = new ObjectOutputStream(fo);
                out.writeLong(time);
                out.flush();
                out.close();
            } finally {
                fo.close();
            }
        } catch (Throwable t) {
            // If writing fails the file is removed, so the next read returns -1 instead of a
            // partial value.
            try {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                //ignore;
            }
        } finally {
            if (databaseHandle != null) {
                try {
                    databaseHandle.release();
                } catch (Throwable e) {
                    //ignore
                }
            }
        }
    }

    /**
     * Forwards to the delegate, or returns false when there is none; any throwable is saved as a
     * crash log and false is returned.
     */
    boolean processLog(final Log log) {
        boolean success = false;
        try {
            if (delegate == null) {
                DebugLogger.info("FLY_DEBUG", "BaseProcessor end request~");
            } else {
                success = delegate.processLog(log);
            }
        } catch (Throwable t) {
            reportException(t);
        }
        return success;
    }

    /**
     * Same forwarding and failure rules as processLog, applied to a batch.
     */
    boolean processLogs(List<Log> logs) {
        boolean success = false;
        try {
            if (delegate == null) {
                DebugLogger.info("FLY_DEBUG", "BaseProcessor end request~");
            } else {
                success = delegate.processLogs(logs);
            }
        } catch (Throwable t) {
            reportException(t);
        }
        return success;
    }

    /**
     * A null log is rejected with false; otherwise the store's result is returned.
     */
    boolean saveLog(Log log) {
        if (log == null) {
            return false;
        }
        return logStore.save(log);
    }

    /**
     * Turns a throwable into a crash log and saves it; errors while doing so are swallowed, so the
     * catch blocks that call this never throw from it.
     */
    void reportException(Throwable t) {
        try {
            if (t != null) {
                Log log = LogBuilder.buildCrashLog(t);
                saveLog(log);
            }
        } catch (Throwable tt) {
            //ignore
        }

    }

    /**
     * Averages every "ts":"digits" value found in the payload and rounds up: 10 and 13 sum to 23,
     * and 23 / 2 = 11.5 becomes 12. With no match, or on a parse error, the current time in
     * seconds is used.
     */
    private long parseTimestamp(String log) {
        long ts = 0L;
        try {
            List<Long> tss = new ArrayList<>();
            Pattern pattern = Pattern.compile("\"ts\":(\\s)*\"(\\d+)\"");
            Matcher matcher = pattern.matcher(log);
            while (matcher.find()) {
                String t = matcher.group(2).trim();
                tss.add(Long.valueOf(t));
            }
            if (tss.size() == 0) {
                ts = System.currentTimeMillis() / 1000;
            } else {
                long sum = 0L;
                for (Long tsi : tss) {
                    sum += tsi;
                }
                ts = new BigDecimal(sum).divide(new BigDecimal(tss.size()), BigDecimal.ROUND_UP).longValue();
            }
        } catch (Throwable t) {
            ts = System.currentTimeMillis() / 1000;
        }
        return ts;
    }

    /**
     * Uploads one payload and treats the returned config's enabled flag as success; a null config
     * means failure. Upload counts and the loss ratio are updated through ReportStats around the
     * call.
     */
    boolean reportInputLog(final String log) {
        DebugLogger.info("FLY_DEBUG", "reportInputLog content:" + log);
        ReportStats.countReport(context, log);
        ReportConfig reportConfig = reporter.uploadLog(log);
        if (reportConfig == null) {
            return false;
        }
        DebugLogger.info("FLY_DEBUG", "reportInputLog result:" + reportConfig.enabled);
        ReportStats.computeLossRatio(context);
        // A ratio log is saved only on Wi-Fi with reportEnabled set, using the payload's averaged
        // ts as its creation time; it is stored for a later upload.
        if (CompressUtils.isWifiConnected(context)) {
            if (reportEnabled) {
                long createdTime = parseTimestamp(log);
                DebugLogger.info("FLY_DEBUG", "reportInputLog createdTime:" + createdTime);
                Log ratioLog = LogBuilder.buildRatioLog(reportConfig.enabled, reportConfig.lastUpdate, createdTime);
                saveLog(ratioLog);
            }
        }
        return reportConfig.enabled;
    }

    /**
     * Tries an immediate upload and, if it does not succeed, saves the log so reportCachedLogs can
     * send it later. A throwable returns false and saves a crash log instead.
     */
    boolean reportQuickly(final Log log) {
        boolean isSuccess = false;
        try {
            String content = LogFormatter.toReportContent(context, log);
            isSuccess = reportInputLog(content);
            if (!isSuccess) {
                saveLog(log);
            }
        } catch (Throwable t) {
            isSuccess = false;
            DebugLogger.error("FLY_DEBUG", "LogProcessor reportQuickly", t);
            reportException(t);
        }
        return isSuccess;
    }

    /**
     * Loads every stored log, groups them into payload strings and uploads each one, deleting a
     * group's entries only when its upload succeeds, so failed groups wait for the next run.
     * Returns true only if every group succeeded, which includes an empty store; in that case the
     * last-request time is refreshed.
     */
    boolean reportCachedLogs() {
        boolean isSuccess = true;
        // clearLock keeps two runs from uploading and deleting the same stored logs at once.
        synchronized (clearLock) {
            try {
                Map<String, List<CachedLog>> items = logStore.loadAll();
                Map<String, List<CachedLog>> groups = LogFormatter.group(context, items);
                for (Map.Entry<String, List<CachedLog>> entry : groups.entrySet()) {
                    String log = entry.getKey();
                    //count isSuccess
                    boolean succ = reportInputLog(log);
                    isSuccess &= succ;
                    if (succ) {
                        for (CachedLog clog : entry.getValue()) {
                            logStore.delete(String.valueOf(clog.id));
                        }
                    }
                }
            } catch (Exception e) {
                DebugLogger.error("FLY_DEBUG", "LogProcessor reportCachedLog", e);
                reportException(e);
                isSuccess = false;
            }
            if(isSuccess){
                writeLastRequestTime(System.currentTimeMillis());
            }
        }
        return isSuccess;
    }
}
