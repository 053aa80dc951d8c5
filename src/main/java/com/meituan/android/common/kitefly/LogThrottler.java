/*
 * Throttles single logs between a producer thread and a consumer thread. addLog posts each log to
 * the producer, where enqueueLog drops logs from blacklisted tags and rate-limited
 * "catchexception" logs, then appends the rest to a queue capped at 500. The consumer, started in
 * the constructor, takes logs one at a time and hands them to LogProcessor.processLog. When the
 * queue is full, updateBlackList scans it for tags that are both high-volume and bursty and
 * blacklists them for every instance, and then the producer waits for room. The "catchexception"
 * limit is kept in a per-tag cache file rather than in memory.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.utils.DatabaseHandle;
import com.meituan.android.common.kitefly.utils.DebugLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class LogThrottler {

    /**
     * Queue capacity; findHighVolumeTags also uses half of it, 250 logs, as its threshold.
     */
    private static final int maxQueueSize = 500;

    /**
     * Largest spread between a tag's earliest and latest queued ts that still counts as a burst;
     * the spread is in milliseconds when ts comes from currentTimeMillis.
     */
    private static final long minSameTypeGap = 30;

    /**
     * Static, so a tag blacklisted by one instance is dropped by all of them. Nothing here removes
     * entries, and the set is shared between the producer threads of every instance.
     */
    private static final Set<String> blackList = Collections.synchronizedSet(new HashSet<String>());

    private final Context context;

    private final ReentrantLock lock;

    private final Condition notEmpty;

    private final Condition notFull;

    private final ConcurrentLinkedQueue<Log> logQueue = new ConcurrentLinkedQueue<>();

    private OperateThread productorThread;

    private OperateThread consumerThread;

    private LogProcessor listener;

    LogThrottler(Context context, LogProcessor listener) {
        this.context = context;
        lock = new ReentrantLock(true);
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();
        if (productorThread == null) {
            productorThread = new OperateThread("productor", listener);
            productorThread.start();
            productorThread.initHandler();
        }

        if (consumerThread == null) {
            consumerThread = new OperateThread("consumer", listener);
            consumerThread.start();
            consumerThread.initHandler();
            // The loop runs for the life of the consumer thread; a Throwable from processLog is
            // reported and skipped, any other Throwable ends it for good after being reported.
            consumerThread.post(new Runnable() {
                // These counters only advance while KiteFlyConfig.debugEnabled is set.
                int logCount = 0, successCount = 0, failCount = 0;

                @Override
                public void run() {
                    try {
                        long before = -1, duration;

                        final ReentrantLock lock = LogThrottler.this.lock;
                        while (true) {

                            // Taken before waiting for the lock and for a log, so the logged
                            // duration covers the wait for the next log as well as processLog.
                            before = KiteFlyConfig.debugEnabled ? System.currentTimeMillis() : -1;

                            try {
                                lock.lockInterruptibly();
                            } catch (InterruptedException e) {
                            }
                            Log log;
                            try {
                                while(LogThrottler.this.logQueue.size() == 0) {
                                    LogThrottler.this.notEmpty.await();
                                }
                                log = LogThrottler.this.logQueue.poll();
                                LogThrottler.this.notFull.signal();

                            } finally {
                                lock.unlock();
                            }

                            // The log is processed outside the lock so the producer can keep
                            // enqueueing; listener here is the constructor argument.
                            if (log != null && listener != null) {
                                boolean success;
                                try {
                                    success = listener.processLog(log);
                                } catch (Throwable e) {
                                    DebugLogger.error("FLY_DEBUG", "Throttler mConsumer", e);
                                    listener.reportException(e);
                                    continue;
                                }
                                if (KiteFlyConfig.debugEnabled) {
                                    if (success) {
                                        ++successCount;
                                    } else {
                                        ++failCount;
                                    }

                                    DebugLogger.debug("FLY_DEBUG","log tag:" + log.tag);
                                    DebugLogger.debug("FLY_DEBUG","log info:" + log.log);
                                    DebugLogger.debug("FLY_DEBUG","log count:" + ++logCount);
                                    DebugLogger.debug("FLY_DEBUG","log success count:" + successCount);
                                    DebugLogger.debug("FLY_DEBUG","log fail count:" + failCount);
                                    duration = System.currentTimeMillis() - before;
                                    DebugLogger.debug("FLY_DEBUG","log duration:" + duration);
                                    DebugLogger.debug("FLY_DEBUG","log end:" + System.currentTimeMillis());
                                    DebugLogger.debug("FLY_DEBUG","log env:" + Thread.currentThread().getName());

                                }
                            }
                        }
                    } catch (Throwable e) {
                        DebugLogger.error("FLY_DEBUG", "Throttler mConsumer", e);
                        if (LogThrottler.this.listener != null) {
                            LogThrottler.this.listener.reportException(e);
                        }
                    }
                }
            });
        }
        this.listener = listener;
    }


    /**
     * enqueueLog drops a log when this returns true, and every tag but "catchexception" gets
     * false. For that tag, the first call in a window writes (now, 0) and lets the log through.
     * The next ten calls within 3600000 ms raise the count to 10 and also pass, and later calls in
     * that window return true.
     */
    boolean shouldReport(String tag) {
        if ("catchexception".equals(tag)) {
            long now = System.currentTimeMillis();
            ExceptionRecord record = readRecord(tag);
            // readRecord returns null only when reading fails, so an unreadable record drops the
            // log.
            if (record == null) {
                return true;
            }

            long interval = now - record.timestamp;
            // A missing file reads as timestamp 0, so the interval exceeds an hour and a new
            // window starts; a negative interval, from a clock moved back, does the same.
            if (interval < 0 || interval > 3600000) {
                writeRecord(tag, System.currentTimeMillis(), 0);
                return false;
            } else {
                // Example: a stored count of 9 is written as 10 and the log passes; the next call
                // within the hour sees 10 and returns true.
                if (record.count >= 10) {
                    return true;
                } else {
                    ++record.count;
                    writeRecord(tag, record.timestamp, record.count);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Per-tag window state: start time in milliseconds and how many logs have passed since then.
     */
    private static class ExceptionRecord {

        long timestamp;
        int count;
    }

    private File getRecordFile(String tag) {
        // One file per tag in the cache directory's kitefly folder, named tag + "_last_report".
        return new File(this.context.getCacheDir() + "/kitefly", tag + "_last_report");
    }

    /**
     * Reads a long timestamp and then an int count, the order writeRecord writes them in. A
     * missing file yields (0, 0) and any failure yields null; the DatabaseHandle is held during
     * the read and released in finally.
     */
    private ExceptionRecord readRecord(String tag) {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        DatabaseHandle dbHandle = null;
        try {
            dbHandle = DatabaseHandle.acquire(context);
            File record = getRecordFile(tag);
            if (!record.exists()) {
                ExceptionRecord exp = new ExceptionRecord();
                exp.timestamp = 0;
                exp.count = 0;
                return exp;
            }
            fis = new FileInputStream(record);
            ois = new ObjectInputStream(fis);
            ExceptionRecord exp = new ExceptionRecord();
            exp.timestamp = ois.readLong();
            exp.count = ois.readInt();
            return exp;
        } catch (Throwable e) {
            return null;
        } finally {
            // Closing the ObjectInputStream also closes fis, so fis is closed directly only when
            // the object stream was never built.
            if (ois != null) {
                try {
                    ois.close();
                } catch (Throwable e) {
                    //ignore
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    //ignore
                }
            }
            if (dbHandle != null) {
                try {
                    dbHandle.release();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Replaces the tag's file with timestamp then count. On any failure the partial file is
     * deleted, so the next readRecord finds no file and starts a new window.
     */
    private void writeRecord(String tag, long timestamp, int count) {
        DatabaseHandle dbHandle = null;
        ObjectOutputStream oos = null;
        File f = null;
        try {
            dbHandle = DatabaseHandle.acquire(context);
            f = getRecordFile(tag);
            if (f.exists()) {
                f.delete();
            }
            // Creates the kitefly folder on first use.
            f.getParentFile().mkdirs();
            f.createNewFile();
            oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeLong(timestamp);
            oos.writeInt(count);
            oos.flush();

        } catch (Throwable e) {
            // ignore
            try {
                if (f != null && f.exists()) {
                    f.delete();
                }
            } catch (Exception e1) {
                //ignore
            }
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Throwable e) {
                    //ignore
                }
            }
            if (dbHandle != null) {
                try {
                    dbHandle.release();
                } catch (Throwable e) {
                    // ignore
                }
            }
        }
    }
    /**
     * add Log to Queue.
     *
     */
    private void enqueueLog(Log log) {
        try {
            if (null == log) return;
            // ReportStats.countHappen runs for every log whose status is not 2, before the
            // blacklist and rate checks, so logs dropped below still reach it.
            if (log.status != 2) {
                ReportStats.countHappen(context);
            }
            // Blacklisted tags and logs for which shouldReport returns true are dropped without
            // any record.
            if (!blackList.contains(log.tag) && !shouldReport(log.tag)) {
                final ReentrantLock lock = this.lock;
                try {
                    lock.lockInterruptibly();
                } catch (InterruptedException e) {
                }
                try {
                    DebugLogger.debug("FLY_DEBUG","logQueues's length" + logQueue.size());
                    // Logs already queued stay after blacklisting, so the producer still waits for
                    // the consumer to free a slot. The scans run while this lock is held, and the
                    // consumer polls only under it, so the queue does not change during them.
                    while (LogThrottler.maxQueueSize == LogThrottler.this.logQueue.size()) {

                        // blacklist HighVolume&&Burst tags
                        updateBlackList();

                        /**
                         * blocked because the blackList may not have removed the
                         * fatal tags.
                         */
                        notFull.await();
                    }

                    LogThrottler.this.logQueue.offer(log);
                    notEmpty.signal();

                } finally {
                    lock.unlock();
                }
            }
        } catch (Throwable e) {
            DebugLogger.error("FLY_DEBUG", "Throttler productor", e);
            if (LogThrottler.this.listener != null) {
                LogThrottler.this.listener.reportException(e);
            }
        }
    }

    /**
     * Returns at once; filtering, rate limiting and any wait for room happen on the producer
     * thread.
     */
    void addLog(final Log log) {
        productorThread.post(new Runnable() {
            @Override
            public void run() {
                enqueueLog(log);
            }
        });
    }

    /**
     * find Burst tags
     */
    private Set<String> findBurstTags(Queue<Log> queue) {
        // Finds each tag's earliest and latest ts in the queue and marks the tag as bursty when
        // the spread is under minSameTypeGap. Example: ts 1000, 1010 and 1025 give 25, below 30. A
        // tag seen once has a spread of 0 and always counts.
        Set<String> result = new HashSet<>();

        if (queue != null) {
            Iterator<Log> ite = queue.iterator();
            Map<String, Long> startTime = new HashMap<>();
            Map<String, Long> endTime = new HashMap<>();

            String tag;
            while (ite.hasNext()) {
                Log log = ite.next();
                tag = log.tag;
                long ts = log.ts;
                // Logs without a timestamp are stamped now, which changes the queued Log objects
                // themselves.
                if (ts <= 0) {
                    log.ts = System.currentTimeMillis();
                    ts = log.ts;
                }
                Long st = startTime.get(tag);
                if (st == null) {
                    startTime.put(tag, ts);
                } else {
                    if (ts < st) {
                        startTime.put(tag, ts);
                    }
                }

                Long et = endTime.get(tag);
                if (et == null) {
                    endTime.put(tag, ts);
                } else {
                    if (ts > et) {
                        endTime.put(tag, ts);
                    }
                }
            }
            for (Map.Entry<String, Long> entry : startTime.entrySet()) {
                String key = entry.getKey();
                Long value = entry.getValue();
                Long value1 = endTime.get(key);
                if (value1 != null && value != null) {
                    long gap = value1 - value;
                    //判断数据间隔小于阈值时认为近期内产生过密集打点
                    if (gap < minSameTypeGap) {
                        result.add(key);
                    }
                    DebugLogger.debug("FLY_DEBUG","calSameTypeGap::" + key +":"+gap);
                }
            }
        }
        return result;
    }

    /**
     * find HighVolume tags
     */
    private Set<String> findHighVolumeTags(Queue<Log> queue) {
        // Counts queued logs per non-empty tag and keeps tags with at least 250; on a full queue
        // of 500, at most two tags can qualify.
        Set<String> result = new HashSet<>();
        if (queue != null) {
            Iterator<Log> ite = queue.iterator();
            Map<String, Integer> counts = new HashMap<>();
            String tag;
            while (ite.hasNext()) {
                Log log = ite.next();
                tag = log.tag;
                if (TextUtils.isEmpty(tag))  continue;
                Integer count = counts.get(tag);
                if (count == null) {
                    counts.put(tag, 1);
                } else {
                    counts.put(tag, ++count);
                }
            }

            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                if (entry.getValue() >= maxQueueSize/2) {
                    result.add(entry.getKey());
                }
                DebugLogger.debug("FLY_DEBUG", "calDiffTypeCounts::" + entry.getKey() + ":" + entry.getValue());
            }
        }
        return result;
    }
    /**
     * update the Blacklist when queueToFull
     */
    private void updateBlackList() {
        // A tag is blacklisted only if it is in both sets. Example: 300 logs of one tag spanning
        // 20 ms qualify, while 300 spread over a second do not. Empty tags never reach the
        // high-volume set, so they are never blacklisted.
        Set<String> counts = findHighVolumeTags(this.logQueue);
        Set<String> intervals = findBurstTags(this.logQueue);
        Set<String> fatalTags = new HashSet<>();
        fatalTags.addAll(counts);
        fatalTags.retainAll(intervals);
        blackList.addAll(fatalTags);
        if (!blackList.isEmpty()) {
            DebugLogger.debug("FLY_DEBUG", "backlist is not empty~" + blackList.toString());
        }
    }
}
