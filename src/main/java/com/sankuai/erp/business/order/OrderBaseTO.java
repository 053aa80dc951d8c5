/*
 * Carries the header data of one order as a serializable transfer object: identifiers (local id,
 * order number, tenant, poi, user), classification codes, table and guest count, a set of money
 * figures, timestamps, audit fields and a sync flag. It holds data only. Every field has a plain
 * getter and setter, and no method computes one figure from another, so values such as receivable
 * or payed are whatever the caller stored. An instance is either built empty by the no-argument
 * constructor and filled through setters, or filled all at once by the 29-argument constructor.
 */
package com.sankuai.erp.business.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class OrderBaseTO implements Serializable {

    /**
     * Static, so Java serialization leaves it out of the serialized form; both constructors pass
     * it to PatchProxy, and this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every field is a boxed type, so null means never set. Unboxing a null getter result into
     * int, long or boolean throws NullPointerException.
     */
    private String localId;
    private String orderNo;
    private Integer tenantId;
    private Integer poiId;
    private Integer businessType;
    private Integer type;
    private Integer status;
    private String rotaId;//报表单据，string
    private String tableNo;
    private Integer customerCount;
    /**
     * The money figures are independent. Nothing here checks that receivable, the discounts, the
     * oddment values and payed add up to amount, or that any of them is non-negative.
     */
    private Integer amount;//原单总金额
    private Integer receivable;//应收
    private Integer dishDiscountPrice;//菜品级优惠
    private Integer campaignDiscountPrice;//活动折扣
    private Integer changeOddment;//找零
    private Integer payed;//已付
    private Integer oddment;//抹零
    private Integer autoOddment;//自动抹零
    /**
     * Times are held as Long and the class fixes no unit or epoch. Comparisons across orderTime,
     * payTime, createdTime and modifyTime only make sense if every writer used the same unit.
     */
    private Long orderTime;//开单时间
    private Long payTime;//付款时间
    private String comment;
    private Integer orderVersion;
    private Long createdTime;
    private Integer creator;
    private Long modifyTime;
    private Integer modifier;
    /**
     * Boolean rather than boolean, so it has three states: true, false, and null when never set.
     * Its accessors are named getIsSynchronized and setIsSynchronized instead of following the isX
     * form.
     */
    private Boolean isSynchronized;
    private Integer serialNo;
    private String userId;

    public OrderBaseTO() {
        // Leaves every field null; if PatchProxy accepts the call it goes to accessDispatch, and
        // nothing else runs either way.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "30ad88bf9f5bedd02b5d65264f9403d0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30ad88bf9f5bedd02b5d65264f9403d0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Arguments map one-to-one onto fields in declaration order. Many neighbours share a type, for
     * example the run of Integer from customerCount through autoOddment, so swapping two of them
     * still builds and silently puts values into the wrong fields.
     */
    public OrderBaseTO(String localId, String orderNo, Integer tenantId, Integer poiId, Integer businessType, Integer type, Integer status, String rotaId, String tableNo, Integer customerCount, Integer amount, Integer receivable, Integer dishDiscountPrice, Integer campaignDiscountPrice, Integer changeOddment, Integer payed, Integer oddment, Integer autoOddment, Long orderTime, Long payTime, String comment, Integer orderVersion, Long createdTime, Integer creator, Long modifyTime, Integer modifier, Boolean isSynchronized, Integer serialNo, String userId) {
        if (PatchProxy.isSupportConstructor(new Object[]{localId, orderNo, tenantId, poiId, businessType, type, status, rotaId, tableNo, customerCount, amount, receivable, dishDiscountPrice, campaignDiscountPrice, changeOddment, payed, oddment, autoOddment, orderTime, payTime, comment, orderVersion, createdTime, creator, modifyTime, modifier, isSynchronized, serialNo, userId}, this, changeQuickRedirect, false, "0848ea9042603a47b34b0024c67fa48d", new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Long.class, Long.class, String.class, Integer.class, Long.class, Integer.class, Long.class, Integer.class, Boolean.class, Integer.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{localId, orderNo, tenantId, poiId, businessType, type, status, rotaId, tableNo, customerCount, amount, receivable, dishDiscountPrice, campaignDiscountPrice, changeOddment, payed, oddment, autoOddment, orderTime, payTime, comment, orderVersion, createdTime, creator, modifyTime, modifier, isSynchronized, serialNo, userId}, this, changeQuickRedirect, false, "0848ea9042603a47b34b0024c67fa48d", new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Long.class, Long.class, String.class, Integer.class, Long.class, Integer.class, Long.class, Integer.class, Boolean.class, Integer.class, String.class}, Void.TYPE);
            // When the call is dispatched, this return skips every assignment below and leaves the
            // new object's fields null.
            return;
        }
        // Values are stored as given, with no null checks or validation, so null is accepted for
        // any argument.
        this.localId = localId;
        this.orderNo = orderNo;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.businessType = businessType;
        this.type = type;
        this.status = status;
        this.rotaId = rotaId;
        this.tableNo = tableNo;
        this.customerCount = customerCount;
        this.amount = amount;
        this.receivable = receivable;
        this.dishDiscountPrice = dishDiscountPrice;
        this.campaignDiscountPrice = campaignDiscountPrice;
        this.changeOddment = changeOddment;
        this.payed = payed;
        this.oddment = oddment;
        this.autoOddment = autoOddment;
        this.orderTime = orderTime;
        this.payTime = payTime;
        this.comment = comment;
        this.orderVersion = orderVersion;
        this.createdTime = createdTime;
        this.creator = creator;
        this.modifyTime = modifyTime;
        this.modifier = modifier;
        this.isSynchronized = isSynchronized;
        this.serialNo = serialNo;
        this.userId = userId;
    }

    /**
     * oddment, autoOddment and changeOddment are three separate stored values; setting one changes
     * none of the others.
     */
    public Integer getOddment() {
        return oddment;
    }

    public void setOddment(Integer oddment) {
        this.oddment = oddment;
    }

    /**
     * Returned exactly as set. It is not recomputed from amount and the discounts when those
     * change.
     */
    public Integer getReceivable() {
        return receivable;
    }

    public void setReceivable(Integer receivable) {
        this.receivable = receivable;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns the boxed flag, so if (getIsSynchronized()) throws NullPointerException while the
     * flag is unset. Boolean.TRUE.equals(getIsSynchronized()) treats null as false.
     */
    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getCreator() {
        return creator;
    }

    /**
     * creator and modifier are Integer while userId is a String, so comparing them needs a
     * conversion.
     */
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getOrderVersion() {
        return orderVersion;
    }

    /**
     * Only stored; no method here increments it when other fields change.
     */
    public void setOrderVersion(Integer orderVersion) {
        this.orderVersion = orderVersion;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public Integer getPayed() {
        return payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Integer getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(Integer autoOddment) {
        this.autoOddment = autoOddment;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * localId and orderNo are separate identifiers, and this class requires neither to be non-null
     * or unique.
     */
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    public void setDishDiscountPrice(Integer dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public String getRotaId() {
        return rotaId;
    }

    public void setRotaId(String rotaId) {
        this.rotaId = rotaId;
    }

    public Integer getChangeOddment() {
        return changeOddment;
    }

    public void setChangeOddment(Integer changeOddment) {
        this.changeOddment = changeOddment;
    }

    public Integer getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    public void setCampaignDiscountPrice(Integer campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
