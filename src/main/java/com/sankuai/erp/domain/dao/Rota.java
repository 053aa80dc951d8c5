/*
 * Holds one rota record as plain nullable fields: operate and rota ids, a cashier, six summary
 * strings, open and close times, creator and modifier ids with their times, tenant and poi ids, a
 * sync flag and a status. Values enter through the twenty-argument constructor or the setters and
 * leave through the getters; no method here computes or checks anything. Only the constructors
 * consult PatchProxy, and a dispatched full constructor returns before assigning any field. The
 * class is Serializable, so Java serialization writes out its instance fields but not the static
 * changeQuickRedirect.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class Rota  implements Serializable {

    /**
     * Static, so it is shared by every Rota and left out of the serialized form; the constructors
     * pass it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are plain int constants while status is an Integer. Comparing status against them
     * unboxes it, which throws a NullPointerException when status is null.
     */
    public static final int STATUS_DURATION = 1;
    public static final int STATUS_FINISH = 2;

    /**
     * Every field is a wrapper type, so each starts as null after the no-argument constructor and
     * can also be stored as null.
     */
    private Long id;
    private String operateId;
    private String rotaId;
    private Integer cashier;
    private String orderSummary;
    private String paySummary;
    private String refundSummary;
    private String reduceSummary;
    private String dishSummary;
    private String dishCateSummary;
    /**
     * openRotaTime and closeRotaTime are nullable Longs. Any arithmetic on them, such as
     * subtracting one from the other, unboxes them and throws if either is null.
     */
    private Long openRotaTime;
    private Long closeRotaTime;
    private Long createdTime;
    private Integer creator;
    private Long modifyTime;
    private Integer modifier;
    private Integer tenantId;
    private Integer poiId;
    /**
     * This is a Boolean rather than a boolean, so getIsSynchronized can return null. An if test on
     * that result unboxes it and throws when the flag was never set.
     */
    private Boolean isSynchronized;
    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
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

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getCloseRotaTime() {
        return closeRotaTime;
    }

    public void setCloseRotaTime(Long closeRotaTime) {
        this.closeRotaTime = closeRotaTime;
    }

    public Long getOpenRotaTime() {
        return openRotaTime;
    }

    public void setOpenRotaTime(Long openRotaTime) {
        this.openRotaTime = openRotaTime;
    }

    public String getDishCateSummary() {
        return dishCateSummary;
    }

    public void setDishCateSummary(String dishCateSummary) {
        this.dishCateSummary = dishCateSummary;
    }

    public String getDishSummary() {
        return dishSummary;
    }

    public void setDishSummary(String dishSummary) {
        this.dishSummary = dishSummary;
    }

    public String getReduceSummary() {
        return reduceSummary;
    }

    public void setReduceSummary(String reduceSummary) {
        this.reduceSummary = reduceSummary;
    }

    public String getRefundSummary() {
        return refundSummary;
    }

    public void setRefundSummary(String refundSummary) {
        this.refundSummary = refundSummary;
    }

    public String getPaySummary() {
        return paySummary;
    }

    public void setPaySummary(String paySummary) {
        this.paySummary = paySummary;
    }

    public String getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(String orderSummary) {
        this.orderSummary = orderSummary;
    }

    public String getRotaId() {
        return rotaId;
    }

    public void setRotaId(String rotaId) {
        this.rotaId = rotaId;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCashier() {
        return this.cashier;
    }

    public void setCashier(Integer cashier) {
        this.cashier = cashier;
    }

    public Rota(Long id, String operateId, String rotaId, Integer cashier,
            String orderSummary, String paySummary, String refundSummary,
            String reduceSummary, String dishSummary, String dishCateSummary,
            Long openRotaTime, Long closeRotaTime, Long createdTime,
            Integer creator, Long modifyTime, Integer modifier,
            Integer tenantId, Integer poiId, Boolean isSynchronized,
            Integer status) {
        // Arguments are positional and many share a type, such as the six Strings after cashier
        // and the three Longs for open, close and created times. Swapping two of them compiles
        // without error but stores values in the wrong fields. The argument and Class arrays
        // handed to PatchProxy list the same twenty parameters in the same order.
        if (PatchProxy.isSupportConstructor(new Object[]{id, operateId, rotaId, cashier, orderSummary, paySummary, refundSummary, reduceSummary, dishSummary, dishCateSummary, openRotaTime, closeRotaTime, createdTime, creator, modifyTime, modifier, tenantId, poiId, isSynchronized, status}, this, changeQuickRedirect, false, "d49895dc5802e0d67e9d3d5d558e573d", new Class[]{Long.class, String.class, String.class, Integer.class, String.class, String.class, String.class, String.class, String.class, String.class, Long.class, Long.class, Long.class, Integer.class, Long.class, Integer.class, Integer.class, Integer.class, Boolean.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, operateId, rotaId, cashier, orderSummary, paySummary, refundSummary, reduceSummary, dishSummary, dishCateSummary, openRotaTime, closeRotaTime, createdTime, creator, modifyTime, modifier, tenantId, poiId, isSynchronized, status}, this, changeQuickRedirect, false, "d49895dc5802e0d67e9d3d5d558e573d", new Class[]{Long.class, String.class, String.class, Integer.class, String.class, String.class, String.class, String.class, String.class, String.class, Long.class, Long.class, Long.class, Integer.class, Long.class, Integer.class, Integer.class, Integer.class, Boolean.class, Integer.class}, Void.TYPE);
            // Returning here skips every assignment below, so a dispatched construction leaves all
            // fields null unless the patch sets them.
            return;
        }
        // Each argument is stored as given, without null checks or validation.
        this.id = id;
        this.operateId = operateId;
        this.rotaId = rotaId;
        this.cashier = cashier;
        this.orderSummary = orderSummary;
        this.paySummary = paySummary;
        this.refundSummary = refundSummary;
        this.reduceSummary = reduceSummary;
        this.dishSummary = dishSummary;
        this.dishCateSummary = dishCateSummary;
        this.openRotaTime = openRotaTime;
        this.closeRotaTime = closeRotaTime;
        this.createdTime = createdTime;
        this.creator = creator;
        this.modifyTime = modifyTime;
        this.modifier = modifier;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.isSynchronized = isSynchronized;
        this.status = status;
    }

    /**
     * Leaves every field null. The PatchProxy check has no return, but nothing follows it, so
     * setters must fill the object afterwards.
     */
    public Rota() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "dfab3218c3f6cd7fccd351031b418cf6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfab3218c3f6cd7fccd351031b418cf6", new Class[0], Void.TYPE);
        }
    }
}
