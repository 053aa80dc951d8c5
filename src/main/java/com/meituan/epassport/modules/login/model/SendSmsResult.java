package com.meituan.epassport.modules.login.model;


/**
 * The answer to a request for an SMS code (1 = sent).
 */
public class SendSmsResult {

    private int result;

    public int getResult() {
        return result;
    }
}
