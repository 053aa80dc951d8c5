/*
 * Describes one table as Gson data, with int constants for its status codes.
 */
package com.sankuai.erp.waiter.action.bean;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 桌台信息
 */
@NoProGuard
public class Table {
    public static final int STATUS_FREE = 1;// 空台
    public static final int STATUS_OPENING = 2;// 开台
    public static final int STATUS_EATING = 3;// 就餐中
    public static final int STATUS_PAYED = 4;// 已买单
    public static final int STATUS_RESERVE = 5;// 预定
    /**
     * Its value 10 is not one of the 1–5 status codes listed for the status field.
     */
    public static final int STATUS_FREE_OPENING_EATING = 10;

    public String name;
    public int no;
    public int tableId;
    public int virtualNum;
    public int seats;// 可容纳就餐人数
    public int status;// 桌台状态(1-空台，2-开台，3-就餐中，4-已买单，5=预定)
    /**
     * The JSON key currentOrderId fills this field; fields without SerializedName use their own
     * names as keys.
     */
    @SerializedName("currentOrderId")
    public String orderId;
    /**
     * Read from the JSON key createdTime.
     */
    @SerializedName("createdTime")
    public long createTime;// 开台时间
    public int rank;
    public boolean isApart;//是否拼台
    public long areaId;
    public String areaName;
    public int customerCount;
    public int orderVersion;// 订单版本号
    public int orderStatus;// 订单状态

}
