/*
 * Runs a wrapped Runnable over and over on the calling thread until stop() is called from
 * elsewhere; a null task makes run return at once.
 */
package com.sankuai.erp.waiter.printer.push;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可停止的任务
 */
public class StoppableTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a stop() from another thread is seen by the loop in run.
     */
    private volatile boolean stopped;
    private Runnable task;

    public StoppableTask(Runnable task) {
        if (PatchProxy.isSupportConstructor(new Object[]{task}, this, changeQuickRedirect, false,
                "df3bbd9b9c5be5f2bf43f235677f1262", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false,
                    "df3bbd9b9c5be5f2bf43f235677f1262", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            this.task = task;
        }
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "36dba5e4547f07318aad276406b32659", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "36dba5e4547f07318aad276406b32659", new Class[0], Void.TYPE);
            return;
        }
        // Without this check, a null task would make the loop spin with no work until stopped.
        if (task == null) {
            return;
        }

        // The flag is checked only between runs, so a task.run already in progress finishes before
        // the loop exits.
        while (!stopped) {
            if (task != null) {
                task.run();
            }
        }

    }
}
