/*
 * A plain record for one self-checkout order: its ids, tenant and POI, table number, receivable
 * amount, payment flag, status, pay trade number, message, and created and modified times. The
 * full constructor sets all thirteen fields in a fixed positional order. The no-argument
 * constructor leaves every field at its default. Boxed fields can hold null; tenantId and poiId
 * are primitive ints, so they are never null and default to 0.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderSelfCheckout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Long createdTime;
    private Long id;
    private String localId;
    private String message;
    private Long modifyTime;
    private Long orderId;
    private Integer orderReceivable;
    private String payTradeNo;
    private Integer payed;
    /**
     * Primitive int, unlike the boxed Integer fields, so an absent value shows up as 0 and not as
     * null.
     */
    private int poiId;
    private Integer status;
    private String tableNo;
    private int tenantId;

    public Long getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayTradeNo() {
        return this.payTradeNo;
    }

    public void setPayTradeNo(String payTradeNo) {
        this.payTradeNo = payTradeNo;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPayed() {
        return this.payed;
    }

    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    public Integer getOrderReceivable() {
        return this.orderReceivable;
    }

    public void setOrderReceivable(Integer orderReceivable) {
        this.orderReceivable = orderReceivable;
    }

    public String getTableNo() {
        return this.tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getLocalId() {
        return this.localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public Long getOrderId() {
        return this.orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Parameter order differs from field declaration order, so callers must follow this signature.
     * Swapping two arguments of the same type, such as payed and status or createdTime and
     * modifyTime, still compiles and silently stores the wrong values.
     */
    public OrderSelfCheckout(Long id, Long orderId, String localId, int tenantId, int poiId, String tableNo, Integer orderReceivable, Integer payed, Integer status, String payTradeNo, String message, Long createdTime, Long modifyTime) {
        // tenantId and poiId are boxed here so all arguments fit one Object[] for the patch check.
        Object[] args = {id, orderId, localId, new Integer(tenantId), new Integer(poiId), tableNo, orderReceivable, payed, status, payTradeNo, message, createdTime, modifyTime};
        if (PatchProxy.isSupportConstructor(args, this, changeQuickRedirect, false, "333bc7020fa2b553f8a1c724b3d2f80b", new Class[]{Long.class, Long.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.class, Integer.class, Integer.class, String.class, String.class, Long.class, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, orderId, localId, new Integer(tenantId), new Integer(poiId), tableNo, orderReceivable, payed, status, payTradeNo, message, createdTime, modifyTime}, this, changeQuickRedirect, false, "333bc7020fa2b553f8a1c724b3d2f80b", new Class[]{Long.class, Long.class, String.class, Integer.TYPE, Integer.TYPE, String.class, Integer.class, Integer.class, Integer.class, String.class, String.class, Long.class, Long.class}, Void.TYPE);
            // When a patch handles construction, this return skips every assignment below. The
            // fields then stay null or 0 unless the patch sets them.
            return;
        }
        this.id = id;
        this.orderId = orderId;
        this.localId = localId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.tableNo = tableNo;
        this.orderReceivable = orderReceivable;
        this.payed = payed;
        this.status = status;
        this.payTradeNo = payTradeNo;
        this.message = message;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
    }

    /**
     * Leaves boxed fields null and tenantId and poiId at 0 until the setters are called.
     */
    public OrderSelfCheckout() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3e2794393e0e82513481fef602f176ef", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e2794393e0e82513481fef602f176ef", new Class[0], Void.TYPE);
        }
    }
}
