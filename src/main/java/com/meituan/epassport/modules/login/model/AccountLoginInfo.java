package com.meituan.epassport.modules.login.model;

/**
 * What the account login form sends: tenant (part key), login name, password, the captcha if one
 * was asked for, the part type and whether the password is to be remembered.
 */
public class AccountLoginInfo {

    private CharSequence login;
    private CharSequence partKey;
    private CharSequence password;
    private CharSequence captcha;
    private int partType;
    private int rememberPwd;
    private boolean waiMaiLogin;

    public AccountLoginInfo() {
    }

    public AccountLoginInfo(CharSequence login, CharSequence partKey, CharSequence password,
                            CharSequence captcha, int partType, int rememberPwd) {
        this.login = login;
        this.partKey = partKey;
        this.password = password;
        this.captcha = captcha;
        this.partType = partType;
        this.rememberPwd = rememberPwd;
    }

    public CharSequence getLogin() {
        return login;
    }

    public void setLogin(CharSequence login) {
        this.login = login;
    }

    public CharSequence getPartKey() {
        return partKey;
    }

    public void setPartKey(CharSequence partKey) {
        this.partKey = partKey;
    }

    public CharSequence getPassword() {
        return password;
    }

    public void setPassword(CharSequence password) {
        this.password = password;
    }

    public CharSequence getCaptcha() {
        return captcha;
    }

    public void setCaptcha(CharSequence captcha) {
        this.captcha = captcha;
    }

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getRememberPwd() {
        return rememberPwd;
    }

    public void setRememberPwd(int rememberPwd) {
        this.rememberPwd = rememberPwd;
    }

    public boolean isWaiMaiLogin() {
        return waiMaiLogin;
    }

    public void setWaiMaiLogin(boolean waiMaiLogin) {
        this.waiMaiLogin = waiMaiLogin;
    }
}
