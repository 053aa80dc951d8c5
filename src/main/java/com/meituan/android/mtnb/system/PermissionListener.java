/*
 * Callback that receives whether a runtime permission request ended with every permission granted.
 */
package com.meituan.android.mtnb.system;

/**
 * 判断Activity请求权限的回调接口
 */
public interface PermissionListener {
    void onResult(boolean success);
}
