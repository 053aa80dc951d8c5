/*
 * Base runnable whose volatile running flag is set when run starts and cleared by stop, for loops
 * that poll it.
 */
package com.meituan.android.common.performance.thread;

public class StoppableRunnable implements Runnable {
    protected volatile boolean running = false;

    @Override
    public void run() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return this.running;
    }
}
