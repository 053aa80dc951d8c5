/*
 * Holds one dish entry for a campaign: tenant, poi, campaign and preference rule ids, a dish id
 * and dish type, a preference price and a type flag, all set through the constructor or the
 * setters. The constants list the values used for dishType and type, although neither the
 * constructor nor the setters check incoming values against them. As in the other entity here,
 * each constructor first offers its call to PatchProxy through changeQuickRedirect.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CampaignPreferenceRuleDish {
    /**
     * Values for dishType: 1 marks a sku dish and 2 an spu dish.
     */
    public static final int DISH_TYPE_SKU = 1;  //type sku
    public static final int DISH_TYPE_SPU = 2;  //type spu

    /**
     * Values for type: 1 marks the dish as part of the rule's condition, and 2 as part of its
     * preference.
     */
    public static final int DISH_CONDITION = 1;  //条件
    public static final int DISH_PREFERENCE = 2; //优惠

    public static ChangeQuickRedirect changeQuickRedirect;

    private Long id;
    private Integer tenantId;
    private Integer poiId;
    private Long campaignId;
    private Long preferenceRuleId;
    /**
     * A primitive int, unlike the other fields, so it cannot be null; the no-argument constructor
     * leaves it at 0, which is neither DISH_CONDITION nor DISH_PREFERENCE until setType runs.
     */
    private int type;
    private Integer dishType;
    private Integer dishId;
    private Integer preferencePrice;



    public CampaignPreferenceRuleDish(Long id, Integer tenantId, Integer poiId, Long campaignId, Long preferenceRuleId, int type, Integer dishType, Integer dishId, Integer preferencePrice) {
        // type is boxed into a new Integer for the argument array and declared as Integer.TYPE;
        // when PatchProxy takes the call, the return leaves the boxed fields null and type at 0.
        if (PatchProxy.isSupportConstructor(new Object[]{id, tenantId, poiId, campaignId, preferenceRuleId, new Integer(type), dishType, dishId, preferencePrice}, this, changeQuickRedirect, false, "4970a5fdbb1b174f7d3dd0f89a2f536b", new Class[]{Long.class, Integer.class, Integer.class, Long.class, Long.class, Integer.TYPE, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, tenantId, poiId, campaignId, preferenceRuleId, new Integer(type), dishType, dishId, preferencePrice}, this, changeQuickRedirect, false, "4970a5fdbb1b174f7d3dd0f89a2f536b", new Class[]{Long.class, Integer.class, Integer.class, Long.class, Long.class, Integer.TYPE, Integer.class, Integer.class, Integer.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.campaignId = campaignId;
        this.preferenceRuleId = preferenceRuleId;
        this.type = type;
        this.dishType = dishType;
        this.dishId = dishId;
        this.preferencePrice = preferencePrice;
    }

    /**
     * Leaves the boxed fields null and type at 0 for the setters to fill.
     */
    public CampaignPreferenceRuleDish() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5ab0816d7d72b167397dbe9e44d407a6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ab0816d7d72b167397dbe9e44d407a6", new Class[0], Void.TYPE);
        }
    }

    public Integer getPreferencePrice() {
        return preferencePrice;
    }

    public void setPreferencePrice(Integer preferencePrice) {
        this.preferencePrice = preferencePrice;
    }

    public Integer getDishId() {
        return dishId;
    }

    public void setDishId(Integer dishId) {
        this.dishId = dishId;
    }

    public Integer getDishType() {
        return dishType;
    }

    public void setDishType(Integer dishType) {
        this.dishType = dishType;
    }

    /**
     * Returns 0 for an instance built without arguments whose type was never set.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getPreferenceRuleId() {
        return preferenceRuleId;
    }

    public void setPreferenceRuleId(Long preferenceRuleId) {
        this.preferenceRuleId = preferenceRuleId;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
