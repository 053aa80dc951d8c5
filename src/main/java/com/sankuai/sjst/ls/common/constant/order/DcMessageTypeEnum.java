/*
 * Message types with codes 1 to 4 and display names, read directly from the public final code and
 * name fields.
 */
package com.sankuai.sjst.ls.common.constant.order;

public enum DcMessageTypeEnum {
    
    SERVICE_CALL(1, "服务铃"),
    PAY_FIRST(2, "扫码点菜"),
    PAY_LAST(3, "扫码点餐"),
    CHECKOUT(4, "结账"),
    ;
    DcMessageTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }
    
    public final int code;
    public final String name;
}
