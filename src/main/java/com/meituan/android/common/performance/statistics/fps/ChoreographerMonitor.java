/*
 * Delivers per-frame vsync timestamps from the main thread's Choreographer to a single
 * FrameListener. The frame callback is created only when the singleton is first built on the main
 * looper on API 16 or later; otherwise ready stays false and start does nothing. After register
 * posts the first callback, each doFrame forwards the timestamp and reposts itself. Frames keep
 * arriving until release nulls the listener, after which the next doFrame does not repost and the
 * chain ends.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Looper;
import android.view.Choreographer;

import com.meituan.android.common.performance.utils.Logger;

/**
 * UI线程间隔测量器
 */
public class ChoreographerMonitor {

    private static volatile ChoreographerMonitor instance;

    private Choreographer choreographer;
    private Choreographer.FrameCallback frameCallback;

    private FrameListener listener;

    private boolean ready = false;

    public interface FrameListener {

        /**
         * Called when a new frame is ready
         */
        void onFrame(long frameTimeNanos);
    }

    private ChoreographerMonitor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            initChoreographer();
        }
    }

    public static ChoreographerMonitor getInstance() {
        if (instance == null) {
            synchronized (ChoreographerMonitor.class) {
                if (instance == null) {
                    instance = new ChoreographerMonitor();
                }
            }
        }
        return instance;
    }

    @TargetApi(16)
    private void initChoreographer() {
        // Choreographer.getInstance is bound to the calling thread's looper, so only construction
        // on the main thread yields the UI frame clock. If the first getInstance comes from
        // another thread, the monitor stays unready until release lets a new one be built.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                choreographer = Choreographer.getInstance();
                frameCallback = new Choreographer.FrameCallback() {
                    @Override
                    public void doFrame(long frameTimeNanos) {
                        if (listener != null) {
                            listener.onFrame(frameTimeNanos);
                            choreographer.postFrameCallback(frameCallback);
                        }
                    }
                };
            } catch (Throwable e) {
                Logger.error(ChoreographerMonitor.class.getSimpleName(), e.toString());
            }
            if (choreographer != null && frameCallback != null) {
                ready = true;
            }
        }
    }

    public void start(FrameListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            register(listener);
        }
    }

    @TargetApi(16)
    private void register(FrameListener listener) {
        // While a listener is set, later listeners are ignored, so only the first start on an
        // instance is registered.
        if (ready && this.listener == null) {
            this.listener = listener;
            if (frameCallback != null) {
                choreographer.postFrameCallback(frameCallback);
            }
        }
    }

    public void release() {
        listener = null;
        // Also nulling the callback means a start on this same stale instance would set a listener
        // but post nothing.
        frameCallback = null;
        instance = null;
    }
}
