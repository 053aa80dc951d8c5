package com.meituan.epassport.modules.password.model;

import java.util.List;

/**
 * The accounts bound to a mobile number, as the find-account service lists them.
 */
public class AccInfo {

    private List<Account> list;

    public List<Account> getList() {
        return list;
    }

    public static class Account {
        public String login;
        public String part_key;
    }
}
