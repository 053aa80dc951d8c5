/*
 * Wraps one campaign together with one of its preference rules and one rule dish, and exposes the
 * campaign's title and preference type and the rule's preference value. Equality and hashing go
 * only by the campaign id, so items built from the same campaign count as equal even when their
 * rules or dishes differ. When the id is 0 or the campaign is missing, they fall back to object
 * identity.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.CampaignTO;

public class CampaignPreferenceItem {
    public static ChangeQuickRedirect patchRedirect;
    public static final int PREFERENCE_TYPE_2 = 2;
    public static final int PREFERENCE_TYPE_3 = 3;
    public static final int PREFERENCE_TYPE_8 = 8;
    public static final int PREFERENCE_TYPE_9 = 9;
    private CampaignTO campaign;
    private CampaignTO.PreferenceRule preferenceRule;
    private CampaignTO.PreferenceRuleDish preferenceRuleDish;

    public CampaignPreferenceItem(CampaignTO campaignTO, CampaignTO.PreferenceRule preferenceRule, CampaignTO.PreferenceRuleDish preferenceRuleDish2) {
        // If a Robust patch is installed in patchRedirect, PatchProxy runs the patched body and
        // this one returns early without setting any field; most methods here begin with the same
        // guard.
        if (PatchProxy.isSupportConstructor(new Object[]{campaignTO, preferenceRule, preferenceRuleDish2}, this, patchRedirect, false, "aa26ca1da891f3409ba820adf947885c", new Class[]{CampaignTO.class, CampaignTO.PreferenceRule.class, CampaignTO.PreferenceRuleDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignTO, preferenceRule, preferenceRuleDish2}, this, patchRedirect, false, "aa26ca1da891f3409ba820adf947885c", new Class[]{CampaignTO.class, CampaignTO.PreferenceRule.class, CampaignTO.PreferenceRuleDish.class}, Void.TYPE);
            return;
        }
        // Nothing is checked for null here. getTitle and getPreferenceType dereference campaign
        // and getPreferenceValue dereferences preferenceRule, so a null argument only shows up as
        // a NullPointerException when those getters run.
        this.campaign = campaignTO;
        this.preferenceRule = preferenceRule;
        this.preferenceRuleDish = preferenceRuleDish2;
    }

    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5fd204c87d1d350b8e9fab35f96891cf", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5fd204c87d1d350b8e9fab35f96891cf", new Class[0], String.class);
        }
        return this.campaign.getTitle();
    }

    public int getPreferenceType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c00a1863e0e813e9ece930da03086d5d", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c00a1863e0e813e9ece930da03086d5d", new Class[0], Integer.TYPE)).intValue();
        }
        return this.campaign.getPreferenceType();
    }

    public int getPreferenceValue() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "14b46a3720c151b9a7ca8ae13677699d", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "14b46a3720c151b9a7ca8ae13677699d", new Class[0], Integer.TYPE)).intValue();
        }
        // The value comes from the rule, not the campaign, so two items that share a campaign can
        // report different values while still being equal.
        return this.preferenceRule.getPreferenceValue();
    }

    public CampaignTO getCampaign() {
        return this.campaign;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "890e354cf375ac2941046bcbeb36347c", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "890e354cf375ac2941046bcbeb36347c", new Class[0], Integer.TYPE)).intValue();
        } else if (this.campaign == null || this.campaign.getId() == 0) {
            return super.hashCode();
        } else {
            // XORs the id with itself shifted right by 32 and keeps the low 32 bits, so every item
            // for the same campaign id hashes alike.
            return (int) (this.campaign.getId() ^ (this.campaign.getId() >>> 32));
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "05fabe5c01ea5a9621efbf7600eefc43", new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "05fabe5c01ea5a9621efbf7600eefc43", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj == null || CampaignPreferenceItem.class != obj.getClass() || !(obj instanceof CampaignPreferenceItem)) {
            return false;
        } else {
            // Identity comparison is used when this item has no usable id or the other has no
            // campaign. If only the other side's id is 0, the ids are still compared and come out
            // unequal.
            if (this.campaign == null || this.campaign.getId() == 0 || ((CampaignPreferenceItem) obj).campaign == null) {
                return super.equals(obj);
            }
            // Only ids are compared and preferenceRule and preferenceRuleDish play no part, so two
            // rules of one campaign placed in a HashSet leave just one entry.
            if (this.campaign.getId() == ((CampaignPreferenceItem) obj).campaign.getId()) {
                return true;
            }
            return false;
        }
    }
}
