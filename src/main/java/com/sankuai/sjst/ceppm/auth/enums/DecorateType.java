/*
 * Enumerates the relations a permission can place on a value. PosPermissionService picks the
 * comparison by the numeric code; msg holds only a display symbol.
 */
package com.sankuai.sjst.ceppm.auth.enums;

/**
 * @description 权限附加值类型
 */
public enum DecorateType {

    /**
     * NO_TYPE lets any value pass without parsing.
     */
    NO_TYPE(0, "no type"),

    MORE_THAN_EQUAL(1, ">="),

    LESS_THAN_EQUAL(2, "<="),

    EQUAL(3, "="),

    LESS_THAN(4, "<"),

    MORE_THAN(5, ">"),

    NOT_EQUAL(6, "!="),;

    private int code;

    private String msg;

    private DecorateType(int code, String msg) {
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
        return "DecorateType{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                "} " + super.toString();
    }
}
