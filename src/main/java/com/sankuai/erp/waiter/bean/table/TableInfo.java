/*
 * Gathers the display and order details of one table so they can travel between Android components
 * as a Parcelable. It is filled either field by field through setters or by one of the two
 * convertBean factories, which copy from a TableItem or a LocalServerTable. writeToParcel and the
 * Parcel constructor must list the fields in the same order and with the same types, since a
 * Parcel holds no field names. CREATOR is what the platform uses to rebuild the object from that
 * stream.
 */
package com.sankuai.erp.waiter.bean.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.erp.waiter.table.TableItem;

/**
 * TableInfo bean
 */
public class TableInfo implements Parcelable {

    //区域名称
    private String tableAreaName;

    //桌台名称
    private String tableName;

    //桌台ID
    private int tableId;

    //虚拟ID
    private int virtualNum;

    //区域ID
    private int areaId;

    //用餐人数
    private int customersCount;

    //座位数
    private int tableSeat;

    //订单ID
    private String orderId;

    //订单NO
    private String orderNo;

    //订单版本
    private int orderVersion;

    //订单备注
    private String orderComment;

    //开台时间
    private long openTime;

    //订单状态
    private int orderStatus;

    public String getTableAreaName() {
        return tableAreaName;
    }

    public void setTableAreaName(String tableAreaName) {
        this.tableAreaName = tableAreaName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getCustomersCount() {
        return customersCount;
    }

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public int getTableSeat() {
        return tableSeat;
    }

    public void setTableSeat(int tableSeat) {
        this.tableSeat = tableSeat;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The OrderStatus marker is source-retained only, so it documents the expected 100 to 600
     * codes from TableStatusTO without checking them at run time.
     */
    @TableStatusTO.OrderStatus
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(@TableStatusTO.OrderStatus int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special content flag is needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is two strings, five ints, three strings, two ints, then the long;
        // orderComment goes out before orderVersion even though it is declared later, and the
        // reading constructor follows this same order.
        dest.writeString(this.tableAreaName);
        dest.writeString(this.tableName);
        dest.writeInt(this.tableId);
        dest.writeInt(this.virtualNum);
        dest.writeInt(this.areaId);
        dest.writeInt(this.customersCount);
        dest.writeInt(this.tableSeat);
        dest.writeString(this.orderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderComment);
        dest.writeInt(this.orderVersion);
        dest.writeInt(this.orderStatus);
        dest.writeLong(this.openTime);
    }

    public TableInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel used; moving or adding a field on one side
     * only would shift every later value, for example putting the orderComment text into orderNo.
     */
    public TableInfo(Parcel source) {
        this.tableAreaName = source.readString();
        this.tableName = source.readString();
        this.tableId = source.readInt();
        this.virtualNum = source.readInt();
        this.areaId = source.readInt();
        this.customersCount = source.readInt();
        this.tableSeat = source.readInt();
        this.orderId = source.readString();
        this.orderNo = source.readString();
        this.orderComment = source.readString();
        this.orderVersion = source.readInt();
        this.orderStatus = source.readInt();
        this.openTime = source.readLong();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor
     * and newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TableInfo> CREATOR = new Parcelable.Creator<TableInfo>() {
        @Override
        public TableInfo createFromParcel(Parcel source) {
            return new TableInfo(source);
        }

        @Override
        public TableInfo[] newArray(int size) {
            return new TableInfo[size];
        }
    };


    /**
     * Copies a TableItem field by field; the local order id becomes orderId and getSeats becomes
     * tableSeat, while orderComment is not copied and stays null.
     */
    public static TableInfo convertBean(TableItem t) {
        TableInfo tableInfo = new TableInfo();
        tableInfo.tableAreaName = t.getAreaName();
        tableInfo.tableName = t.getName();
        tableInfo.tableId = t.getTableId();
        tableInfo.virtualNum = t.getVirtualNum();
        tableInfo.areaId = t.getAreaId();
        tableInfo.customersCount = t.getCustomersCount();
        tableInfo.tableSeat = t.getSeats();
        tableInfo.orderId = t.getLocalOrderId();
        tableInfo.orderNo = t.getOrderNo();
        tableInfo.orderVersion = t.getOrderVersion();
        tableInfo.orderStatus = t.getOrderStatus();
        tableInfo.openTime = t.getOpenTableTime();
        return tableInfo;
    }

    /**
     * Copies a LocalServerTable; orderNo, orderComment, orderVersion and openTime are not set and
     * keep null or zero.
     */
    public static TableInfo convertBean(LocalServerTable t) {
        TableInfo tableInfo = new TableInfo();
        tableInfo.tableAreaName = t.getAreaName();
        tableInfo.tableName = t.getName();
        tableInfo.tableId = t.getTableId();
        tableInfo.virtualNum = t.getVirtualNum();
        tableInfo.areaId = t.getAreaId();
        tableInfo.customersCount = t.getCustomerCount();
        tableInfo.tableSeat = t.getSeats();
        // String.valueOf turns the current order id into text, so a numeric id 42 is stored as
        // "42".
        tableInfo.orderId = String.valueOf(t.getCurrentOrderId());
        // Here orderStatus takes the table's getStatus value, whereas the TableItem path uses
        // getOrderStatus.
        tableInfo.orderStatus = t.getStatus();
        return tableInfo;
    }

    @Override
    public String toString() {
        return "TableInfo{" +
                "tableAreaName='" + tableAreaName + '\'' +
                ", tableName='" + tableName + '\'' +
                ", tableId=" + tableId +
                ", virtualNum=" + virtualNum +
                ", areaId=" + areaId +
                ", customersCount=" + customersCount +
                ", tableSeat=" + tableSeat +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderVersion=" + orderVersion +
                ", orderComment='" + orderComment + '\'' +
                ", openTime=" + openTime +
                ", orderStatus=" + orderStatus +
                '}';
    }
}
