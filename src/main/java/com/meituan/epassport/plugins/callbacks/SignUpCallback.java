/*
 * Default sign-up hook, used when no SignUpCallback is registered: success shows a string-resource
 * toast and finishes the activity, while failure only shows a toast and keeps the screen open.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.meituan.epassport.R;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtils;

public class SignUpCallback {

    /**
     * Empty by default; this gives a subclass a chance to configure the sign-up button.
     */
    public void onBindButton(Button button) {

    }

    public void onSuccess(FragmentActivity customActivity, User user) {
        ToastUtils.show(customActivity, customActivity.getString(R.string.register_success));
        customActivity.finish();
    }

    public void onFailure(FragmentActivity customActivity, Throwable throwable) {
        ToastUtils.show(customActivity, customActivity.getString(R.string.sign_up_failure_message));
    }
}
