/*
 * Plain data holder for one BUSINESS_TYPE row: an id plus boxed poiId, tenantId and businessType,
 * each of which may be null, read and written by BusinessTypeDao through the full constructor and
 * the setters.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BusinessType {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Candidate values for businessType; neither the constructor nor the setter checks them, so
     * any Integer or null can be stored.
     */
    public static final int TYPE_SNACK = 1;
    public static final int TYPE_DINNER = 2;
    public static final int TYPE_ALL = 3;

    /**
     * Stays null until BusinessTypeDao.updateKeyAfterInsert stores the inserted row's id.
     */
    private Long id;


    private Integer poiId;
    private Integer tenantId;
    /**
     * 营业类型
     */
    private Integer businessType;
    /**
     * Argument order matches BusinessTypeDao's column order 0 to 3; if PatchProxy dispatches, the
     * return skips the assignments.
     */
    public BusinessType(Long id, Integer poiId, Integer tenantId,
                        Integer businessType) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, poiId, tenantId, businessType}, this, changeQuickRedirect, false, "bb6b7dad7d793a75e9cbc142ad6cc61b", new Class[]{Long.class, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, poiId, tenantId, businessType}, this, changeQuickRedirect, false, "bb6b7dad7d793a75e9cbc142ad6cc61b", new Class[]{Long.class, Integer.class, Integer.class, Integer.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.businessType = businessType;
    }
    /**
     * Leaves every field null; BusinessTypeDao can fill such an object through the three-argument
     * readEntity.
     */
    public BusinessType() {
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "82a58c096545fa9aee90d2f01da04c87", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82a58c096545fa9aee90d2f01da04c87", new Class[0], Void.TYPE);
		}
    }
    public Integer getBusinessType() {
        return this.businessType;
    }
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
    public Integer getTenantId() {
        return this.tenantId;
    }
    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }
    public Integer getPoiId() {
        return this.poiId;
    }
    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
