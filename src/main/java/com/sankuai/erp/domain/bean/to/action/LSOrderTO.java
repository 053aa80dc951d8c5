/*
 * Flat, mutable description of one order header: identifiers (local id, order number, serial
 * number), code fields (business type, type, status, source), table number and guest count, money
 * figures, timestamps, audit ids with their display names, and a sync marker. Every field is a
 * boxed type, so each starts null, and a caller that unboxes one to a primitive gets a
 * NullPointerException if it was never set. The class does no arithmetic or validation. No amount
 * is derived from another, and nothing ties receivable to amount or to the discounts.
 */
package com.sankuai.erp.domain.bean.to.action;

public class LSOrderTO {
    private String localId;
    private String orderNo;
    private Integer businessType;
    private Integer type;
    private Integer status;
    private String rotaId;
    /**
     * tableNo is kept as text only; LSOrderTableTO carries both a numeric tableId and its own
     * tableNo, and this class holds no table id.
     */
    private String tableNo;
    /**
     * No lower bound is enforced, so zero or negative guest counts are stored as given.
     */
    private Integer customerCount;
    /**
     * The money fields from amount through autoOddment are Integer, so each tops out at
     * Integer.MAX_VALUE (2147483647), and a caller that sums them in int arithmetic can wrap
     * silently; their unit is not fixed by this class.
     */
    private Integer amount;
    private Integer receivable;
    private Integer dishDiscountPrice;
    private Integer campaignDiscountPrice;
    private Integer changeOddment;
    private Integer payed;
    private Integer oddment;
    private Integer autoOddment;
    /**
     * The four time fields are Long values whose epoch and unit are not defined here; each one is
     * set on its own, so any of them may be null while the others are filled.
     */
    private Long orderTime;
    private Long payTime;
    private String comment;
    /**
     * orderVersion is only stored; nothing here raises it when other fields change, so it moves
     * only when a caller sets it.
     */
    private Integer orderVersion;
    private Long createdTime;
    /**
     * creator, modifier and cashier hold Integer ids, and their names sit separately in
     * creatorName, modifierName and cashierName; nothing here fills the names from the ids, so the
     * two can disagree.
     */
    private Integer creator;
    private Long modifyTime;
    private Integer modifier;
    /**
     * The field is named isSynchronized, but its accessors are getSynchronized and
     * setSynchronized, so under JavaBeans rules the property is called synchronized. A binder that
     * reads fields sees one name and a binder that uses accessors sees the other.
     */
    private Boolean isSynchronized;
    private Integer serialNo;
    private Integer cashier;
    private Integer deviceId;
    private Integer source;
    /**
     * userId is a String id, unlike the Integer ids held in creator, modifier and cashier.
     */
    private String userId;
    //扩展字段
    private String cashierName;
    private String modifierName;
    private String creatorName;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRotaId() {
        return rotaId;
    }

    public void setRotaId(String rotaId) {
        this.rotaId = rotaId;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getReceivable() {
        return receivable;
    }

    public void setReceivable(Integer receivable) {
        this.receivable = receivable;
    }

    public Integer getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    public void setDishDiscountPrice(Integer dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public Integer getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    public void setCampaignDiscountPrice(Integer campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    public Integer getChangeOddment() {
        return changeOddment;
    }

    public void setChangeOddment(Integer changeOddment) {
        this.changeOddment = changeOddment;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getOddment() {
        return oddment;
    }

    public void setOddment(Integer oddment) {
        this.oddment = oddment;
    }

    public Integer getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(Integer autoOddment) {
        this.autoOddment = autoOddment;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(Integer orderVersion) {
        this.orderVersion = orderVersion;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public Boolean getSynchronized() {
        return isSynchronized;
    }

    public void setSynchronized(Boolean aSynchronized) {
        isSynchronized = aSynchronized;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getCashier() {
        return cashier;
    }

    public void setCashier(Integer cashier) {
        this.cashier = cashier;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    @Override
    public String toString() {
        // Covers every field except userId and quotes the String fields; unset values print as the
        // word null.
        return "LSOrderTO{" +
                "localId='" + localId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", businessType=" + businessType +
                ", type=" + type +
                ", status=" + status +
                ", rotaId='" + rotaId + '\'' +
                ", tableNo='" + tableNo + '\'' +
                ", customerCount=" + customerCount +
                ", amount=" + amount +
                ", receivable=" + receivable +
                ", dishDiscountPrice=" + dishDiscountPrice +
                ", campaignDiscountPrice=" + campaignDiscountPrice +
                ", changeOddment=" + changeOddment +
                ", payed=" + payed +
                ", oddment=" + oddment +
                ", autoOddment=" + autoOddment +
                ", orderTime=" + orderTime +
                ", payTime=" + payTime +
                ", comment='" + comment + '\'' +
                ", orderVersion=" + orderVersion +
                ", createdTime=" + createdTime +
                ", creator=" + creator +
                ", modifyTime=" + modifyTime +
                ", modifier=" + modifier +
                ", isSynchronized=" + isSynchronized +
                ", serialNo=" + serialNo +
                ", cashier=" + cashier +
                ", deviceId=" + deviceId +
                ", source=" + source +
                ", cashierName='" + cashierName + '\'' +
                ", modifierName='" + modifierName + '\'' +
                ", creatorName='" + creatorName + '\'' +
                '}';
    }
}
