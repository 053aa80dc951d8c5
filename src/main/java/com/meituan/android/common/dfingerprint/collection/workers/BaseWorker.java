/*
 * Base Runnable holding the shared InfoStore, the application context and the "unknown" value
 * subclasses return when collection fails.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.content.Context;

import com.meituan.android.common.dfingerprint.store.InfoStore;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

public class BaseWorker implements Runnable {

    InfoStore store;
    public Context appContext;
    String defaultValue;

    BaseWorker(Context context) {
        store = InfoStore.getInstance();
        defaultValue = "unknown";

        if (context != null) {
            // Stays null for a null context argument.
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public void run() {

    }

    public void logError(Throwable e) {
        MTGLogger.logThrowable(e);
    }

}
