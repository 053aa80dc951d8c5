/*
 * Role categories identified by numeric code, which is compared against a role's integer type.
 */
package com.sankuai.sjst.ceppm.auth.enums;

/**
 * @description 角色类型
 */
public enum RoleType {
    /**
     * Code 0 makes checkPermission grant every operation for that role, but findPermission ignores
     * it.
     */
    ADMIN(0, "超级管理员"),
    NORMAL(1, "用户自定义角色"),
    SYS_DEFAULT(2, "系统默认角色"),;

    private int code;

    private String msg;

    private RoleType(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "RoleType{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                "} " + super.toString();
    }
}
