package com.dianping.nvnetwork.util;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * Stand-in for the networking library's shared worker thread (maker's library, not in the tree):
 * one background looper, started on first use.
 */
public class WorkerThread {
    private static HandlerThread thread;

    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("nv-worker");
            thread.start();
        }
        return thread.getLooper();
    }
}
