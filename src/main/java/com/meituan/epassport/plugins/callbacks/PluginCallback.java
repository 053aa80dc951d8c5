/*
 * Hooks a host overrides to react to the login screen: binding inputs and buttons, clicks, submit,
 * success and failure, and activity lifecycle events passed through to it. Only onSuccess and
 * onFailure are abstract. Every other hook has an empty body or returns false, so a subclass
 * overrides just what it needs. PluginRegistry keeps one instance and falls back to
 * DefaultPluginCallback when none is set. The three lifecycle pass-throughs mark the activity
 * @Nullable, so their overrides must handle a null argument.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.EditText;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.modules.login.model.User;

public abstract class PluginCallback {

    /**
     * 绑定多个输入框
     *
     * @param editTexts 输入框
     */
    public void onBindEditTexts(FragmentActivity customActivity, EditText... editTexts) {

    }

    /**
     * 绑定单个输入框
     */
    public void onBindEditText(FragmentActivity customActivity, EditText editText) {

    }

    /**
     * 绑定按钮
     */
    public void onBindButton(Button button) {

    }

    /**
     * 失败的回调
     */
    public abstract void onFailure(FragmentActivity customActivity, EpassportException exception);

    /**
     * 成功的回调
     */
    public abstract void onSuccess(FragmentActivity customActivity, User user);


    /**
     * activity准备完毕时的回调
     */
    public void onActivityReady(FragmentActivity customActivity) {

    }

    /**
     * @return 是否拦截提交，默认不拦截
     */
    public boolean shouldIntercept() {
        // The default false leaves submission to the caller; a subclass returning true should also
        // handle the submit itself, for example in onSubmit.
        return false;
    }

    /**
     * 提交时的回调
     */
    public void onSubmit(FragmentActivity customActivity) {

    }

    /**
     * 点击输入框时的回调
     */
    public void onEditTextClick(FragmentActivity customActivity, EditText editText) {

    }

    /**
     * 点击密码可见开关时的回调
     */
    public void onPasswordEyeClick(FragmentActivity customActivity) {

    }

    /**
     * @return 密码是否默认可见，默认不可见
     */
    public boolean isShowPasswordDefault() {
        return false;
    }

    /**
     * 忘记账号、忘记密码、忘记账号和密码、外卖注册被点击时的回调
     */
    public void onForgetAccount(FragmentActivity customActivity) {

    }

    /**
     * The comment above onForgetAccount also covers this hook, onForgetAccAndPwd and
     * onWaimaiSignUpClick, each called when its own link is tapped.
     */
    public void onForgetPassword(FragmentActivity customActivity) {

    }

    public void onForgetAccAndPwd(FragmentActivity customActivity) {

    }

    public void onWaimaiSignUpClick(FragmentActivity customActivity) {

    }

    /**
     * 透传 activity onResume
     */
    public void onResume(@Nullable FragmentActivity customActivity) {

    }

    /**
     * 透传 activity onPause
     */
    public void onPause(@Nullable FragmentActivity customActivity) {

    }

    /**
     * 透传 activity onDestroy
     */
    public void onDestroy(@Nullable FragmentActivity customActivity) {

    }
}
