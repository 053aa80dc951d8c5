/*
 * Reacts to failed API responses according to their error code. A configuration mismatch opens a
 * refresh dialog, and an upgrade demand starts an update to a version read from the response. A
 * degrade demand is handed to the mismatch-dialog check. One shared instance comes from
 * getInstance(); handle() does all the work and keeps no state between calls. It changes the
 * response only through setShow(...), either at once or later from the update callback, and it
 * does not catch exceptions from version parsing, which reach its caller.
 */
package com.sankuai.erp.waiter.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.upgrade.UpgradeDialogHelper;
import com.sankuai.erp.waiter.env.config.ConfigMessageCenter;
import com.sankuai.erp.waiter.env.UpdateManager;
import com.sankuai.erp.waiter.net.LinkageConfigUtil;
import com.sankuai.erp.waiter.util.ResultCallback;

/**
 * 对业务异常进行自定义处理
 */
public class BusinessExceptionHandler {
    public static ChangeQuickRedirect quickRedirect;
    private static final String TAG = "BusinessExceptionHandler";
    /**
     * volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * constructed object.
     */
    private static volatile BusinessExceptionHandler instance;

    public BusinessExceptionHandler() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "387e6a3780dc647a40aea9ca44d43b51", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "387e6a3780dc647a40aea9ca44d43b51", new Class[0], Void.TYPE);
        }
    }

    public static BusinessExceptionHandler getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "b993b5c72c5f065f3b7bb6eab31e225b", new Class[0], BusinessExceptionHandler.class)) {
            return (BusinessExceptionHandler) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "b993b5c72c5f065f3b7bb6eab31e225b", new Class[0], BusinessExceptionHandler.class);
        }
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BusinessExceptionHandler.class) {
                if (instance == null) {
                    instance = new BusinessExceptionHandler();
                }
            }
        }
        return instance;
    }

    public <Res> void handle(ApiResponse<Res> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, quickRedirect, false, "1db139167dbd6da2d67a21315d0513e6", new Class[]{ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, quickRedirect, false, "1db139167dbd6da2d67a21315d0513e6", new Class[]{ApiResponse.class}, Void.TYPE);
        } else if (response != null && !response.isSuccess()) {
            // Reached only for a non-null response whose isSuccess() is false; null and successful
            // responses are ignored entirely.
            if (response.getErrorCode() == BusinessExceptionType.CONFIG_NOT_MATCHING.code) {
                ConfigMessageCenter.showRefreshDialog();
            } else if (response.getErrorCode() == BusinessExceptionType.APP_REQUIRE_UPGRADE.code || response.getErrorCode() == BusinessExceptionType.WAITER_APP_IS_LOW_VERSION.code) {
                // Both upgrade codes share the update path below and differ only in where the
                // target version number is read from.
                int versionCode;
                if (response.getErrorCode() == BusinessExceptionType.APP_REQUIRE_UPGRADE.code) {
                    // For this code, the error message text is parsed as a JSON element; getAsInt
                    // throws if that element is not a single number, and the exception leaves
                    // handle().
                    versionCode = LinkageConfigUtil.toJsonElement(response.getErrorMsg("")).getAsInt();
                } else {
                    // For the low-version code, the number is extracted by
                    // LinkageConfigUtil.parseVersion from the message of the response's error
                    // object.
                    versionCode = LinkageConfigUtil.parseVersion(response.getError().getMessage());
                }
                // A version of 0 counts as no usable target and is only logged, so no update
                // starts.
                if (versionCode == 0) {
                    ErpLog.debug(TAG, "versionCode is 0");
                } else if (UpgradeDialogHelper.dialogShown) {
                    ErpLog.debug(TAG, "waiter update is downloading ");
                } else {
                    UpdateManager.updateWithPosVersion(versionCode, new ResultCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onResult(Object result) {
                            if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "39a1748bb2a532ff720eb69118e75a77", new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "39a1748bb2a532ff720eb69118e75a77", new Class[]{Object.class}, Void.TYPE);
                            } else {
                                // Runs whenever the update manager reports back, whatever the
                                // result, and clears the show flag of the response captured from
                                // handle().
                                response.setShow(false);
                            }
                        }
                    });
                }
            } else if (response.getErrorCode() == BusinessExceptionType.APP_REQUIRE_DEGRADE.code) {
                // The show flag gets the negation of showPosMismatchDialog(): a true return sets
                // it false, and a false return sets it true.
                response.setShow(!LinkageConfigUtil.showPosMismatchDialog());
            }
        }
    }
}
