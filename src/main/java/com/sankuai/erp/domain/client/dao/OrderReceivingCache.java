/*
 * Holds one cached order record: an order id, a dcorder string, and boxed integers for status,
 * order type, tenant id and poi id. Values come in together through the full constructor or one by
 * one through the setters. Nothing is checked or defaulted, and every field is boxed, so an unset
 * value reads back as null.
 */
package com.sankuai.erp.domain.client.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderReceivingCache {
	public static ChangeQuickRedirect changeQuickRedirect;

    private String orderId;
    private String dcorder;
    private Integer status;
    private Integer orderType;
    private Integer tenantId;
    private Integer poiId;

    public OrderReceivingCache(String orderId, String dcorder, Integer status,
            Integer orderType, Integer tenantId, Integer poiId) {
        // If PatchProxy reports a replacement for this constructor, the call is dispatched there
        // and none of the six fields is assigned.
        if (PatchProxy.isSupportConstructor(new Object[]{orderId, dcorder, status, orderType, tenantId, poiId}, this, changeQuickRedirect, false, "685c61c0443622f94bbc7a12513ac6d6", new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, dcorder, status, orderType, tenantId, poiId}, this, changeQuickRedirect, false, "685c61c0443622f94bbc7a12513ac6d6", new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE);
        } else {
            // Values are stored exactly as given, null included; nothing here limits status or
            // orderType to a fixed range.
            this.orderId = orderId;
            this.dcorder = dcorder;
            this.status = status;
            this.orderType = orderType;
            this.tenantId = tenantId;
            this.poiId = poiId;
        }
    }

    /**
     * Leaves all six fields null; the object is meant to be filled in through the setters.
     */
    public OrderReceivingCache() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "2b089c26086687caf392678c72521c7c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b089c26086687caf392678c72521c7c", new Class[0], Void.TYPE);
        }
    }


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDcorder() {
        return dcorder;
    }

    public void setDcorder(String dcorder) {
        this.dcorder = dcorder;
    }

    /**
     * Returns null when no status was ever set, so unboxing the result into an int throws
     * NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }
}
