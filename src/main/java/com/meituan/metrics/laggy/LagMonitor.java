/*
 * Detects main-thread stalls by acting as a Looper message Printer: a line starting with '>' marks
 * the start of a dispatch, and any other line marks its end. At the start it records the time,
 * clears the samples and schedules a task on the worker handler that captures the main thread's
 * stack every half threshold. At the end it cancels that task. If the dispatch lasted at least the
 * threshold and at least one stack was captured, it passes a copy of the samples to the listener.
 * The sample list is synchronized because the task adds to it on the worker thread while println
 * clears and copies it.
 */
package com.meituan.metrics.laggy;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 / ***************************************************************************
 / **           startWatch     startWatch     startWatch     startWatch
 / **                ↓              ↓              ↓              ↓
 / **     >           *  *  *  *  *  *  *  *  *  *  *  *  *  *  *
 / **         *          *     *       *       *    *       *       *
 / **     <                                                                  *
 / **                      threshold*0.5  threshold*0.5  threshold*0.5;
 / ***************************************************************************
 */
public class LagMonitor implements Printer {
    private final LagListener callback;
    private final Handler handler;
    private final long thresholdMs;

    private final int sampleIntervalMs;
    private final Thread mainThread;
    private volatile boolean running = false;
    private long startTime = 0;
    private static final char START_PREFIX = '>';
    private static final int DIVISOR = 2;

    private final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                StackTraceElement[] stack = mainThread.getStackTrace();
                if (stack != null && stack.length > 0) {
                    stackSamples.add(stack);
                }
                // Rechecked after capture so an end line arriving mid-sample stops rescheduling;
                // removeCallbacks cannot cancel a post that has not been made yet.
                if (running) {
                    handler.postDelayed(this, sampleIntervalMs);
                }
            }
        }
    };

    private final List<StackTraceElement[]> stackSamples = Collections.synchronizedList(new ArrayList<StackTraceElement[]>());

    LagMonitor(LagListener callback, Handler workerHandler, long thresholdMs) {
        this.callback = callback;
        this.thresholdMs = thresholdMs;
        this.handler = workerHandler;
        // Example: a 300 ms threshold samples every 150 ms, so a message lasting 320 ms gets
        // stacks at about 150 ms and 300 ms.
        this.sampleIntervalMs = (int) (thresholdMs / DIVISOR);
        mainThread = Looper.getMainLooper().getThread();
    }

    @Override
    public void println(String x) {
        // Expects a non-empty line; only its first character decides start versus end.
        boolean isStartString = x.charAt(0) == START_PREFIX;
        running = isStartString;
        if (isStartString) {
            startTime = SystemClock.elapsedRealtime();
            stackSamples.clear();
            handler.postDelayed(sampleTask, sampleIntervalMs);
        } else {
            handler.removeCallbacks(sampleTask);
            long cost = SystemClock.elapsedRealtime() - startTime;
            // A slow message with no captured stack is not reported.
            if (cost >= thresholdMs && !stackSamples.isEmpty()) {
                // A copy is passed so the next start's clear cannot empty the listener's list.
                callback.onLag(cost, new ArrayList<>(stackSamples));
            }
        }
    }

    interface LagListener {
        void onLag(long duration, List<StackTraceElement[]> samples);
    }
}
