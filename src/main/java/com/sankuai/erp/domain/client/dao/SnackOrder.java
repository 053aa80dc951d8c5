package com.sankuai.erp.domain.client.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Entity stored through SnackOrderDao. All fields are boxed, so an unset value stays null rather
 * than 0 or 0L. Callers must check for null before unboxing quantity, unitPrice, discount or the
 * times.
 */
public class SnackOrder {
	public static ChangeQuickRedirect changeQuickRedirect;

    private Long orderId;
    private String snackName;
    private Integer quantity;
    private Integer unitPrice;
    private Integer discount;
    private Integer status;
    private String remark;
    private Long createdTime;
    private Long updatedTime;
    private Integer sortOrder;

    private Integer version;
    /**
     * Assigns every field exactly as passed. Nothing is checked, defaulted or derived, so
     * createdTime, updatedTime, sortOrder and version are whatever the caller supplies.
     */
    public SnackOrder(Long orderId, String snackName, Integer quantity,
            Integer unitPrice, Integer discount, Integer status, String remark,
            Long createdTime, Long updatedTime, Integer sortOrder,
            Integer version) {
        // If a patch is registered for this constructor it runs in place of the body, and no field
        // below is assigned.
        if (PatchProxy.isSupportConstructor(new Object[]{orderId, snackName, quantity, unitPrice, discount, status, remark, createdTime, updatedTime, sortOrder, version}, this, changeQuickRedirect, false, "a44b6a726b7ada93459894f39a7e6f5a", new Class[]{Long.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId, snackName, quantity, unitPrice, discount, status, remark, createdTime, updatedTime, sortOrder, version}, this, changeQuickRedirect, false, "a44b6a726b7ada93459894f39a7e6f5a", new Class[]{Long.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE);
        } else {
            this.orderId = orderId;
            this.snackName = snackName;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
            this.discount = discount;
            this.status = status;
            this.remark = remark;
            this.createdTime = createdTime;
            this.updatedTime = updatedTime;
            this.sortOrder = sortOrder;
            this.version = version;
        }
    }
    /**
     * Every field, orderId included, stays null until a setter is called.
     */
    public SnackOrder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f98ad275c29522f592e119b874a5072c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f98ad275c29522f592e119b874a5072c", new Class[0], Void.TYPE);
        }
    }
    /**
     * Sets only orderId; every other field, version included, stays null.
     */
    public SnackOrder(Long orderId) {
        if (PatchProxy.isSupportConstructor(new Object[]{orderId}, this, changeQuickRedirect, false, "0b33f2e304aab6a7c9e6962a3b235d5c", new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "0b33f2e304aab6a7c9e6962a3b235d5c", new Class[]{Long.class}, Void.TYPE);
        } else {
            this.orderId = orderId;
        }
    }
		
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getSnackName() {
        return snackName;
    }

    public void setSnackName(String snackName) {
        this.snackName = snackName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }


}
