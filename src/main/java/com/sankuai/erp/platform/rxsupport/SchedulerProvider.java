/*
 * Gives callers the computation, I/O and Android main-thread schedulers; no method may return
 * null.
 */
package com.sankuai.erp.platform.rxsupport;

import android.support.annotation.NonNull;

import rx.Scheduler;

public interface SchedulerProvider {

    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler mainThread();
}
