package com.meituan.epassport.modules.login;

import android.content.Intent;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.User;

/**
 * The deprecated all-in-one login view (account and SMS login in one view) and its presenter.
 */
public interface LoginContract {

    interface View2 extends BaseView2 {
        void countdown(int secondsRemain);

        void smsAlreadySend();

        void loginSuccess(User user);

        void loginFailure(Throwable throwable);

        void redirectToChangePwd();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void saveAccountInfo(User user);

        void saveAccountToHistory(String account);

        void startSmsVerifyActivity(String userName, String pwd, String cellPhone, String partKey);
    }

    interface LoginPresenter {
        void accountLogin(AccountLoginInfo info);

        void sendSmsCode(RetrieveInfo info);

        void mobileLogin(MobileLoginInfo info);

        void unSubscribe();
    }
}
