package com.sankuai.erp.business.envdata.setting;


/**
 * A role granted to an account (type 1 is the administrator).
 */
public class RoleTO {
    private Integer id;
    private int type;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
