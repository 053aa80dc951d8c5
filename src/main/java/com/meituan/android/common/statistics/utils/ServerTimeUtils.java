/*
 * Wraps TimeSyncManager to expose a synced server clock and a flag that says whether the last sync
 * finished. initTimeSync sets up the manager with a context and registers a callback that writes
 * each sync result into the shared volatile flag. getServerTime reads the manager's clock, and
 * isTimeSynced and setTimeSynced read and write the flag under the class lock.
 */
package com.meituan.android.common.statistics.utils;

import android.content.Context;

import com.meituan.android.time.TimeSyncCallback;
import com.meituan.android.time.TimeSyncManager;

/**
 * 获取当前服务器的同步时间
 */

public class ServerTimeUtils {
    private static volatile boolean timeSynced = false;  //这个Flag用于标识时间是否已经同步

    public static synchronized boolean isTimeSynced() {
        return timeSynced;
    }

    public static synchronized void setTimeSynced(boolean timeSynced) {
        ServerTimeUtils.timeSynced = timeSynced;
    }

    public static long getServerTime() {
        return TimeSyncManager.currentTimeMillis();
    }

    public static void initTimeSync(final Context context) {
        // With a null context nothing is set up, and the flag keeps its last value, false at
        // start.
        if (context != null) {
            TimeSyncManager.init(context);
            TimeSyncManager.getInstance().addCallback(new TimeSyncCallback() {
                @Override
                public void onSyncResult(boolean isCompleted) {
                    ServerTimeUtils.timeSynced = isCompleted;   //接口返回同步结果
                }
            });
        }
    }
}
