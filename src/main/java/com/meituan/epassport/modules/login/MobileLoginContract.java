package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;

/**
 * View and presenter contract for login by mobile number and SMS code. It uses the same 0/1 login
 * types as account login.
 */
public interface MobileLoginContract {

    /**
     * A type 1 view must be a support Fragment, because the presenter casts it to reach the verify
     * plugin. After a code is sent, the presenter drives showCountdown, not showSmsCountdown.
     */
    interface MobileLoginView extends BaseView2 {

        /**
         * 保存用户信息
         *
         * @param user 用户信息
         */
        void saveUser(User user);

        /**
         * @param other exception
         */
        void showLoginError(Throwable other);

        /**
         * 登录成功后执行
         * @param user 用户信息
         */
        void navigateAfterLogin(User user);

        /**
         * 弱密码时显示改密提醒
         * @param type  0：登录页密码登录，1：入驻验证密码登录
         *
         */
        void showWeakPasswordPrompt(int type);

        /**
         * @param time 倒计时时间
         */
        void showCountdown(int time);

        /**
         * @param time 倒计时时间
         */
        void showSmsCountdown(int time);

        /**
         * 倒计时结束
         */
        void onCountdownFinished();

        /**
         * 获取登录类型，0：登录页密码登录，1：入驻验证密码登录
         * @return login type
         */
        int getLoginType();
    }

    interface MobileLoginPresenterContract {
        /**
         * 使用手机号和验证码进行登录
         *
         * @param mobileLoginInfo 手机号和验证码
         */
        void login(MobileLoginInfo mobileLoginInfo);

        /**
         * 发送短信验证码
         *
         * @param retrieveInfo 手机号
         */
        void sendSmsCode(RetrieveInfo retrieveInfo);

        /**
         * 取消订阅
         */
        void cancel();
    }
}
