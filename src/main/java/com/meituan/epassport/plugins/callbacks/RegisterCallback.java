/*
 * Default registration result hook that only shows a fixed toast on success or failure; the User
 * and the Throwable are ignored.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtils;

public class RegisterCallback {
    public void onSuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "注册成功");
    }

    public void onFailure(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, "注册失败");
    }
}
