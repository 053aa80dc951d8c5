package com.meituan.epassport.modules.login.model;


/**
 * The answer to a logout (1 = done).
 */
public class LogoutResult {

    private int result;

    public int getResult() {
        return result;
    }
}
