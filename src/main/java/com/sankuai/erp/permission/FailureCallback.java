/*
 * Callback that PermissionJudgment fires when an asynchronous check is denied or fails.
 */
package com.sankuai.erp.permission;

public interface FailureCallback {
    void onDenied();
}
