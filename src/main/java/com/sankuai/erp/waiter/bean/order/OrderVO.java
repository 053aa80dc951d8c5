/*
 * Carries one order's header data (order number, table, people count, start time and total count)
 * together with its dish rows as OrderDishVO objects.
 */
package com.sankuai.erp.waiter.bean.order;

import java.util.ArrayList;

public class OrderVO {

    private String orderNo;//订单序列号
    private String tableNo;//台位名
    private int peopleCount;
    private long startTime;
    private int totalCount;
    /**
     * Stays null until setDishList is called; the getter returns the stored list itself.
     */
    private ArrayList<OrderDishVO> dishList;
    /**
     * These summary flags are public fields, read and written directly with no accessors, and all
     * default to false.
     */
    public boolean hasPreferential;
    public boolean hasAttachDish;
    public boolean hasTempDish;
    /**
     * 含有梯度套餐
     */
    public boolean hasFixGroupCombo;

    public OrderVO() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<OrderDishVO> getDishList() {
        return dishList;
    }

    public void setDishList(ArrayList<OrderDishVO> dishList) {
        this.dishList = dishList;
    }
}
