/*
 * Told of a denied or failed asynchronous check, before the callback's onDenied.
 */
package com.sankuai.erp.permission;

import android.support.annotation.NonNull;

public interface PermissionRequestListener {
    void onRequestResult(@NonNull Permission.Item permissionItem, NoOpCallback noOpCallback, String deviceId, int groupId);
}
