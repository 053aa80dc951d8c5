/*
 * Shows a full-screen member-discount popup for an order and reports the cashier's choice back
 * through VipPayDetailCallback. The caller hands in the pay detail, order, campaign manager,
 * callback and switch-card flag through setters. On each resume, performDataChange fills the view
 * and the member-discount state. It then runs calculate, which rebuilds the order's campaigns
 * around the chosen member campaign, runs the checkout calculation and shows the reduction.
 * onConfirm either writes the campaigns from calculate into the order or strips member pricing
 * from the pay detail, then tells the host.
 */
package com.sankuai.erp.waiter.vip.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.CampaignManager;
import com.sankuai.erp.campaign.CampaignHelper;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.checkoutnew.OrderCheckoutCalculator;
import com.sankuai.erp.waiter.checkoutnew.campaign.CampaignConverter;
import com.sankuai.erp.waiter.checkoutnew.campaign.VipCampaignParam;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.CampaignUtils;
import com.sankuai.erp.waiter.util.DialogHelper;
import com.sankuai.erp.waiter.vip.entity.VipDiscountPageVO;
import com.sankuai.erp.waiter.vip.widget.VipInfoView;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.VipDataConverter;
import com.sankuai.erp.waiter.vippay.VipPayHelper;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateParam;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.rule.OrderDiscountRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.bo.crm.VipInfo;
import com.sankuai.sjst.ls.order.calculate.CampaignRuleCache;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import core.app.BaseFullScreenPopupWindowFragment;

import java.util.List;

public class VipPayDetailDialog extends BaseFullScreenPopupWindowFragment {
    /**
     * Redirect handle passed to each PatchProxy check in this class. When a check returns true,
     * the guarded method runs the dispatched code instead of its own body.
     */
    public static ChangeQuickRedirect patchRedirect31;

    @BindView(R.id.iv_toolbar_back)
    public ImageView mIvBack;

    @BindView(R.id.tv_toolbar_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_switch_card)
    public TextView mTvSwitchCard;

    @BindView(R.id.tv_discount)
    public TextView mTvDiscount;

    @BindView(R.id.check_vip_use_reduce)
    public CheckBox mCheckBox;

    @BindView(R.id.view_vip_discount_info)
    public VipInfoView mVipInfoView;

    @BindView(R.id.tv_use_confirm)
    public TextView mTvUseConfirm;

    private View rootView;

    /**
     * When true, the switch-card text is shown. Back, the logout confirmation and confirm also
     * call onCardSwitchRequested.
     */
    private boolean switchCardEnabled;

    /**
     * Pay detail being shown. performDataChange returns early while it is null. onConfirm changes
     * its mOpenMemberPrice and mDiscountCampaign before passing it to the callback.
     */
    private ResultVipPayDetail payDetail;

    private VipPayDetailCallback callback;

    private CampaignManager campaignEngine;

    /**
     * Member-discount choice read by calculate: a use-vip-price flag, or a campaign id where -1
     * means no discount campaign. It is built on the first performDataChange and kept across later
     * resumes.
     */
    private VipCampaignParam memberDiscountState;

    /**
     * Order campaigns produced by the last calculate, including any member campaign appended
     * there; null until calculate first runs.
     */
    private List<OrderCampaignTO> selectedCampaigns;

    private OrderCalculateResult calculateResult;

    /**
     * Order being checked out. calculate reads orderBase.orderId and builds its params from it, so
     * it must be set before the popup resumes.
     */
    private OrderTO order;

    /**
     * Host notifications. onPayDetailConfirmed receives the pay detail as edited by onConfirm,
     * plus whether the check box was ticked.
     */
    public interface VipPayDetailCallback {
        void onPayDetailConfirmed(ResultVipPayDetail detail, boolean useReduce);

        void onDiscountApplied();

        void onDiscountCleared();

        void onCardSwitchRequested();
    }

    public VipPayDetailDialog() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect31, false, "085d45f8ccade416dabb731e8d7a6e83", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "085d45f8ccade416dabb731e8d7a6e83", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessors used by the anonymous logout callback in onExit to read callback and
     * switchCardEnabled from the enclosing dialog.
     */
    public static VipPayDetailCallback getCallback(VipPayDetailDialog dialog) {
        return dialog.callback;
    }

    public static boolean isSwitchCardEnabled(VipPayDetailDialog dialog) {
        return dialog.switchCardEnabled;
    }

    /**
     * Creates and shows the popup through showPopup under the given tag. The setters are then
     * called on the returned dialog so that onResume finds the data.
     */
    public static VipPayDetailDialog newInstance(FragmentManager fragmentManager, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, tag}, null, patchRedirect31, true, "f01bcf968fec3315252cdc27821a77a6", new Class[]{FragmentManager.class, String.class}, VipPayDetailDialog.class)) {
            return (VipPayDetailDialog) PatchProxy.accessDispatch(new Object[]{fragmentManager, tag}, null, patchRedirect31, true, "f01bcf968fec3315252cdc27821a77a6", new Class[]{FragmentManager.class, String.class}, VipPayDetailDialog.class);
        }
        return showPopup(fragmentManager, tag, VipPayDetailDialog.class);
    }

    public void setPayDetail(ResultVipPayDetail resultVipPayDetail) {
        this.payDetail = resultVipPayDetail;
    }

    public void setSwitchCardEnabled(boolean enabled) {
        this.switchCardEnabled = enabled;
    }

    public void setOrder(OrderTO orderTO) {
        this.order = orderTO;
    }

    public void setCampaignEngine(CampaignManager campaignManager) {
        this.campaignEngine = campaignManager;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup, LayoutInflater layoutInflater, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, layoutInflater, bundle}, this, patchRedirect31, false, "86243ab63c1ebf32a83899c8bf951884", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup, layoutInflater, bundle}, this, patchRedirect31, false, "86243ab63c1ebf32a83899c8bf951884", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // The views below are bound by ButterKnife to the inflated root, so the @BindView fields
        // stay null until this runs.
        setPopupHeight(-1);
        this.rootView = layoutInflater.inflate(R.layout.w_fragment_reduce_discount_info, viewGroup, false);
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "4ce3560221983c7e6a930ddcd754dae2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "4ce3560221983c7e6a930ddcd754dae2", new Class[0], Void.TYPE);
        } else {
            super.onDetach();
        }
    }

    @Override
    public void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "a5b59b50b5a8d666c3ed1fb23bbe6aa9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "a5b59b50b5a8d666c3ed1fb23bbe6aa9", new Class[0], Void.TYPE);
            return;
        }
        super.initTitle();
        this.mTvTitle.setText(R.string.vip_reduced);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "ab10e8713f20575b68b83073f47d83e0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "ab10e8713f20575b68b83073f47d83e0", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Recomputes on every resume, so values set through the setters are picked up the next
        // time the popup resumes.
        performDataChange();
    }

    private void performDataChange() {
        boolean checked = false;
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "03bfb4d1e22e4aeef532c2132cb7dba3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "03bfb4d1e22e4aeef532c2132cb7dba3", new Class[0], Void.TYPE);
            return;
        }
        ErpLog.trace(this.TAG, "[performDataChange]");
        if (this.payDetail == null) {
            ErpLog.trace(this.TAG, "[performDataChange] mResultVipPayDetail == null");
            return;
        }
        VipDiscountPageVO discountPageVO = VipDataConverter.toDiscountPageVO(this.payDetail);
        this.mVipInfoView.bindData(discountPageVO.getMVipReducePageVO());
        this.mTvSwitchCard.setVisibility(this.switchCardEnabled ? View.VISIBLE : View.GONE);
        // On the first pass the box ends ticked. On later passes it is set from the state left by
        // the previous pass: ticked when that state used the vip price or had a campaign id. For
        // example, useVipPrice false with id -1 unticks it, while id 12 ticks it.
        this.mCheckBox.setChecked(true);
        if (this.memberDiscountState == null) {
            this.memberDiscountState = VipCampaignParam.builder().build();
        } else {
            CheckBox checkBox = this.mCheckBox;
            if (this.memberDiscountState.isUseVipPrice() || this.memberDiscountState.getCampaignId() != -1L) {
                checked = true;
            }
            checkBox.setChecked(checked);
        }
        // The state is then overwritten from payDetail: the campaign id from mDiscountCampaign, or
        // -1 without one, and the vip-price flag from mOpenMemberPrice. This happens after the
        // tick state above was set from the older values.
        if (this.payDetail.mDiscountCampaign != null) {
            this.memberDiscountState.setCampaignId(this.payDetail.mDiscountCampaign.mId);
        } else {
            this.memberDiscountState.setCampaignId(-1L);
        }
        this.memberDiscountState.setUseVipPrice(this.payDetail.mOpenMemberPrice);
        calculate();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "ade93c58b1c9ae976fd762d3d16e5108", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "ade93c58b1c9ae976fd762d3d16e5108", new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
        }
    }

    /**
     * Asks the host to switch card only when switching is enabled; the popup closes either way.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onBack() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "c7a91f8a9ea1629734df0b6813246cde", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "c7a91f8a9ea1629734df0b6813246cde", new Class[0], Void.TYPE);
            return;
        }
        if (this.callback != null && this.switchCardEnabled) {
            this.callback.onCardSwitchRequested();
        }
        closePopup();
    }

    /**
     * Logs the click, then gives DialogHelper's logout dialog a callback that notifies the host
     * and closes this popup.
     */
    @OnClick(R.id.tv_logout)
    public void onExit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "3dccc966485669ad818d91e55304c08e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "3dccc966485669ad818d91e55304c08e", new Class[0], Void.TYPE);
        } else {
            StatisticsUtil.sendMgeEvent(PageCodes.vipPayDetailPageCode, "b_sqvvmbui", "click");
            DialogHelper.showVipLogoutDialog(getContext(), getChildFragmentManager(), new DialogHelper.ActionCallback() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onActionDialogCallback() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "af3c824b25229bf783458953ef29d259", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "af3c824b25229bf783458953ef29d259", new Class[0], Void.TYPE);
                        return;
                    }
                    // Calls onDiscountApplied, then onCardSwitchRequested when switching is
                    // enabled. closePopup runs even when no callback is set.
                    if (VipPayDetailDialog.getCallback(VipPayDetailDialog.this) != null) {
                        VipPayDetailDialog.getCallback(VipPayDetailDialog.this).onDiscountApplied();
                        if (VipPayDetailDialog.isSwitchCardEnabled(VipPayDetailDialog.this)) {
                            VipPayDetailDialog.getCallback(VipPayDetailDialog.this).onCardSwitchRequested();
                        }
                    }
                    VipPayDetailDialog.this.closePopup();
                }
            });
        }
    }

    /**
     * Only closes the popup; no callback is sent.
     */
    @OnClick(R.id.tv_switch_card)
    public void onSwitchCard() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "6987348660020f8d18c4259ca43a8afd", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "6987348660020f8d18c4259ca43a8afd", new Class[0], Void.TYPE);
        } else {
            closePopup();
        }
    }

    @OnClick(R.id.tv_use_confirm)
    public void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "e18029551c63a7eb10f577112cb42c39", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "e18029551c63a7eb10f577112cb42c39", new Class[0], Void.TYPE);
            return;
        }
        StatisticsUtil.sendMgeEvent(PageCodes.vipPayDetailPageCode, "b_fusxcczp", "click");
        boolean useReduce = false;
        // Without a callback, nothing is changed or reported, but the popup still closes.
        if (this.callback != null) {
            if (this.mCheckBox.isChecked()) {
                useReduce = true;
                // Ticked: when member price is open, the discount campaign is dropped from the pay
                // detail. The campaigns from the last calculate replace the order's campaigns only
                // when that list is non-empty.
                if (this.payDetail.mOpenMemberPrice) {
                    this.payDetail.mDiscountCampaign = null;
                }
                if (!CollectionUtils.isEmpty(this.selectedCampaigns)) {
                    this.order.orderCampaigns = CampaignConverter.toCampaignList(this.selectedCampaigns);
                }
            } else {
                // Cleared: the campaign manager is refreshed and member price and the discount
                // campaign are removed from the pay detail. CampaignUtils.removeExcluded is also
                // applied to the order's campaigns before the host gets useReduce false.
                this.campaignEngine.refresh();
                this.payDetail.mOpenMemberPrice = false;
                this.payDetail.mDiscountCampaign = null;
                CampaignUtils.removeExcluded(this.order.orderCampaigns);
            }
            // onPayDetailConfirmed always comes before onCardSwitchRequested.
            this.callback.onPayDetailConfirmed(this.payDetail, useReduce);
            if (this.switchCardEnabled) {
                this.callback.onCardSwitchRequested();
            }
        }
        closePopup();
    }

    /**
     * Only logs the toggle. The tick state is read later in onConfirm, so toggling does not
     * recalculate.
     */
    @OnCheckedChanged(R.id.check_vip_use_reduce)
    public void onCheckStatusChange() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "73945a267907d5df318ae8efb020d92e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "73945a267907d5df318ae8efb020d92e", new Class[0], Void.TYPE);
        } else {
            StatisticsUtil.sendMgeEvent(PageCodes.vipPayDetailPageCode, "b_nibykp2i", "click");
        }
    }

    public void setCallback(VipPayDetailCallback vipPayDetailCallback) {
        this.callback = vipPayDetailCallback;
    }

    @Override
    public void onReset() {
    }

    /**
     * Builds calculation params from the order and campaign manager and adds the member campaign
     * chosen in memberDiscountState. It then runs the checkout calculation and writes the
     * resulting reduction into mTvDiscount.
     */
    private void calculate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect31, false, "8972257835f83021209f617941433b07", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect31, false, "8972257835f83021209f617941433b07", new Class[0], Void.TYPE);
            return;
        }
        ErpLog.trace(this.TAG, "[calculate]");
        OrderCheckoutCalculator build = new OrderCheckoutCalculator(this.order, this.campaignEngine);
        OrderCalculateParam buildCalculateParam = build.buildCalculateParam(true);
        List<OrderCampaignTO> orderCampaigns = buildCalculateParam.getOrderCampaigns();
        // The built campaign list goes through CampaignHelper.deleteOrderCampaigns before at most
        // one member campaign is appended to it.
        CampaignHelper.deleteOrderCampaigns(orderCampaigns);
        OrderDiscountRule orderDiscountRule = null;
        // The vip price takes precedence: when useVipPrice is true, a generated dish campaign is
        // added and orderDiscountRule stays null. Otherwise, a campaign id other than -1 fetches
        // its rule from CampaignRuleCache and adds a vip discount campaign built from that rule.
        // With neither, no member campaign is added.
        if (this.memberDiscountState.isUseVipPrice()) {
            orderCampaigns.add(CampaignConverter.toOrderCampaignViaJson(CampaignConverter.toCampaignTO(CampaignHelper.generateDishCampaign("\u4f1a\u5458\u4ef7"))));
        } else if (this.memberDiscountState.getCampaignId() != -1L) {
            orderDiscountRule = CampaignRuleCache.getOrderDiscountRule(Long.valueOf(this.memberDiscountState.getCampaignId()));
            orderCampaigns.add(CampaignConverter.toOrderCampaignViaJson(CampaignConverter.toCampaignTO(CampaignHelper.generateVipDiscountCampaign(orderDiscountRule))));
        }
        // VipInfo carries the order's point rule, the discount rule (null unless a discount
        // campaign was chosen) and the CRM version from WaiterDataCache.
        PointRule pointRule = CampaignRuleCache.getPointRule(this.order.orderBase.orderId);
        buildCalculateParam.setVipInfo(VipInfo.builder().pointRule(pointRule).vipOrderDiscountRule(orderDiscountRule).version(WaiterDataCache.getInstance().getCrmSetting().crmVersion).build());
        this.calculateResult = build.executeCalculate(buildCalculateParam);
        OrderCalculateResult.XiaoMeiCalculateResult xiaoMeiCalculateResult = this.calculateResult.getXiaoMeiCalculateResult();
        // The amount shown follows payDetail.mOpenMemberPrice, not memberDiscountState, and stays
        // 0 when the result has no XiaoMeiCalculateResult. With member price open and
        // memberReductionPrice 500, the shown value is formatMoney(500); otherwise
        // discountReductionPrice is used.
        int memberReductionPrice = 0;
        if (xiaoMeiCalculateResult != null) {
            if (this.payDetail.mOpenMemberPrice) {
                memberReductionPrice = xiaoMeiCalculateResult.memberReductionPrice;
            } else {
                memberReductionPrice = xiaoMeiCalculateResult.discountReductionPrice;
            }
        }
        ErpLog.trace(this.TAG, "[calculate] mResultVipPayDetail:" + this.payDetail);
        // Member price shows only the formatted amount. The discount text also carries
        // payDetail.mDiscount, formatted by formatDiscount.
        if (this.payDetail.mOpenMemberPrice) {
            this.mTvDiscount.setText(getString(R.string.vip_info_campaign_member_price_desc, VipPayHelper.formatMoney(memberReductionPrice)));
        } else {
            this.mTvDiscount.setText(getString(R.string.vip_info_campaign_desc, VipPayHelper.formatDiscount(this.payDetail.mDiscount), VipPayHelper.formatMoney(memberReductionPrice)));
        }
        // Kept so onConfirm can write these campaigns into the order.
        this.selectedCampaigns = orderCampaigns;
    }
}
