package com.sankuai.erp.platform.component.upload;

import android.content.Context;
import android.content.Intent;

import com.sankuai.erp.platform.component.log.ErpLog;

/**
 * Starts a log upload service with the given action: at once for a delay of 0, else by alarm after
 * delaySecond seconds. No time window is passed, so the service reads 0 for both bounds.
 */
public class UploadLogHelper {

    public static void startUpload(Context context, int delaySecond, Class<?> clazz, String action) {
        if (delaySecond > 0) {
            UploadServiceLauncher.scheduleUploadAlarm(context, delaySecond, 0, 0, clazz, action);
            return;
        }
        Intent intent = new Intent(context, clazz);
        intent.setAction(action);
        try {
            context.startService(intent);
        } catch (Exception e) {
            ErpLog.error("service with action " + action + " not started", e);
        }
    }
}
