package com.meituan.epassport.modules.password.contract;

/**
 * Finding a lost password: by tenant and account (masked phone, SMS code, new password) or by
 * phone (SMS code, the accounts bound to it, new password).
 */
public interface FindPasswordPresenter {

    void verifyAccount(String tenant, String login);

    void sendSmsPassword(boolean voice);

    void verifyCaptcha(String smsCode);

    void resetPassword(String password);

    void sendSmsCode(String mobile, String interCode);

    void verifyPhone(String smsCode, String mobile, String interCode);

    void selectLogin(String login);

    void selectTenant(String tenant);

    void resetPhonePassword(String password);

    void detach();
}
