/*
 * Adapts a CampaignTO into a checkout row that can always be ticked. The title is read from the
 * campaign, there is never a subtitle, and the remark is always empty. The checked flag is plain
 * public state that callers set and isChecked reads back.
 */
package com.sankuai.erp.waiter.checkoutnew.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.CampaignTO;

public class CampaignCheckoutItem extends CheckoutItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CampaignTO campaign;
    public boolean checked;

    public CampaignCheckoutItem(CampaignTO campaign) {
        // When PatchProxy reports a registered Robust redirect for this constructor, the patch
        // runs instead and campaign is left unassigned here.
        if (PatchProxy.isSupportConstructor(new Object[]{campaign}, this, changeQuickRedirect, false, "f539bd50fbe4f69f7f4bb84c1a2d6807", new Class[]{CampaignTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaign}, this, changeQuickRedirect, false, "f539bd50fbe4f69f7f4bb84c1a2d6807", new Class[]{CampaignTO.class}, Void.TYPE);
        } else {
            this.campaign = campaign;
        }
    }

    @Override
    public String getTitle() {
        // A null campaign gives a null title instead of a NullPointerException.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6afc108cd56d58c487a95cc23b1f1686", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6afc108cd56d58c487a95cc23b1f1686", new Class[0], String.class) : campaign == null ? null : campaign.getTitle();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isCheckable() {
        return true;
    }

    @Override
    public String getRemark() {
        return "";
    }
}
