/*
 * Sends each log for immediate upload and stores it when that fails, registering lifecycle
 * callbacks first so that later backgrounding triggers stored-log uploads.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

public class QuickLogProcessor extends LogProcessor {

    QuickLogProcessor(Context context, LogStore logStore, LogUploader logUploader) {
        super(context, logStore, logUploader);
    }

    @Override
    boolean processLog(Log log) {
        boolean isSuccess = false;
        try {
            registerLifecycleCallbacks(context);
            isSuccess = reportQuickly(log);
        } catch (Throwable t) {
            reportException(t);
        }
        return isSuccess;
    }
}
