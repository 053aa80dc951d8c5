/*
 * Buffers reportable metric records in memory and persists crash records through CrashRecordDao
 * into the SQLite store that init opens. Records go into a queue capped at maxSize. Each accepted
 * record is passed to the manager's interceptor chain, and a consumer later empties the queue with
 * drainPending. init must run before any crash save, load or delete reaches the database.
 */
package com.meituan.metrics.cache;

import android.content.Context;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.cache.db.CacheDatabase;
import com.meituan.metrics.cache.db.CrashRecordDao;
import com.meituan.metrics.crash.CrashInfo;
import com.meituan.metrics.model.MetricRecord;
import com.meituan.metrics.util.thread.ThreadManager;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MetricsCache {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile MetricsCache instance;
    private int maxSize = Integer.MAX_VALUE;
    private BlockingQueue<MetricRecord> queue = new LinkedBlockingQueue<>();

    public static MetricsCache getInstance() {
        if (instance == null) {
            synchronized (MetricsCache.class) {
                if (instance == null) {
                    instance = new MetricsCache();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        CacheDatabase.getInstance().open(context);
    }

    private void notifyEnqueued(MetricRecord record) {
        MetricsManager.getInstance().getInterceptorChain().onNewEvent(record);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Null and non-reportable records are dropped, as are records that arrive once the queue
     * already holds maxSize. The interceptor chain only hears about records that were actually
     * queued.
     */
    public void enqueue(MetricRecord record) {
        if (record == null || !record.isReportable()) {
            return;
        }

        if (queue.size() < maxSize && queue.offer(record)) {
            notifyEnqueued(record);
        }
    }

    /**
     * With sync true the row is written on the calling thread before this returns; otherwise the
     * write runs later on a ThreadManager thread.
     */
    public void save(final CrashInfo crashInfo, boolean sync) {
        if (sync) {
            CrashRecordDao.insertCrash(crashInfo);
        } else {
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    CrashRecordDao.insertCrash(crashInfo);
                }
            });
        }
    }

    /**
     * Moves every queued record into sink and leaves the queue empty.
     */
    public void drainPending(Collection<? super MetricRecord> sink) {
        queue.drainTo(sink);
    }

    /**
     * Returns the newest crashes first, at most the configured recent-crash limit.
     */
    public List<CrashInfo> loadCrashes() {
        return CrashRecordDao.queryRecent(MetricsManager.getInstance().getConfig().getRecentCrashLimit());
    }

    public void deleteByGuids(final String[] guids) {
        if (guids != null) {
            CrashRecordDao.deleteByGuids(guids);
        }
    }
}
