/*
 * Carries one snack order row: a Long id, an order id string, and tenant, poi, business type and
 * status codes. It also holds a content string, created and modified times, a creator and a
 * version code. Three constructors give an empty object, an id-only object or a fully populated
 * one. Plain getters and setters read and write each field with no checks or side effects.
 */
package com.sankuai.erp.domain.client.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Entity stored through SnackOrderDao. All fields are boxed, so an unset value stays null rather
 * than 0 or 0L. Callers must check for null before unboxing tenantId, poiId, businessType or the
 * times.
 */
public class SnackOrder {
	/**
	 * Passed to PatchProxy by each constructor to ask whether a replacement body should run
	 * instead of the one written here.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only field the id-only constructor sets; it stays null after the no-argument
     * constructor.
     */
    private Long id;
    private String orderId;
    private Integer tenantId;
    private Integer poiId;
    private Integer businessType;
    private Integer status;
    /**
     * Kept as one opaque string; nothing in this class parses or validates it.
     */
    private String content;
    /**
     * Both times are boxed Longs stored as given; this class applies no unit, clock or ordering
     * between createdTime and modifyTime.
     */
    private Long createdTime;
    private Long modifyTime;
    private Integer creator;

    /**
     * May be null on any instance built without the full constructor, so compare it with equals or
     * check for null before unboxing.
     */
    private Integer versionCode;
    /**
     * Assigns every field exactly as passed. Nothing is checked, defaulted or derived, so
     * createdTime, modifyTime, creator and versionCode are whatever the caller supplies.
     */
    public SnackOrder(Long id, String orderId, Integer tenantId,
            Integer poiId, Integer businessType, Integer status, String content,
            Long createdTime, Long modifyTime, Integer creator,
            Integer versionCode) {
        // When PatchProxy reports a replacement, the call goes to it and none of the eleven
        // assignments below run, so every field stays null.
        if (PatchProxy.isSupportConstructor(new Object[]{id, orderId, tenantId, poiId, businessType, status, content, createdTime, modifyTime, creator, versionCode}, this, changeQuickRedirect, false, "a44b6a726b7ada93459894f39a7e6f5a", new Class[]{Long.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, orderId, tenantId, poiId, businessType, status, content, createdTime, modifyTime, creator, versionCode}, this, changeQuickRedirect, false, "a44b6a726b7ada93459894f39a7e6f5a", new Class[]{Long.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Long.class, Long.class, Integer.class, Integer.class}, Void.TYPE);
        } else {
            this.id = id;
            this.orderId = orderId;
            this.tenantId = tenantId;
            this.poiId = poiId;
            this.businessType = businessType;
            this.status = status;
            this.content = content;
            this.createdTime = createdTime;
            this.modifyTime = modifyTime;
            this.creator = creator;
            this.versionCode = versionCode;
        }
    }
    /**
     * Every field, id included, stays null until a setter is called.
     */
    public SnackOrder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f98ad275c29522f592e119b874a5072c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f98ad275c29522f592e119b874a5072c", new Class[0], Void.TYPE);
        }
    }
    /**
     * Sets only id; every other field, versionCode included, stays null.
     */
    public SnackOrder(Long id) {
        // On the patched path even id is left unassigned.
        if (PatchProxy.isSupportConstructor(new Object[]{id}, this, changeQuickRedirect, false, "0b33f2e304aab6a7c9e6962a3b235d5c", new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "0b33f2e304aab6a7c9e6962a3b235d5c", new Class[]{Long.class}, Void.TYPE);
        } else {
            this.id = id;
        }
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

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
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

    public Integer getVersionCode() {
        return versionCode;
    }

    /**
     * Overwrites the version code with no comparison against the current value, so a lower number
     * or null is accepted.
     */
    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }


}
