package com.meituan.metrics.util.thread;

/**
 * A unit of work handed to ThreadManager.
 */
public abstract class ThreadTask implements Runnable {
}
