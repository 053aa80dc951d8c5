/*
 * Puts the three login flows (sending an SMS code, SMS-code login and password login) behind one
 * invoke/onPause/onDestroy interface. Each nested class asks LoginPresenterFactory for the
 * presenter that fits the view's mode. It then injects that presenter's dependencies through
 * InjectManager with the application context, so the API field is set before the first invoke.
 * invoke checks the thread and forwards to the presenter's execute. Mobile and Account first drop
 * the call silently when a required field is empty.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.extra.SoftInputUtils;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;

/**
 * 登录所需Presenter相关抽象信息
 * 统一执行登录操作
 */
public interface LoginMethodProvider<T> {
    /**
     * Starts the operation. The implementations shown check that they run on the main thread.
     */
    void invoke(T param);
    void onDestroy();
    void onPause();

    /**
     * 发送短信动态验证码
     */
    class Message implements LoginMethodProvider<RetrieveInfo> {
        private AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> sendSMSPresenter;
        /**
         * Injection runs right after creation, so the presenter's PassportApi is in place before
         * any invoke sends a request.
         */
        public Message(LoadingView<SendSmsResult> loadingView) {
            sendSMSPresenter = LoginPresenterFactory.produceSendSMSPresenter(loadingView);
            InjectManager.getInstance(loadingView.getActivity().getApplicationContext())
                    .inject(sendSMSPresenter);
        }

        @Override
        public void invoke(RetrieveInfo param) {
            SoftInputUtils.checkMainThread();
            // Nothing is validated here. The info goes straight to execute, which rebuilds the SMS
            // request body from it.
            sendSMSPresenter.execute(param);
        }


        @Override
        public void onPause() {
            // Cancels pending sends and hides loading. A later invoke can still start a new send.
            sendSMSPresenter.unSubscribe();
        }


        @Override
        public void onDestroy() {
            // Releases the view held by the presenter.
            if(sendSMSPresenter != null) {
                sendSMSPresenter.onDestroy();
            }
        }
    }

    /**
     * 通过动态短信验证码登陆
     */
    class Mobile implements LoginMethodProvider<MobileLoginInfo>{
        private AbsMobilePresenter mobilePresenter;
        public Mobile(LoadingView<BizApiResponse<User>> loadingView) {
            // The view's mode decides whether the normal or the verification variant is built.
            mobilePresenter = LoginPresenterFactory.produceMobilePresenter(loadingView);
            InjectManager.getInstance(loadingView.getActivity().getApplicationContext())
                    .inject(mobilePresenter);
        }


        @Override
        public void invoke(MobileLoginInfo param) {
            SoftInputUtils.checkMainThread();
            // If either the mobile number or the SMS code is empty, it returns with no request and
            // no feedback to the view.
            if (SoftInputUtils.hasEmptyString(param.getMobile(), param.getSmsCode())) {
                return;
            }
            mobilePresenter.execute(param);
        }

        @Override
        public void onPause() {
            // Cancels the in-flight login through the presenter.
            mobilePresenter.unSubscribe();
        }

        @Override
        public void onDestroy() {
            if(mobilePresenter != null) {
                mobilePresenter.onDestroy();
            }
        }
    }

    /**
     * 通过账号密码方式登陆
     */
    class Account implements LoginMethodProvider<AccountLoginInfo>{
        private AbsAccountPresenter accountPresenter;
        public Account(LoadingView<BizApiResponse<User>> loadingView) {
            // Same pattern as Mobile: the factory chooses by mode, then injection fills the
            // presenter's fields.
            accountPresenter = LoginPresenterFactory.produceAccountPresenter(loadingView);
            InjectManager.getInstance(loadingView.getActivity().getApplicationContext())
                    .inject(accountPresenter);
        }


        @Override
        public void invoke(AccountLoginInfo param) {
            SoftInputUtils.checkMainThread();
            // An empty login or password stops the call before any request.
            if (SoftInputUtils.hasEmptyString(param.getLogin(), param.getPassword())) {
                return;
            }
            accountPresenter.execute(param);
        }

        @Override
        public void onPause() {
            accountPresenter.unSubscribe();
        }

        @Override
        public void onDestroy() {
            if(accountPresenter != null) {
                accountPresenter.onDestroy();
            }
        }
    }


}
