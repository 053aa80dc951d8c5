package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.login.model.User;

/**
 * View and presenter contract for resetting a forgotten password with an SMS code.
 */
public interface RetrieveContract {
    interface RetrieveView extends BaseView2 {
        //获取当前业务模式
        int getBehavior();

        //处理重置密码后返回的信息
        void loginSuccess(User user);

        //当登录失败的时候弹出提示
        void loginFailed(Throwable throwable);

        //发送短信验证码后的倒计时
        void countdown(int seconds);

        //标记短信验证码已经发送
        void smsAlreadySend();
    }

    /**
     * Both submit methods take the same four fields. The captcha variant also passes the code and
     * token from a captcha challenge.
     */
    interface RetrievePresenterContract {

        /**
         * 发送短信验证码
         *
         * @param mobile  待发送手机号码
         * @param interCode  国际码
         */
        void sendCode(String mobile, String interCode);
        /**
         * Like sendCode, but also passes a verify token and a session id along with the number and
         * international code.
         */
        void sendSmsCode(String mobile, String interCode, String verifyToken, String sessionId);


        /**
         * 重置密码
         *
         * @param mobile
         * @param vcode
         * @param password
         * @param interCode
         */
        void submitRetrieve(String mobile, String vcode, String password, String interCode);

        /**
         * 重置密码,带智能验证结果
         *
         * @param mobile
         * @param vcode
         * @param password
         * @param interCode
         */
        void submitRetrieveWithCaptcha(String mobile, String vcode, String password, String interCode, String captchaCode, String captchaToken);

        /**
         * 取消订阅
         */
        void cancel();
    }
}
