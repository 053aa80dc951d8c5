/*
 * Enumerates comparison and recurring-period modifiers for permissions, each with a numeric code
 * and an English message.
 */
package com.sankuai.erp.waiter.cache.permission;

/**
 * 表示几种权限修饰的类型
 */
public enum DecorateType {
    NOTYPE(0,"no type"),
    MORE(1,"more than"),
    LESS(2,"less than"),
    EQUAL(3,"equal"),
    LESSOREQUAL(4,"less than or equal"),
    MOREOREQUAL(5,"more than or equal"),
    NOTEQUAL(6,"not equal"),
    MONTHRANGE(7,"every month"),
    YEARRANGE(8,"every year"),
    HOURRANGE(9,"every hour"),
    MINITERANGE(10,"every minute"),
    WEEKRANGE(11,"every week");

    private int code;
    private String msg;
    private DecorateType(int code,String msg) {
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
     * 得到对应的权限修饰的类型
     * @param code 类型
     * @return 权限修饰的类型
     */
    public String getMsg(int code){
        for (DecorateType dt:values()){
            if (dt.getCode() == code){
                return dt.getMsg();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // The returned text ends with a trailing space after the closing brace.
        return "DecorateType{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}' + " ";
    }
}
