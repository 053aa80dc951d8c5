/*
 * Confirmation states of a message, codes 0 to 4, exposed through public final fields instead of
 * getters.
 */
package com.sankuai.sjst.ls.common.constant.order;

public enum DcMessageConfirmStatusEnum {

    NEW_MESSAGE(0, "新消息"),
    AUTO_OPERATION(1, "自动处理"),
    OPERATED(2, "已处理"),
    TIME_OUT(3,"超时"),
    DENIED(4,"已拒绝");

    DcMessageConfirmStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public final int code;
    public final String name;
}
