/*
 * Gathers what the checkout screen needs for one order: the order header, member, ordered dishes,
 * payments, the campaign discount, CRM and ERP campaigns and discounts, rounding-off settings, a
 * strategy map, SKU and category links, and debtor records. It only carries data, filled in
 * through its setters. The getters return the stored references, so changes a caller makes to a
 * returned list or map are seen by every other holder of this object.
 */
package com.sankuai.erp.checkout.bean;

import android.util.SparseIntArray;

import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.domain.dao.DishCateRel;
import com.sankuai.erp.domain.dao.DishSku;
import com.sankuai.erp.domain.dao.ErpCampaigns;
import com.sankuai.erp.domain.dao.ErpOff;
import com.sankuai.erp.domain.dao.OrderBase;
import com.sankuai.erp.domain.dao.OrderCampaign;
import com.sankuai.erp.domain.dao.OrderDebtor;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.domain.dao.OrderPay;
import com.sankuai.erp.domain.dao.OrderVip;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * Holds references only; it makes no copies and runs no checks, so null lists stay null.
 */
@NoProGuard
public class CheckoutDish {
    /***
     * 订单
     */
    private OrderBase orderBase;
    /***
     * 会员
     */
    private OrderVip orderVip;
    /***
     * 点菜
     */
    private List<OrderDish> orderDishes;
    /***
     * 支付
     */
    private List<OrderPay> orderPays;
    /***
     * 活动折扣
     */
    private OrderCampaign orderCampaign;
    /**
     * CRM营销活动
     */
    private List<CrmCampaigns> crmCampaignsList;
    /**
     * 当前选中的活动
     */
    private long campaignId;
    /**
     * ERP活动
     */
    private ErpCampaigns erpCampaign;
    /**
     * ERP折扣列表
     */
    private List<ErpOff> erpOffList;
    /***
     * 抹零金额
     */
    private Integer oddmentPrice;
    /**
     * 自动抹零类型
     */
    private Integer autoOddmentType;

    /**
     * ominous策略映射
     */
    private SparseIntArray ominousStrategy;
    /**
     * DishSku
     */
    private List<DishSku> dishSkuList;
    /**
     * DishCate
     */
    private List<DishCateRel> dishCateRelList;
    /**
     * 欠单
     */
    private List<OrderDebtor> orderDebtorList;

    /**
     * Every reference field starts as null and campaignId as 0 until its setter runs.
     */
    public CheckoutDish() {
    }

    public OrderBase getOrderBase() {
        return orderBase;
    }

    public void setOrderBase(OrderBase orderBase) {
        this.orderBase = orderBase;
    }

    public OrderVip getOrderVip() {
        return orderVip;
    }

    public void setOrderVip(OrderVip orderVip) {
        this.orderVip = orderVip;
    }

    public List<OrderDish> getOrderDishes() {
        return orderDishes;
    }

    public void setOrderDishes(List<OrderDish> orderDishes) {
        this.orderDishes = orderDishes;
    }

    public List<OrderPay> getOrderPays() {
        return orderPays;
    }

    public void setOrderPays(List<OrderPay> orderPays) {
        this.orderPays = orderPays;
    }

    public OrderCampaign getOrderCampaign() {
        return orderCampaign;
    }

    public void setOrderCampaign(OrderCampaign orderCampaign) {
        this.orderCampaign = orderCampaign;
    }

    public List<CrmCampaigns> getCrmCampaignsList() {
        return crmCampaignsList;
    }

    public void setCrmCampaignsList(List<CrmCampaigns> crmCampaignsList) {
        this.crmCampaignsList = crmCampaignsList;
    }

    /**
     * Returns 0 while setCampaignId has not been called, because the field is a primitive long.
     */
    public long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(long campaignId) {
        this.campaignId = campaignId;
    }

    public ErpCampaigns getErpCampaign() {
        return erpCampaign;
    }

    public void setErpCampaign(ErpCampaigns erpCampaign) {
        this.erpCampaign = erpCampaign;
    }

    public List<ErpOff> getErpOffList() {
        return erpOffList;
    }

    public void setErpOffList(List<ErpOff> erpOffList) {
        this.erpOffList = erpOffList;
    }

    /**
     * The field is a boxed Integer and is not set by the constructor, so this can return null and
     * unboxing it can throw.
     */
    public Integer getOddmentPrice() {
        return oddmentPrice;
    }

    public void setOddmentPrice(Integer oddmentPrice) {
        this.oddmentPrice = oddmentPrice;
    }

    public Integer getAutoOddmentType() {
        return autoOddmentType;
    }

    public void setAutoOddmentType(Integer autoOddmentType) {
        this.autoOddmentType = autoOddmentType;
    }

    /**
     * Returns the same SparseIntArray that was stored, so puts made by the caller change this
     * object's map.
     */
    public SparseIntArray getOminousStrategy() {
        return ominousStrategy;
    }

    public void setOminousStrategy(SparseIntArray ominousStrategy) {
        this.ominousStrategy = ominousStrategy;
    }

    public List<DishSku> getDishSkuList() {
        return dishSkuList;
    }

    public void setDishSkuList(List<DishSku> dishSkuList) {
        this.dishSkuList = dishSkuList;
    }

    public List<DishCateRel> getDishCateRelList() {
        return dishCateRelList;
    }

    public void setDishCateRelList(List<DishCateRel> dishCateRelList) {
        this.dishCateRelList = dishCateRelList;
    }

    public List<OrderDebtor> getOrderDebtorList() {
        return orderDebtorList;
    }

    public void setOrderDebtorList(List<OrderDebtor> orderDebtorList) {
        this.orderDebtorList = orderDebtorList;
    }
}
