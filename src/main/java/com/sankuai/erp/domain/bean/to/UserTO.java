/*
 * Holds the logged-in user's id, token, login name and validation value given to the constructor;
 * the tenant, business type and store fields start at 0 or null and are assigned directly.
 */
package com.sankuai.erp.domain.bean.to;

public class UserTO {

    /**
     * 登陆用户标识
     */
    public long id;
    /**
     * 登陆用户token
     */
    public String token;
    /**
     * 登陆用户名
     */
    public String login;
    public String validation;
    /**
     * 所属租户
     */
    public int tenantId;
    /**
     * 业务类型
     */
    public int businessType;
    /**
     * 门店id
     */
    public int poiId;
    /**
     * 门店名称
     */
    public String poiName;

    public UserTO(long id, String token, String login, String validation) {
        this.id = id;
        this.token = token;
        this.login = login;
        this.validation = validation;
    }

}
