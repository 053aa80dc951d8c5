package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtils;

/**
 * Registry fallback for the result of an account change: it only shows a toast.
 */
public class AccountCallback {

    public void onResult(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "账号修改成功");
    }
}
