/*
 * Groups one order's parts into a single object: a DcOrderBase header, a DcBill, the DcDish list,
 * a table name, a list of Tables rows and a package id. It only stores what the setters receive
 * and returns it from the getters, and toString renders it with JsonUtils.toJson.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.domain.dao.Tables;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

@NoProGuard
public class DcOrder {

    private DcOrderBase orderBase;
    private DcBill bill;
    private List<DcDish> dishes;
    /**
     * Set separately from dishes and never derived from it, so callers must keep it equal to the
     * list size themselves.
     */
    private int dishesSize;
    private String tableName;
    private List<Tables> tableList;
    /**
     * DcDish.Sku also has a packageId field; nothing here links the two values.
     */
    private int packageId;

    public void setBill(DcBill bill) {
        this.bill = bill;
    }

    public void setDishes(List<DcDish> dishes) {
        this.dishes = dishes;
    }

    public void setDishesSize(int dishesSize) {
        this.dishesSize = dishesSize;
    }

    public void setOrderBase(DcOrderBase orderBase) {
        this.orderBase = orderBase;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setTableList(List<Tables> tableList) {
        this.tableList = tableList;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public DcOrderBase getOrderBase() {
        return orderBase;
    }

    public List<DcDish> getDishes() {
        return dishes;
    }

    public DcBill getBill() {
        return bill;
    }

    public int getDishesSize() {
        return dishesSize;
    }

    public String getTableName() {
        return tableName;
    }

    public List<Tables> getTableList() {
        return tableList;
    }

    public int getPackageId() {
        return packageId;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
