package com.meituan.epassport.modules.login.model;


/**
 * A remembered password (encrypted, or empty) and whether it is to be remembered (1).
 */
public class AccountSavingInfo {

    private String password;
    private int rememberPwd;

    public AccountSavingInfo() {
    }

    public AccountSavingInfo(String password, int rememberPwd) {
        this.password = password;
        this.rememberPwd = rememberPwd;
    }

    public String getPassword() {
        return password;
    }

    public int getRememberPwd() {
        return rememberPwd;
    }
}
