/*
 * Holds one campaign preference rule row as nine nullable boxed fields that are read and written
 * through plain getters and setters. CampaignPreferenceRuleDao builds instances in two ways:
 * through the nine-argument constructor when it reads a fresh row, and through the setters when it
 * refreshes an existing instance. It reads the fields back through the getters when it binds
 * statements. Both constructors first offer the call to PatchProxy through changeQuickRedirect and
 * skip their own body when PatchProxy takes it.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CampaignPreferenceRule {
    /**
     * Static, so one value serves every instance; both constructors pass it to PatchProxy together
     * with a per-constructor key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row key, stored in the _id column; it stays null until the row is inserted, and then the DAO
     * writes the assigned row id back here.
     */
    private Long id;
    private Long campaignId;
    private Integer tenantId;
    private Integer poiId;
    private Integer conditionScope;
    private Integer conditionCount;
    private Integer preferenceValue;
    private Integer preferenceScope;
    private Integer preferenceCount;

    public Integer getPreferenceCount() {
        return preferenceCount;
    }

    public void setPreferenceCount(Integer preferenceCount) {
        this.preferenceCount = preferenceCount;
    }

    public Integer getPreferenceScope() {
        return preferenceScope;
    }

    public void setPreferenceScope(Integer preferenceScope) {
        this.preferenceScope = preferenceScope;
    }

    public Integer getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(Integer preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    public Integer getConditionCount() {
        return conditionCount;
    }

    public void setConditionCount(Integer conditionCount) {
        this.conditionCount = conditionCount;
    }

    public Integer getConditionScope() {
        return conditionScope;
    }

    public void setConditionScope(Integer conditionScope) {
        this.conditionScope = conditionScope;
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

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public CampaignPreferenceRule(Long id, Long campaignId, Integer tenantId, Integer poiId, Integer conditionScope, Integer conditionCount, Integer preferenceValue, Integer preferenceScope, Integer preferenceCount) {
        // When PatchProxy takes the call, the return skips all nine assignments, so every field
        // keeps its default of null.
        if (PatchProxy.isSupportConstructor(new Object[]{id, campaignId, tenantId, poiId, conditionScope, conditionCount, preferenceValue, preferenceScope, preferenceCount}, this, changeQuickRedirect, false, "82fdfdcb93fe57a3216de2f7d6f88db0", new Class[]{Long.class, Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, campaignId, tenantId, poiId, conditionScope, conditionCount, preferenceValue, preferenceScope, preferenceCount}, this, changeQuickRedirect, false, "82fdfdcb93fe57a3216de2f7d6f88db0", new Class[]{Long.class, Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE);
            return;
        }
        // The parameter order matches the cursor column order the DAO passes in, id first and
        // preferenceCount last; reordering these parameters would silently shift values between
        // fields.
        this.id = id;
        this.campaignId = campaignId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.conditionScope = conditionScope;
        this.conditionCount = conditionCount;
        this.preferenceValue = preferenceValue;
        this.preferenceScope = preferenceScope;
        this.preferenceCount = preferenceCount;
    }

    /**
     * Leaves every field null until the setters fill it, as the DAO's in-place readEntity does.
     */
    public CampaignPreferenceRule() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a49bde758b5f7509974ed7ee6bff669b", new Class[0], Void.TYPE)) {
            // No return follows the dispatch here, but nothing else in this constructor would run
            // anyway.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a49bde758b5f7509974ed7ee6bff669b", new Class[0], Void.TYPE);
        }
    }

}
