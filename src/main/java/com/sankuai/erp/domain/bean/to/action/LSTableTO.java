/*
 * Carries the result of opening a table and turns it into a Tables record through transferTables.
 * Callers fill the fields with the setters, then call transferTables to get a fresh Tables copy of
 * the table-related values. The order fields orderNo, orderVersion and orderStatus stay only here
 * and in toString. Every numeric field is a primitive, so unset values reach Tables as 0 or false
 * rather than null. The constructor, setOpenTime, transferTables and toString can each be
 * redirected through PatchProxy via the shared static changeQuickRedirect.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.Tables;

/**
 * 开台返回 to
 */
public class LSTableTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    private String orderNo;
    private int orderVersion;
    private int orderStatus;
    private int customer;
    private int virtualTableId;
    private int tableId;
    private int no;
    private String tableName;
    private String tableAreaName;
    private int areaId;
    private int tableSeat;
    private long openTime;
    /**
     * Accessed through isOpening and setOpening, so in JavaBeans terms the property is named
     * opening, not isOpening.
     */
    private boolean isOpening;

    public LSTableTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "5c1b6611880923637df734609d79c97e", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5c1b6611880923637df734609d79c97e", new Class[0], void.class);
        }
    }

    public String getOrderId(){
        return this.orderId;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public String getOrderNo(){
        return this.orderNo;
    }

    public void setOrderNo(String orderNo){
        this.orderNo = orderNo;
    }

    public int getOrderVersion(){
        return this.orderVersion;
    }

    public void setOrderVersion(int orderVersion){
        this.orderVersion = orderVersion;
    }

    public int getOrderStatus(){
        return this.orderStatus;
    }

    public void setOrderStatus(int orderStatus){
        this.orderStatus = orderStatus;
    }

    public int getCustomer(){
        return this.customer;
    }

    public void setCustomer(int customer){
        this.customer = customer;
    }

    public int getVirtualTableId(){
        return this.virtualTableId;
    }

    public void setVirtualTableId(int virtualTableId){
        this.virtualTableId = virtualTableId;
    }

    public int getTableId(){
        return this.tableId;
    }

    public void setTableId(int tableId){
        this.tableId = tableId;
    }

    public int getNo(){
        return this.no;
    }

    public void setNo(int no){
        this.no = no;
    }

    public String getTableName(){
        return this.tableName;
    }

    public void setTableName(String tableName){
        this.tableName = tableName;
    }

    public String getTableAreaName(){
        return this.tableAreaName;
    }

    public void setTableAreaName(String tableAreaName){
        this.tableAreaName = tableAreaName;
    }

    public int getAreaId(){
        return this.areaId;
    }

    public void setAreaId(int areaId){
        this.areaId = areaId;
    }

    public int getTableSeat(){
        return this.tableSeat;
    }

    public void setTableSeat(int tableSeat){
        this.tableSeat = tableSeat;
    }

    public long getOpenTime(){
        return this.openTime;
    }

    public void setOpenTime(long openTime){
        // The long is boxed into a Long so it fits the Object[] argument array that PatchProxy
        // takes.
        if (PatchProxy.isSupport(new Object[]{new Long(openTime)}, this, changeQuickRedirect, false,
                "08452c7d50021021a7a19b3f9c5775a6", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(openTime)}, this, changeQuickRedirect, false,
                    "08452c7d50021021a7a19b3f9c5775a6", new Class[]{long.class}, void.class);
            // Returns so that, on a dispatched call, this body never assigns openTime; the
            // redirect alone decides what happens to it.
            return;
        }
        this.openTime = openTime;
    }

    public boolean isOpening() {
        return isOpening;
    }

    public void setOpening(boolean opening) {
        isOpening = opening;
    }

    /**
     * Builds a new Tables on every call, so changing the returned object does not alter this one.
     */
    public Tables transferTables(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "22d830caa2058ab655296682bb0d6500", new Class[0], Tables.class)) {
            return (Tables) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "22d830caa2058ab655296682bb0d6500", new Class[0], Tables.class);
        }
        Tables newTables = new Tables();
        // Names differ between the two types: tableSeat becomes seats, virtualTableId becomes
        // virtualNum, orderId becomes currentOrderId and customer becomes customerCount.
        newTables.setTableId(this.tableId);
        newTables.setName(this.tableName);
        newTables.setNo(this.no);
        newTables.setSeats(this.tableSeat);
        newTables.setVirtualNum(this.virtualTableId);
        newTables.setCurrentOrderId(this.orderId);
        newTables.setCustomerCount(this.customer);
        newTables.setAreaId(this.areaId);
        newTables.setAreaName(this.tableAreaName);
        newTables.setIsOpening(this.isOpening);
        // openTime is stored as the table's modify time; for example, an openTime of 1000 yields a
        // Tables whose modify time is 1000.
        newTables.setModifyTime(this.openTime);
        return newTables;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "28c73bc776c9bee196d706c61d809e36", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "28c73bc776c9bee196d706c61d809e36", new Class[0], String.class);
        }
        // Prints all fourteen fields, including the order fields that transferTables leaves out,
        // with string fields in single quotes.
        return "LSTableTO{" +
                "orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderVersion=" + orderVersion +
                ", orderStatus=" + orderStatus +
                ", customer=" + customer +
                ", virtualTableId=" + virtualTableId +
                ", tableId=" + tableId +
                ", no=" + no +
                ", tableName='" + tableName + '\'' +
                ", tableAreaName='" + tableAreaName + '\'' +
                ", areaId=" + areaId +
                ", tableSeat=" + tableSeat +
                ", openTime=" + openTime +
                ", isOpening=" + isOpening +
                '}';
    }
}
