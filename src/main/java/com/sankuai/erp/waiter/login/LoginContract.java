/*
 * Pairs the login screen's view and presenter interfaces. The view exposes its FragmentActivity
 * along with success, failure and navigation callbacks. The presenter takes account info with a
 * Func0 callback, epassport success and error results, and device info. LoginModule builds the
 * presenter against a LoginView.
 */
package com.sankuai.erp.waiter.login;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.base.LoadingView;
import com.sankuai.erp.waiter.base.NetStatusView;

import rx.functions.Func0;

import sankuai.erp.actions.scan.DeviceInfo;

public interface LoginContract {

    interface LoginView extends NetStatusView<LoginPresenter>, LoadingView {

        void onLoginSuccess();

        void gotoMain();

        FragmentActivity getContext();

        void onLoginFailure(String msg);
    }

    interface LoginPresenter extends Presenter {
        void login(AccountLoginInfo accountLoginInfo, Func0 callback);

        void onLoginSuccess2(FragmentActivity activity, User user);

        void onLoginError(FragmentActivity activity, EpassportException e);

        void handleDeviceInfo(DeviceInfo bindDeviceInfo);
    }
}
