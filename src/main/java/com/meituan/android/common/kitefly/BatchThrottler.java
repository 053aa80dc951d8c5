/*
 * Passes batches of logs from a producer thread to a consumer thread through a bounded queue.
 * addBatch posts each batch to the producer thread. There, enqueueBatch waits while five batches
 * are pending and then appends the batch. The consumer, started in the constructor, takes one
 * batch at a time and hands it to LogProcessor.processLogs. Both sides share batchQueue under one
 * fair lock, and each offer or poll signals the condition the other side waits on.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.common.kitefly.utils.DebugLogger;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class BatchThrottler {

    /**
     * Queue capacity: enqueueBatch waits on notFull once exactly this many batches are queued.
     */
    private static final int maxPendingBatches = 5;

    private final Context context;

    private final ReentrantLock lock;

    private final Condition notEmpty;

    private final Condition notFull;

    private final ConcurrentLinkedQueue<List<Log>> batchQueue = new ConcurrentLinkedQueue<>();

    private OperateThread productorThread;

    private OperateThread consumerThread;

    private LogProcessor listener;

    BatchThrottler(Context context, LogProcessor listener) {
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
            // The loop never returns on its own. A Throwable from processLogs leaves the loop and
            // is logged and reported, and after that no more batches are taken.
            consumerThread.post(new Runnable() {
                @Override
                public void run() {
                    try {

                        final ReentrantLock lock = BatchThrottler.this.lock;
                        while (true) {

                            try {
                                lock.lockInterruptibly();
                            } catch (InterruptedException e) {
                            }
                            List<Log> logs;
                            try {
                                // A loop rather than an if, so the size is checked again after
                                // every wake-up before polling.
                                while(BatchThrottler.this.batchQueue.size() == 0) {
                                    BatchThrottler.this.notEmpty.await();
                                }
                                logs = BatchThrottler.this.batchQueue.poll();
                                BatchThrottler.this.notFull.signal();
                            } finally {
                                lock.unlock();
                            }

                            // The batch is processed after unlocking, so the producer can keep
                            // filling the queue meanwhile; listener here is the constructor
                            // argument.
                            if (logs != null && listener != null) {
                                listener.processLogs(logs);
                            }
                        }
                    } catch (Throwable e) {
                        DebugLogger.error("FLY_DEBUG", "Throttler mConsumer", e);
                        if (BatchThrottler.this.listener != null) {
                            BatchThrottler.this.listener.reportException(e);
                        }
                    }
                }
            });
        }
        this.listener = listener;
    }

    /**
     * add Log to Queue.
     */
    private void enqueueBatch(List<Log> logs) {
        try {
            if (null == logs) return;
            final ReentrantLock lock = this.lock;
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
            }
            try {
                DebugLogger.debug("FLY_DEBUG","logQueues's length" + batchQueue.size());
                // With five batches pending, the producer thread blocks here until the consumer
                // polls one and signals notFull; onQueueFull runs on every pass first.
                while (BatchThrottler.maxPendingBatches == batchQueue.size()) {

                    onQueueFull();

                    // wait until the consumer frees a slot
                    notFull.await();
                }

                batchQueue.offer(logs);
                notEmpty.signal();

            } finally {
                lock.unlock();
            }
        } catch (Throwable e) {
            DebugLogger.error("FLY_DEBUG", "Throttler productor", e);
            if (BatchThrottler.this.listener != null) {
                BatchThrottler.this.listener.reportException(e);
            }
        }
    }

    void addBatch(final List<Log> logs) {
        productorThread.post(new Runnable() {
            @Override
            public void run() {
                enqueueBatch(logs);
            }
        });
    }

    /**
     * Runs on each full-queue pass before waiting; it is empty, so a full queue only blocks the
     * producer.
     */
    private void onQueueFull() {
    }

}
