/*
 * Order header fields that Gson maps to and from JSON; three of the fields use different JSON keys
 * through @SerializedName.
 */
package com.sankuai.erp.waiter.bean.ordernew;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class OrderBaseTO {
    @SerializedName(value = "localId")
    public String orderId;
    public int businessType;
    public int status;
    public int type;
    public String tableNo;
    public int customerCount;
    public int amount;
    public int orderVersion;
    //订单状态：100创建订单，200挂单，300结账，400反结账，500退款，600已销单
    public static final transient int ORDER_CREATE = 100;
    public static final transient int ORDER_PLACE = 200;
    public static final transient int ORDER_CHECKOUT = 300;
    public static final transient int ORDER_ANTI_CHECKOUT = 400;
    public static final transient int ORDER_REFUND = 500;
    public static final transient int ORDER_CANCEL = 600;
    public long createdTime;
    private int receivable;
    public int creator;
    public int source;
    public String orderNo;
    @SerializedName(value = "comment")
    public String orderComment;
    @SerializedName(value = "oddment")
    public int reductionPrice;// 抹零金额
}
