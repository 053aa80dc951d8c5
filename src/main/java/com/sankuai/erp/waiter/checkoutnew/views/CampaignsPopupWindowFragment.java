/*
 * Lists campaigns as single-choice rows and reports the user's pick to an
 * OnCampaignSelectListener. setCampaigns wraps each CampaignTO in a CampaignCheckoutItem inside
 * one reused list and refreshes. setSelectedId then marks the row whose campaign id matches, or
 * clears every mark for CheckoutFragment.noneCampaignType. Tapping an unchecked row passes its
 * CampaignTO to the listener, tapping the checked row passes nothing, and the cancel text passes
 * null. Selecting and confirming leave the checked flags unchanged; only setSelectedId and
 * clearSelection alter them.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.checkoutnew.bean.CampaignCheckoutItem;
import com.sankuai.erp.waiter.checkoutnew.main.CheckoutFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CampaignsPopupWindowFragment extends BaseSingleChoicePopupWindowFragment<CampaignCheckoutItem> {
    public static ChangeQuickRedirect campaignsChangeQuickRedirect;
    /**
     * Null until the first setCampaigns; it is then cleared and refilled rather than replaced.
     */
    private List<CampaignCheckoutItem> campaigns;
    private OnCampaignSelectListener listener;
    private long selectedId;

    public CampaignsPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, campaignsChangeQuickRedirect, false, "295dd3b25f925194b464af5e2fc2d9ad", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, campaignsChangeQuickRedirect, false, "295dd3b25f925194b464af5e2fc2d9ad", new Class[0], Void.TYPE);
        }
    }

    public void setCampaigns(List<CampaignTO> campaignTOs) {
        if (PatchProxy.isSupport(new Object[]{campaignTOs}, this, campaignsChangeQuickRedirect, false, "8262d5669c3c78a4084ee465f84d77b8", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignTOs}, this, campaignsChangeQuickRedirect, false, "8262d5669c3c78a4084ee465f84d77b8", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Reusing the same list object keeps an adapter that already holds it in step with the new
        // contents after refresh().
        if (campaigns != null) {
            campaigns.clear();
        } else {
            campaigns = new ArrayList<>();
        }
        // campaignTOs must not be null; an empty list leaves zero rows.
        for (CampaignTO to : campaignTOs) {
            campaigns.add(new CampaignCheckoutItem(to));
        }
        // This is a no-op if the window view has not been created yet; the adapter then reads
        // campaigns when it is built.
        refresh();
    }

    public void setListener(OnCampaignSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, campaignsChangeQuickRedirect, false, "d487e960023da5593636400619dfb6d8", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, campaignsChangeQuickRedirect, false, "d487e960023da5593636400619dfb6d8", new Class[0], String.class);
        }
        return getString(R.string.select_campaigns);
    }

    public void setSelectedId(long selectedId) {
        if (PatchProxy.isSupport(new Object[]{new Long(selectedId)}, this, campaignsChangeQuickRedirect, false, "4db0921dd4d33ced84d8c23f7f2b4165", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(selectedId)}, this, campaignsChangeQuickRedirect, false, "4db0921dd4d33ced84d8c23f7f2b4165", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.selectedId = selectedId;
        // noneCampaignType unchecks every item; otherwise only items whose campaign id equals
        // selectedId are checked. For example, ids 3, 7 and 9 with selectedId 7 check only the
        // second item, and an id not in the list unchecks all of them.
        if (selectedId == CheckoutFragment.noneCampaignType) {
            clearSelection();
        } else {
            // This branch requires setCampaigns to have run first. The flags change without a
            // refresh(), so rows show them only on the next refresh or redraw.
            for (CampaignCheckoutItem item : campaigns) {
                if (item.campaign.getId() == this.selectedId) {
                    item.checked = true;
                } else {
                    item.checked = false;
                }
            }
        }
    }

    @Override
    public String getCancelText() {
        if (PatchProxy.isSupport(new Object[0], this, campaignsChangeQuickRedirect, false, "d8f07435a16c6ea4e973c7919d698e50", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, campaignsChangeQuickRedirect, false, "d8f07435a16c6ea4e973c7919d698e50", new Class[0], String.class);
        }
        return getString(R.string.un_use_campaigns);
    }

    @Override
    public List<CampaignCheckoutItem> getItems() {
        // Returns the live list, or null when setCampaigns has not run, in which case the adapter
        // shows no rows.
        return campaigns;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, campaignsChangeQuickRedirect, false, "7b7973f64f211d062ccb4d8a9e6b95cf", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, campaignsChangeQuickRedirect, false, "7b7973f64f211d062ccb4d8a9e6b95cf", new Class[0], Void.TYPE);
        } else if (listener != null) {
            // The cancel path reports null to the listener instead of a CampaignTO.
            listener.onCampaignSelected(null);
        }
    }

    @Override
    public void selectItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, campaignsChangeQuickRedirect, false, "5a124d204e23ac6aa6366c754a596c8f", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, campaignsChangeQuickRedirect, false, "5a124d204e23ac6aa6366c754a596c8f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (listener != null && (campaigns.get(position) == null || !campaigns.get(position).checked)) {
            listener.onCampaignSelected(campaigns.get(position).campaign);
        }
    }

    /**
     * Unchecks every item without calling refresh() and leaves selectedId at its current value.
     */
    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, campaignsChangeQuickRedirect, false, "079287e0a28f66e677bd5ad9db32bd25", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, campaignsChangeQuickRedirect, false, "079287e0a28f66e677bd5ad9db32bd25", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty((Collection) campaigns)) {
            for (CampaignCheckoutItem item : campaigns) {
                if (item.checked) {
                    item.checked = false;
                }
            }
        }
    }

    /**
     * Receives the CampaignTO of a newly tapped unchecked row, or null when the cancel text is
     * pressed.
     */
    public interface OnCampaignSelectListener {
        void onCampaignSelected(CampaignTO campaignTO);
    }
}
