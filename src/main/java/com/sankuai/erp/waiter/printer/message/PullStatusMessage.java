package com.sankuai.erp.waiter.printer.message;

/**
 * 拉取状态消息
 */
public class PullStatusMessage {
    public static final int STATUS_IDLE = 1; //空闲
    public static final int STATUS_RUNNING = 2; // 运行中 
    public static final int STATUS_STOPPED = 3; // 暂停

    /**
     * Default 0 matches none of the STATUS_ values until a status is set.
     */
    public int status = 0; // 状态 1:空闲  2:运行中 3:暂停
}
