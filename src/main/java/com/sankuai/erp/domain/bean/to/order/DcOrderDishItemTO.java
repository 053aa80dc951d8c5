/*
 * Holds one dish line of an order: a product id and name, combo count and prices, a kind flag, a
 * user id, and its component SKU entries as DcOrderDishTO objects. It has plain getters and
 * setters only.
 */
package com.sankuai.erp.domain.bean.to.order;

import com.sankuai.sjst.ls.to.order.DcOrderDishTO;

import java.util.List;

public class DcOrderDishItemTO {
    /**
     * Values meant for kind; a fresh object has kind 0, which matches neither constant until
     * setKind is called.
     */
    public static final int KIND_NORMAL = 1;
    public static final int KIND_COMBO = 2;
    private int spuId;
    private String spuName;
    /**
     * A double, so fractional counts such as 1.5 can be stored, while the prices are ints.
     */
    private double comboCount;
    private int comboPrice;
    private int comboActualPrice;
    private int kind;
    private String userId;
    /**
     * Stored and returned by reference, and null until set.
     */
    private List<DcOrderDishTO> skues;


    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public double getComboCount() {
        return comboCount;
    }

    public void setComboCount(double comboCount) {
        this.comboCount = comboCount;
    }

    public int getComboPrice() {
        return comboPrice;
    }

    public void setComboPrice(int comboPrice) {
        this.comboPrice = comboPrice;
    }

    public int getComboActualPrice() {
        return comboActualPrice;
    }

    public void setComboActualPrice(int comboActualPrice) {
        this.comboActualPrice = comboActualPrice;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<DcOrderDishTO> getSkues() {
        return skues;
    }

    public void setSkues(List<DcOrderDishTO> skues) {
        this.skues = skues;
    }
}
