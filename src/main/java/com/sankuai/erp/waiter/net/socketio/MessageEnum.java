/*
 * Lists the management message types carried over socket.io. Each pairs a wire type key with a
 * Chinese description and an include-self flag, and getByType maps an incoming key back to its
 * constant.
 */
package com.sankuai.erp.waiter.net.socketio;

/**
 * 在socketIO通信中的一些管理消息类型。
 */
public enum MessageEnum {
    //菜品沽清推送消息
    DISH_SELLING_OFF("DISH_SELLING_OFF", "菜品沽清", true),

    MASTER_CONFIG_CHANGE("MASTER_CONFIG_CHANGE", "主pos配置变化", false),
    MASTER_CONFIG_NOTIFY("MASTER_CONFIG_NOTIFY", "主pos配置广播", false),
    //桌台消息通知
    DINNER_DISH_TABLE("DINNER_DISH_TABLE", "桌台", false),
    ORDER_OPERATION("ORDER_OPERATION", "订单", false),
    ORDER_DISH("ORDER_DISH", "点菜", false),
    CHECK_OUT("CHECK_OUT", "结账", false),
    BUSINESS_OPERATION("BUSINESS_OPERATION", "业务操作", false),
    MERGE_ORDER("MERGE_ORDER", "合单", false),
    UPLOAD_FILE("UPLOAD_FILE", "日志回捞", false),
    /**
     * The constant name and its type key differ here, so a lookup through getByType must use
     * REFRESH_PRINTJOB and not PRINT_TASK_NEW.
     */
    PRINT_TASK_NEW("REFRESH_PRINTJOB", "有新的打印任务", false),
    PRINTER_STATUS_CHANGE("PRINTER_STATUS_CHANGE", "打印机状态改变", false),
    PRINTER_LIST_UPDATE("PRINTER_LIST_UPDATE", "打印机列表更新", false),
    // sent by domain/socketio/SocketMessageSender: slave POS (un)registration, opening the cash box
    SLAVEPOS_REGISTER("SLAVEPOS_REGISTER", "副POS注册", false),
    SLAVEPOS_UNREGISTER("SLAVEPOS_UNREGISTER", "副POS取消注册", false),
    OPEN_DPOS_BOX("OPEN_DPOS_BOX", "打开DPOS钱箱", false),
    //微餐厅（扫码点餐）消息
    WCT_NEW_ORDER_MESSAGE("WCT_NEW_ORDER_MESSAGE", "微餐厅新订单", false),
    WCT_CALL_WAITER_NEW("WCT_CALL_WAITER_NEW", "微餐厅呼叫服务员", false),
    WCT_CALL_WAITER_CONFIRM("WCT_CALL_WAITER_CONFIRM", "微餐厅服务铃已处理", false),
    WCT_ORDER_SUCCESS("WCT_ORDER_SUCCESS", "微餐厅接单成功", false),
    WCT_ORDER_FAIL("WCT_ORDER_FAIL", "微餐厅接单失败", false),
    WCT_REFUSE_ORDER("WCT_REFUSE_ORDER", "微餐厅已拒单", false),
    /**
     * The lone semicolon ends the constant list, so new types can be added above it without
     * editing the line before.
     */
    ;

    /**
     * 消息类型key
     */
    private final String type;

    /**
     * 消息类型说明
     */
    private final String description;

    /**
     * 是否包含自身
     */
    private final boolean isIncludeMyself;

    MessageEnum(String type, String description, boolean isIncludeMyself) {
        this.type = type;
        this.description = description;
        this.isIncludeMyself = isIncludeMyself;
    }

    /**
     * Scans values() in declaration order and compares type keys with equals. A null or unknown
     * key matches nothing and yields null, so callers must check for null; for example
     * "REFRESH_PRINTJOB" returns PRINT_TASK_NEW, while "PRINT_TASK_NEW" returns null.
     */
    public static MessageEnum getByType(String type) {
        for (MessageEnum messageEnum : values()) {
            if (messageEnum.getType().equals(type)) {
                return messageEnum;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Only DISH_SELLING_OFF sets this to true; every other type returns false.
     */
    public boolean isIncludeMyself() {
        return isIncludeMyself;
    }
}
