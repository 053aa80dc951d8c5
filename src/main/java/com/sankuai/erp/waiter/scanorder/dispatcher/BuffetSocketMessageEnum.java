package com.sankuai.erp.waiter.scanorder.dispatcher;

/**
 * 扫码点餐在 socket 通道上收发的消息类型
 */
public enum BuffetSocketMessageEnum {
    WCT_NEW_ORDER_MESSAGE("WCT_NEW_ORDER_MESSAGE"),
    WCT_CALL_WAITER_NEW("WCT_CALL_WAITER_NEW"),
    WCT_CALL_WAITER_CONFIRM("WCT_CALL_WAITER_CONFIRM"),
    WCT_ORDER_SUCCESS("WCT_ORDER_SUCCESS"),
    WCT_ORDER_FAIL("WCT_ORDER_FAIL"),
    WCT_REFUSE_ORDER("WCT_REFUSE_ORDER");

    private final String type;

    BuffetSocketMessageEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
