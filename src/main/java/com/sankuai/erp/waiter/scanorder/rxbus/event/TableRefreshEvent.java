package com.sankuai.erp.waiter.scanorder.rxbus.event;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * 桌台需要刷新
 */
public class TableRefreshEvent extends BuffetMessageEvent {
    public TableRefreshEvent(BuffetMessage message) {
        super(message);
    }

}
