package com.meituan.epassport.modules.bindphone.model;

/**
 * The signed-in account's business info (GET /bizapi/bizinfo), handed back when the bind-phone
 * screen is left.
 */
public class BizInfoResult {

    public String login;
    public String phone;
}
