/*
 * Shows a no-permission toast and returns true when a check result is false, so callers can stop
 * early, and runs one permission check through a PermissionJudgment builder.
 */
package com.sankuai.erp.waiter.permission;

import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.permission.PermissionJudgment;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.ToastUtils;

/**
 * 权限判断类
 */
public class PermissionChecker2 {
    /**
     * 根据检测结果判断是否有操作权限,无权限时提示
     *
     * @param checkRes 检测结果
     * @return true 无权限, false 有权限
     */
    public static boolean notifyIfDenied(boolean checkRes) {
        if (!checkRes) {
            // 无权限
            ToastUtils.showToast(R.string.no_permission_tip);
            return true;
        }
        return false;
    }

    public static boolean checkPermission(Permission.PermissionItem item, String deviceId, int showDialog) {
        // The showDialog argument is passed as the request code, and check()'s result is returned
        // unchanged.
        return new PermissionJudgment.Builder().setPermission(item).setRequestCode(showDialog).setDeviceId(deviceId).check();
    }
}
