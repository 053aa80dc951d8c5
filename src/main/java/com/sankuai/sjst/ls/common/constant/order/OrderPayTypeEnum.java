package com.sankuai.sjst.ls.common.constant.order;

/**
 * 支付记录类型 (OrderPayTO.type): 1 进账, 2 出账.
 */
public enum OrderPayTypeEnum {
    TYPE_IN(1),
    TYPE_OUT(2),
    ;

    private int code;

    OrderPayTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
