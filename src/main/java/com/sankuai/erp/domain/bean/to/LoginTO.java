/*
 * Bundles a name and password for login as public fields set once by the constructor.
 */
package com.sankuai.erp.domain.bean.to;

public class LoginTO {

    public String name;
    public String password;

    public LoginTO(String name, String password) {
        this.name = name;
        this.password = password;
    }

}
