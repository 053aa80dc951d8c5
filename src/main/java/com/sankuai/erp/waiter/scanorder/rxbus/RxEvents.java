package com.sankuai.erp.waiter.scanorder.rxbus;

/**
 * 应用级事件：软件更新、退出
 */
public class RxEvents {

    public static class RxEvent {
    }

    public static class RxSoftwareUpdateEvent extends RxEvent {
    }

    public static class RxExitEvent extends RxEvent {
    }
}
