/*
 * Carries one server-pushed business operation as a Parcelable, so it can travel inside an Android
 * Intent. It holds an int type code plus an order id, a destination table name and a merged order
 * id. The parcel write and the parcel constructor must handle the fields in the same order. Two
 * factories build online-refund and online-paying messages that set only the type and the order
 * id.
 */
package com.sankuai.erp.waiter.net.socketio;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 服务端socketio 推送过来的消息对象
 */
@NoProGuard
public class BroadcastBusinessOperationTO implements Parcelable {
    /**
     * The type codes are not contiguous. A new object has type 0, which equals INVOICE_ORDER
     * rather than UNKNOWN, until setType is called.
     */
    public static final int UNKNOWN = -1;                   // 未知
    public static final int INVOICE_ORDER = 0;              // 已开单
    public static final int ANTI_CHECKOUT = 1;              // 反结账
    public static final int CHARGE_BACK = 2;                // 退单
    public static final int PLACE_ORDER = 3;                // 下单
    public static final int CHECK_OUT = 4;                  // 结账
    public static final int TABLE = 5;
    public static final int CANCEL_DISH_STATUS = 6;
    public static final int MERGE_ORDER = 7;                // 合单
    public static final int CANCEL_ORDER = 8;               // 取消订单
    public static final int MODIFY_ORDER = 9;               // 修改订单
    public static final int SPLIT_DISH = 10;                // 拆分菜品
    public static final int TRANSFER_DISH = 11;             // 转菜
    public static final int ONLINEPAY_REFUND = 14;          // 网络退款
    public static final int ONLINEPAYING = 15;              // 网络支付中
    public static final int CHECK_OUTED = 40;               // 已结账
    public static final int TRANSFER_TABLE = 50;            // 已转台

    /**
     * Android uses this to rebuild instances on the receiving side, delegating to the Parcel
     * constructor.
     */
    public static final Creator<BroadcastBusinessOperationTO> CREATOR = new Creator<BroadcastBusinessOperationTO>() {
        @Override
        public BroadcastBusinessOperationTO createFromParcel(Parcel parcel) {
            return new BroadcastBusinessOperationTO(parcel);
        }

        @Override
        public BroadcastBusinessOperationTO[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new BroadcastBusinessOperationTO[size];
        }
    };

    /**
     * Expected to hold one of the constants above; setType accepts any int without checking.
     */
    private int type;                   // 操作类型

    private String orderId;             // 订单id

    private String transferTableName;   // 目的桌位名称

    private String mergedOrderId;       // 合单的订单id

    public String getMergedOrderId() {
        return mergedOrderId;
    }

    public void setMergedOrderId(String mergedOrderId) {
        this.mergedOrderId = mergedOrderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransferTableName() {
        return transferTableName;
    }

    public void setTransferTableName(String transferTableName) {
        this.transferTableName = transferTableName;
    }

    @Override
    public int describeContents() {
        // Zero declares that no special objects such as file descriptors are in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is one int and then three strings; null strings are written as null and read
        // back as null.
        parcel.writeInt(this.type);
        parcel.writeString(this.orderId);
        parcel.writeString(this.transferTableName);
        parcel.writeString(this.mergedOrderId);
    }

    public BroadcastBusinessOperationTO() {

    }

    /**
     * Reads in exactly the write order; swapping any two reads would put strings into the wrong
     * fields.
     */
    public BroadcastBusinessOperationTO(Parcel parcel) {
        this.type = parcel.readInt();
        this.orderId = parcel.readString();
        this.transferTableName = parcel.readString();
        this.mergedOrderId = parcel.readString();
    }

    /**
     * 创建 网络退款消息
     */
    public static BroadcastBusinessOperationTO createOnlineRefundTO(String orderId) {
        // Leaves transferTableName and mergedOrderId null.
        BroadcastBusinessOperationTO operationTO = new BroadcastBusinessOperationTO();
        operationTO.setType(BroadcastBusinessOperationTO.ONLINEPAY_REFUND);
        operationTO.setOrderId(orderId);
        return operationTO;
    }

    /**
     * 创建 网络支付中消息
     */
    public static BroadcastBusinessOperationTO createOnlinePayingTO(String orderId) {
        // Same shape as the refund factory, differing only in the type code.
        BroadcastBusinessOperationTO operationTO = new BroadcastBusinessOperationTO();
        operationTO.setType(BroadcastBusinessOperationTO.ONLINEPAYING);
        operationTO.setOrderId(orderId);
        return operationTO;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'.
        return "BroadcastBusinessOperationTO{" +
                "type=" + type +
                ", orderId='" + orderId + '\'' +
                ", transferTableName='" + transferTableName + '\'' +
                ", mergedOrderId='" + mergedOrderId + '\'' +
                '}';
    }
}
