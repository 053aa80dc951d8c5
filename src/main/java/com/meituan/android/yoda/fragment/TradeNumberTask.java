/*
 * Wraps the trade-number fragment's DeferredCallback as a Runnable, so runDeferred can be posted
 * or scheduled through any API that takes a Runnable.
 */
package com.meituan.android.yoda.fragment;

public final class TradeNumberTask implements Runnable {
    private final TradeNumberFragment.DeferredCallback task;

    private TradeNumberTask(TradeNumberFragment.DeferredCallback task) {
        this.task = task;
    }

    public static Runnable create(TradeNumberFragment.DeferredCallback task) {
        return createInternal(task);
    }

    private static Runnable createInternal(TradeNumberFragment.DeferredCallback task) {
        return new TradeNumberTask(task);
    }

    @Override
    public void run() {
        // Runs on whichever thread executes the Runnable.
        task.runDeferred();
    }
}
