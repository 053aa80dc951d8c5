/*
 * Holds one payment made against an order as a serializable bean; most fields note their SQL
 * column, alongside type, device, operator and debt-record fields. The integer constants give the
 * codes for payment status, online or offline mode, and normal or third-party type. Values arrive
 * through the full constructor or the setters. Both constructors and toString first ask PatchProxy
 * whether changeQuickRedirect handles them; if so, they hand the call to accessDispatch and skip
 * their own body. The isSaved flag sits outside the constructor arguments and is set only through
 * setSaved.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * All persisted fields are boxed types, so any of them may be null. The class is Serializable, so
 * the whole record, including isSaved, can be written out.
 */
public class OrderPay implements Serializable {

    /**
     * Static and shared by all instances; every PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 支付状态入账
     */
    public static final int STATUS_PAYED = 1;

    /**
     * 支付状态已退款
     */
    public static final int STATUS_PAYED_CANCEL = 2;

    /**
     * 支付状态线上支付
     */
    public static final int STATUS_ONLINE = 1;

    /**
     * 支付状态线下支付
     */
    public static final int STATUS_OFFLINE = 2;

    /**
     * 支付状态未支付
     */
    public static final int STATUS_NOT_PAY = -1;

    /**
     * 支付状态第三方支付
     */
    public static final int TYPE_OUT = 2;

    /**
     * 支付类型
     */
    public static final int TYPE_IN = 1;


    /**
     * id:
     */
    private Long id;

    /**
     * 本地订单ID<br/>
     * SQL:ORDER_ID:TEXT
     */
    private String orderId;

    /**
     * 商家ID<br/>
     * SQL:TENANT_ID:INTEGER
     */
    private Integer tenantId;

    /**
     * 门店ID<br/>
     * SQL:POI_ID:INTEGER
     */
    private Integer poiId;

    /**
     * 支付方式ID<br/>
     * SQL:PAY_TYPE_ID:INTEGER
     */
    private Integer payTypeId;

    /**
     * 支付方式名称<br/>
     * SQL:PAY_TYPE_NAME:TEXT
     */
    private String payTypeName;

    /**
     * 是否入账<br/>
     * SQL:PAYED:INTEGER
     */
    private Integer payed;

    /**
     * 创建时间<br/>
     * SQL:CREATED_TIME:INTEGER
     */
    private Long createdTime;

    /**
     * 修改时间<br/>
     * SQL:MODIFY_TIME:INTEGER
     */
    private Long modifyTime;

    /**
     * 状态，预留字段<br/>
     * SQL:STATUS:INTEGER
     */
    private Integer status;

    /**
     * 是否线上支付<br/>
     * SQL:ONLINE:INTEGER
     */
    private Boolean online;

    /**
     * 第三方交易号<br/>
     * SQL:TRADE_NO:TEXT
     */
    private String tradeNo;

    /**
     * 支付类型,1.正常支付  2.第三方支付
     */
    private Integer type;

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 操作员ID
     */
    private String authorId;

    /**
     * 对应的挂账单ID
     */
    private Integer debtIndividual;


    /**
     * Leaves every field null and isSaved false; there is no body to skip here, so the dispatch
     * only adds the redirected work.
     */
    public OrderPay() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "353581109e49a999fcbf7f8459c83181", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "353581109e49a999fcbf7f8459c83181", new Class[0], Void.TYPE);
        }
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order; isSaved is not among them and
     * stays false.
     */
    public OrderPay(Long id, String orderId, Integer tenantId, Integer poiId, Integer payTypeId,
                    String payTypeName, Integer payed, Long createdTime, Long modifyTime, Integer status, Boolean online,
                    String tradeNo, Integer type, String deviceId, String authorId, Integer debtIndividual) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, orderId, tenantId, poiId, payTypeId, payTypeName, payed, createdTime, modifyTime, status, online, tradeNo, type, deviceId, authorId, debtIndividual}, this, changeQuickRedirect, false, "745e47771eafcd7779b0ad254bbc2784", new Class[]{Long.class, String.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, Long.class, Long.class, Integer.class, Boolean.class, String.class, Integer.class, String.class, String.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, orderId, tenantId, poiId, payTypeId, payTypeName, payed, createdTime, modifyTime, status, online, tradeNo, type, deviceId, authorId, debtIndividual}, this, changeQuickRedirect, false, "745e47771eafcd7779b0ad254bbc2784", new Class[]{Long.class, String.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, Long.class, Long.class, Integer.class, Boolean.class, String.class, Integer.class, String.class, String.class, Integer.class}, Void.TYPE);
            // Returning here skips every assignment below, so when the call is redirected the
            // fields are left null unless the dispatched code sets them.
            return;
        }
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
        this.type = type;
        this.deviceId = deviceId;
        this.authorId = authorId;
        this.debtIndividual = debtIndividual;
    }

    /**
     * Strings are wrapped in single quotes and null fields print as the word null; for example, a
     * missing tradeNo gives tradeNo='null', while a missing poiId gives poiId=null.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5df82f0f16ae387de18940fe03dc3833", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5df82f0f16ae387de18940fe03dc3833", new Class[0], String.class);
        }
        return "OrderPay{" +
                "id=" + id +
                ", orderId='" + orderId + '\'' +
                ", tenantId=" + tenantId +
                ", poiId=" + poiId +
                ", payTypeId=" + payTypeId +
                ", payTypeName='" + payTypeName + '\'' +
                ", payed=" + payed +
                ", createdTime=" + createdTime +
                ", modifyTime=" + modifyTime +
                ", status=" + status +
                ", online=" + online +
                ", tradeNo='" + tradeNo + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", authorId='" + authorId + '\'' +
                ", debtIndividual=" + debtIndividual +
                '}';
    }

    /**
     * Integer id of the linked debt record, stored as given with no checks.
     */
    public Integer getDebtIndividual() {
        return debtIndividual;
    }

    public void setDebtIndividual(Integer debtIndividual) {
        this.debtIndividual = debtIndividual;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Per the field comment, 1 means normal payment and 2 means third-party, matching TYPE_IN and
     * TYPE_OUT.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Boolean, so null means the mode was never set, which is distinct from false.
     */
    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    /**
     * The status constants overlap: STATUS_PAYED and STATUS_ONLINE are both 1, and
     * STATUS_PAYED_CANCEL and STATUS_OFFLINE are both 2, so a stored number alone does not say
     * which meaning applies.
     */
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

    /**
     * createdTime and modifyTime are Long values stored as given; nothing here keeps modifyTime at
     * or after createdTime.
     */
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

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Not set by either constructor and not printed by toString, so it starts false and changes
     * only through setSaved.
     */
    private boolean isSaved;

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }
}
