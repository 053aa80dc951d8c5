/*
 * Records one payment made against an order: which order, tenant and store, the pay type, the
 * amount paid, a status, an online flag and a trade number. It is a serializable value holder with
 * a copying constructor and setters. No method computes anything from its fields.
 */
package com.sankuai.erp.business.order;

import java.io.Serializable;

public class OrderPayTO implements Serializable {
    private Long id;//    --主键id
    private String orderId;//    --订单id
    private Integer tenantId;//    --租户id
    private Integer poiId;//    --门店id
    private Integer payTypeId;//    --支付方式编码
    private String payTypeName;//  --支付方式名
    /**
     * This is a boxed Integer that is null on an instance from the empty constructor, so code
     * summing payments must check it before unboxing.
     */
    private Integer payed;//  --已付金额
    private Long createdTime;//   --创建时间
    private Long modifyTime;//   --修改时间
    private Integer status;//  --状态
    /**
     * online and status can both describe online versus offline payment, yet they are separate
     * fields, and setting one never changes the other.
     */
    private Boolean online;//   --是否在线支付
    private String tradeNo;//  --商户单号
    /**
     * These are the codes for status: 1 for online and 2 for offline. They are ints while status
     * is a boxed Integer, so a null status matches neither.
     */
    public static final int STATUS_ONLINE = 1;
    public static final int STATUS_OFFLINE = 2;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public Integer getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(Integer payTypeId) {
        this.payTypeId = payTypeId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }


    /**
     * The arguments follow field order from id to tradeNo and are stored as given, with no check
     * that status agrees with online.
     */
    public OrderPayTO(Long id, String orderId,
                      Integer tenantId, Integer poiId,
                      Integer payTypeId, String payTypeName,
                      Integer payed, Long createdTime,
                      Long modifyTime, Integer status,
                      Boolean online, String tradeNo) {
        this.id = id;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.payTypeId = payTypeId;
        this.payTypeName = payTypeName;
        this.payed = payed;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.status = status;
        this.online = online;
        this.tradeNo = tradeNo;
    }

    /**
     * This leaves every field null, including status and online, so fill them with the setters
     * before use.
     */
    public OrderPayTO() {
    }

}
