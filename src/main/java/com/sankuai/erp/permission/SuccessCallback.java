/*
 * Callback that PermissionJudgment fires when an asynchronous check grants the permission.
 */
package com.sankuai.erp.permission;

public interface SuccessCallback {
    void onGranted();
}
