/*
 * Runs posted tasks on its own HandlerThread, creating the Handler on the first post. Any failure
 * while posting is logged and reported to the LogProcessor listener.
 */
package com.meituan.android.common.kitefly;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.common.kitefly.utils.DebugLogger;

public class OperateThread extends HandlerThread {

    private Handler handler;
    private LogProcessor listener;

    OperateThread(String name, LogProcessor listener) {
        super(name);
        this.listener = listener;
    }

    /**
     * The thread must be started before the first post, because getLooper returns null for a
     * thread that is not alive.
     */
    void post(Runnable task) {
        try {
            if (handler == null) {
                initHandler();
            }
            handler.post(task);
        } catch (Throwable e) {
            DebugLogger.error("FLY_DEBUG", "OperateThread postTask", e);
            if (listener != null) {
                listener.reportException(e);
            }
        }
    }

    /**
     * getLooper waits until the started thread has prepared its looper. A null looper is reported
     * with the thread's alive state appended to the message. The Handler is still constructed
     * afterwards, and any failure there is caught in post.
     */
    void initHandler() {
        Looper looper = getLooper();
        if (looper == null && listener != null) {
            listener.reportException(new IllegalArgumentException("looper is null" + isAlive()));
        }
        handler = new Handler(looper);
    }

}
