/*
 * Holds one record made of a campaign id, an entity id and kind, an off value, and poi and tenant
 * ids, all seven stored as nullable boxed numbers and accessed only through plain getters and
 * setters. The ENTITY_KIND constants give names to the values 1, 2 and 3 for entityKind, but no
 * setter or constructor checks that the field holds one of them. Both constructors first consult
 * PatchProxy with the static changeQuickRedirect and dispatch when a redirect exists.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class ErpOff {
    /**
     * Read by the PatchProxy checks in both constructors before any field is set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 实体类型：全部
     */
    public static final int ENTITY_KIND_ALL = 1;

    /**
     * 实体类型：类别
     */
    public static final int ENTITY_KIND_CATEGORY = 2;

    /**
     * 实体类型：单品
     */
    public static final int ENTITY_KIND_SPU = 3;


    private Long id;
    private Integer campaignId;
    private Integer entityId;
    /**
     * Accepts any Integer, including null. Nothing in this class compares it with ENTITY_KIND_ALL,
     * ENTITY_KIND_CATEGORY or ENTITY_KIND_SPU.
     */
    private Integer entityKind;
    private Integer off;
    private Integer poiId;
    private Integer tenantId;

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

    public Integer getOff() {
        return off;
    }

    public void setOff(Integer off) {
        this.off = off;
    }

    public Integer getEntityKind() {
        return entityKind;
    }

    public void setEntityKind(Integer entityKind) {
        this.entityKind = entityKind;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public Integer getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Integer campaignId) {
        this.campaignId = campaignId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Assigns the seven fields in parameter order only when PatchProxy finds no redirect. If one
     * exists, the dispatched code runs instead and none of these assignments happen here.
     */
    public ErpOff(Long id, Integer campaignId, Integer entityId, Integer entityKind, Integer off, Integer poiId, Integer tenantId) {
        if (PatchProxy.isSupportConstructor(new Object[]{id, campaignId, entityId, entityKind, off, poiId, tenantId}, this, changeQuickRedirect, false, "2e06b466863579b506aba9c8e17155d3", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, campaignId, entityId, entityKind, off, poiId, tenantId}, this, changeQuickRedirect, false, "2e06b466863579b506aba9c8e17155d3", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE);
        } else {
            this.id = id;
            this.campaignId = campaignId;
            this.entityId = entityId;
            this.entityKind = entityKind;
            this.off = off;
            this.poiId = poiId;
            this.tenantId = tenantId;
        }
    }

    /**
     * Leaves every field null unless a redirect is dispatched.
     */
    public ErpOff() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "0844f25dde00c9f59a24fc6c3924207e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0844f25dde00c9f59a24fc6c3924207e", new Class[0], Void.TYPE);
        }
    }
}
