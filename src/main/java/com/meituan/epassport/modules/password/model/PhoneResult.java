package com.meituan.epassport.modules.password.model;


/**
 * The answer to a phone check or SMS verification (1 = passed).
 */
public class PhoneResult {

    public int result;

    public int getResult() {
        return result;
    }
}
