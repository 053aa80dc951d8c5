package com.meituan.epassport.modules.login.presenter;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.utils.ToastUtils;

import rx.Subscriber;

/**
 * Receives the result of saving an added account on the main thread. onError reports a failed
 * save the same way as a false result.
 */
public class AddAccountSubscriber extends Subscriber<Boolean> {
    final LoginResultHandler loginResultHandler;

    AddAccountSubscriber(LoginResultHandler loginResultHandler) {
        this.loginResultHandler = loginResultHandler;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        onAddAccountResult(false);
    }

    @Override
    public void onNext(Boolean success) {
        onAddAccountResult(success);
    }

    public void onAddAccountResult(Boolean success) {
        // The view must be a FragmentActivity. On success the activity finishes; on failure it
        // stays open.
        FragmentActivity activity = (FragmentActivity) loginResultHandler.presenter.view;
        if (success) {
            ToastUtils.show(activity, "添加账号成功");
            activity.finish();
        } else {
            ToastUtils.show(activity, "添加账号失败");
        }
    }
}
