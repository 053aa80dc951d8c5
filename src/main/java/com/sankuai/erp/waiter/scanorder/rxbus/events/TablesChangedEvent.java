package com.sankuai.erp.waiter.scanorder.rxbus.events;

/**
 * Posted on the RxBus when the waiter has saved the tables they serve.
 */
public class TablesChangedEvent {
}
