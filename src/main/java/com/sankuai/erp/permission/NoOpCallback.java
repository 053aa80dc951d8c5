/*
 * Implements both callback interfaces with empty bodies. PermissionJudgment and its Builder take
 * this type as the callback argument and call onGranted or onDenied on it from the main thread
 * once an asynchronous check finishes.
 */
package com.sankuai.erp.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoOpCallback implements FailureCallback, SuccessCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoOpCallback() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9d27bf2c1cf126b2a050803a287facd1", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d27bf2c1cf126b2a050803a287facd1", new Class[0], Void.TYPE);
            }
    }

    @Override // com.sankuai.erp.permission.FailureCallback
    public void onDenied() {
    }

    @Override // com.sankuai.erp.permission.SuccessCallback
    public void onGranted() {
    }
}
