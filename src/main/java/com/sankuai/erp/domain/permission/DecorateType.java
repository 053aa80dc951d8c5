/*
 * Enumerates decorate kinds for permissions: comparison operators with codes 1 to 6, recurring
 * ranges (month, year, hour, minute, week) with codes 7 to 11, and 0 for none. Each kind carries a
 * code and an English message.
 */
package com.sankuai.erp.domain.permission;

/**
 * Permission, decorate type
 */
public enum DecorateType {
    NOTYPE(0,"no type"),
    MORE(1, "more than"),
    LESS(2, "less than"),
    EQUAL(3,"equal"),
    LESSOREQUAL(4, "less than or equal"),
    MOREOREQUAL(5, "more than or equal"),
    NOTEQUAL(6, "not equal"),
    MONTHRANGE(7,"every month"),
    YEARRANGE(8, "every year"),
    HOURRANGE(9,"every hour"),
    MINITERANGE(10, "every minute"),
    WEEKRANGE(11,"every week");

    private int code;
    private String msg;

    private DecorateType(int code,String msg){
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * This is an instance method, but it ignores the constant it is called on and scans all
     * constants. NOTYPE.getMsg(3) returns "equal". An unknown code such as 12 returns null.
     */
    public String getMsg(int code) {
        for (DecorateType dt : DecorateType.values()) {
            if (dt.getCode() == code ) {
                return dt.getMsg();
            }
        }
        return null;
    }

    /**
     * Overrides the enum default, which would be the constant name. MORE prints as
     * "DecorateType{code=1, msg='more than'} " with a trailing space, so use name() when the
     * constant name is needed.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DecorateType{");
        sb.append("code=").append(code);
        sb.append(", msg='").append(msg).append('\'');
        sb.append("} ");
        return sb.toString();
    }

}
