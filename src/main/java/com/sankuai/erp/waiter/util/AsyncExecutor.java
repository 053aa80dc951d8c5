/*
 * Runs work off the calling thread through one process-wide thread pool held in a static final
 * field. runInBackground hands each Runnable to that pool and returns at once, with no way here to
 * wait for a task, cancel it or get its result.
 */
package com.sankuai.erp.waiter.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    public static ChangeQuickRedirect patchRedirect;
    public static final ExecutorService executor;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a3ea56684af87e214fafb1c683590191", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a3ea56684af87e214fafb1c683590191", new Class[0], Void.TYPE);
            executor = null;
        } else {
            // A cached pool creates threads on demand and reuses idle ones, so tasks can run at
            // the same time with no order between them.
            executor = Executors.newCachedThreadPool();
        }
    }

    public AsyncExecutor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "60c80cb4208fe905f1ce27b59608dba6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "60c80cb4208fe905f1ce27b59608dba6", new Class[0], Void.TYPE);
        }
    }

    public static void runInBackground(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, patchRedirect, true, "878a0aa96d913a1d15f867a026e895e8", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, patchRedirect, true, "878a0aa96d913a1d15f867a026e895e8", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            // execute returns no Future, so an exception thrown by the task goes to the worker
            // thread's uncaught-exception handler, not to the caller.
            executor.execute(runnable);
        }
    }
}
