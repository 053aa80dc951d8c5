package com.meituan.android.common.kitefly.utils;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Serialises the log SDK's file and database work in this process: acquire takes the shared lock
 * (re-entrant), release gives it back.
 */
public class DatabaseHandle {
    private static final ReentrantLock LOCK = new ReentrantLock();

    private DatabaseHandle() {
    }

    public static DatabaseHandle acquire(Context context) {
        LOCK.lock();
        return new DatabaseHandle();
    }

    public void release() {
        if (LOCK.isHeldByCurrentThread()) {
            LOCK.unlock();
        }
    }
}
