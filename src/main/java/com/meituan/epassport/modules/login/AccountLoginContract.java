package com.meituan.epassport.modules.login;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.ErrorInfo;

/**
 * View and presenter contract for account and password login. Login type 0 is the login page and 1
 * is the settle-in verification flow, and every type argument or result uses these same values.
 */
public interface AccountLoginContract {

    /**
     * In type 1 the presenter casts this view to a support Fragment to reach the verify plugin, so
     * a view used for verification must be one.
     */
    interface AccountLoginView extends BaseView2 {

        /**
         * 用户名、密码登录后调用的函数
         *
         * @param accountLoginInfo
         */
        void showLoginInfo(AccountLoginInfo accountLoginInfo);

        /**
         * 保存用户信息
         *
         * @param user
         */
        void saveUser(User user);

        /**
         * 显示登录失败的错误信息
         *
         * @param errorInfo
         */
        void showError(ErrorInfo errorInfo);


        /**
         * 登录成功后执行
         * @param user
         */
        void navigateAfterLogin(User user);

        /**
         * 弱密码时显示改密提醒
         * @param type  0：登录页密码登录，1：入驻验证密码登录
         *
         */
        void showWeakPasswordPrompt(int type);

        /**
         * 初始化对话框
         */
        boolean initProgressDialog();

        /**
         * 登录失败后调用的函数
         *
         * @param other
         */
        void showLoginError(Throwable other);


        /**
         * 获取登录类型，0：登录页密码登录，1：入驻验证密码登录
         * @return login type
         */
        int getLoginType();

        /**
         * 设置登录类型，0：登录页密码登录，1：入驻验证密码登录
         * @param type  login type
         */
        void setLoginType(int type);

        /**
         * 显示短信验证框
         *
         * @param username 用户名
         * @param password 密码
         * @param phone    验证手机号
         * @param hash
         */
        void showVerifyDialog(String username, String password, String phone, String hash);

        /**
         * 密码登录需要验证时显示带有掩码手机号的验证框，向用户获取短信验证码
         *
         * @param username 用户名
         * @param password 密码
         * @param phone    掩码手机号
         * @param partKey  part_key
         * @param bgSource dynamic_bg_source
         * @param partType part_type
         */
        void showMaskedVerifyDialog(String username, String password, String phone, String partKey, String bgSource, String partType);
    }

    /**
     * The presenter reads the login type from the view on every step, so the type must be set
     * before login is called.
     */
    interface AccountLoginPresenterContract {

        /**
         * 用户名、密码登录
         *
         * @param account
         */
        void login(final AccountLoginInfo account);

        /**
         * 取消订阅
         */
        void cancel();
    }
}
