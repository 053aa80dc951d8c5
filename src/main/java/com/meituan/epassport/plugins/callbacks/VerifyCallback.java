/*
 * Default verification hooks. Each success or failure method for the account, phone, password, SMS
 * and login checks, and onResult as well, just shows a fixed toast on the given activity and
 * ignores the User or Throwable. Subclasses override the ones they need. putBehavior is the only
 * method with another effect: it writes an int into an Intent.
 */
package com.meituan.epassport.plugins.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtils;

public class VerifyCallback {

    public void onAccountVerifySuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "账号验证成功");
    }

    public void onAccountVerifyFailure(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, "账号验证失败");
    }

    public void onPhoneVerifySuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "手机号验证成功");
    }

    public void onPhoneVerifyFailure(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, "手机号验证失败");
    }

    public void onPasswordVerifySuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "密码验证成功");
    }

    /**
     * The password and SMS failure hooks are named ...Failed, not ...Failure like the others, so
     * overrides must use these exact names or they will not override anything.
     */
    public void onPasswordVerifyFailed(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, "密码验证失败");
    }

    public void onSmsVerifySuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "短信验证成功");
    }

    public void onSmsVerifyFailed(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, "短信验证失败");
    }

    public void onLoginSuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "登录成功");
    }

    public void onLoginFailure(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, "登录失败");
    }

    /**
     * The weak password was changed after a verification login.
     */
    public void onResult(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, "密码修改成功");
    }

    /**
     * Wraps behavior in a new Bundle under the key "Behavior". putExtras merges that bundle into
     * the intent's existing extras, so other extras stay and an earlier Behavior value is
     * replaced.
     */
    public void putBehavior(Intent intent, int behavior) {
        Bundle bundle = new Bundle();
        bundle.putInt("Behavior", behavior);
        intent.putExtras(bundle);
    }
}
