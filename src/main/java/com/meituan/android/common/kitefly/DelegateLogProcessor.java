package com.meituan.android.common.kitefly;

import android.content.Context;

/**
 * The cached path: logs gather in the shared pending list and go to the store every batchSize
 * logs; once the store holds maxLogCount rows they are uploaded. A batch is stored and uploaded at once.
 */
class DelegateLogProcessor extends LogProcessor {

    DelegateLogProcessor(Context context, LogStore logStore, LogUploader logUploader) {
        super(context, logStore, logUploader);
    }

    @Override
    boolean processLog(Log log) {
        if (log == null) {
            return false;
        }
        registerLifecycleCallbacks(context);
        pendingLogs.add(log);
        if (pendingLogs.size() >= batchSize) {
            synchronized (reportLock) {
                if (!flushPendingLogs()) {
                    return false;
                }
            }
            if (logStore.count() >= maxLogCount) {
                reportCachedLogs();
            }
        }
        return true;
    }

    @Override
    boolean processLogs(java.util.List<Log> logs) {
        if (logs == null || logs.isEmpty()) {
            return false;
        }
        if (!logStore.saveAll(logs)) {
            return false;
        }
        return reportCachedLogs();
    }
}
