/*
 * Runs the member-card part of checkout: it checks a card, loads the card's pay details, applies
 * the member's discount and point rules to the order, and can pay what is still owed from the
 * card's stored balance. updateVip starts a check through VipPayManager. The result comes back to
 * this object as onPayDetailReceived or onVerifyCodeSent; a VipDetailDialogEvent on the event bus
 * can also feed in pay details. onPayDetailConfirmed binds the member to the order and installs a
 * calculation callback on the view. submitVipPay undoes that binding and removes the callback. The
 * shouldShowDialog flag is shared by these paths, and the event-bus registration made in the
 * constructor lasts until hideVipDialog is called.
 */
package com.sankuai.erp.waiter.checkoutnew.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.campaign.CampaignManager;
import com.sankuai.erp.platform.component.eventbus.EventBusHelper;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.bean.ordernew.VipTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.checkoutnew.CheckoutInfo;
import com.sankuai.erp.waiter.checkoutnew.OrderCheckoutCalculator;
import com.sankuai.erp.waiter.checkoutnew.PayTypeHelper;
import com.sankuai.erp.waiter.util.CampaignUtils;
import com.sankuai.erp.waiter.util.ResourceUtils;
import com.sankuai.erp.waiter.vip.VipDetailDialogEvent;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vip.fragment.VipPayDetailDialog;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.VipPayHelper;
import com.sankuai.erp.waiter.vippay.pay.VipPayManager;
import com.sankuai.erp.waiter.vippay.verify.VipPayVerifyCallback;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.order.calculate.CampaignRuleCache;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class VipCheckoutPresenterImpl implements CheckoutMainContract.VipPayPresenter, VipPayDetailDialog.VipPayDetailCallback,
        VipPayVerifyCallback {
    /**
     * Static redirect handle passed to every PatchProxy check in this class, including the one in
     * the anonymous calculation callback; when a check reports support, the call is dispatched
     * through PatchProxy and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = VipCheckoutPresenterImpl.class.getSimpleName();
    private CheckoutMainContract.VipPayView view;
    /**
     * Holds the shared checkout state: the order, its campaign manager, the stored pay details and
     * the campaign BO slot written during confirmation.
     */
    private CheckoutInfo checkoutDataProvider;
    //会员验证通过后是否弹出会员卡详情框
    private boolean shouldShowDialog;
    /**
     * Created once in the constructor; its verification results come back to this presenter
     * through the VipPayVerifyCallback methods.
     */
    private VipPayManager payVerifier;

    /**
     * The view gets this presenter before any call can reach it. The event-bus registration at the
     * end stays in force until hideVipDialog unregisters it.
     */
    public VipCheckoutPresenterImpl(CheckoutMainContract.VipPayView view, CheckoutInfo checkoutDataProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{view, checkoutDataProvider}, this, changeQuickRedirect, false, "bce2db356a12e8021d8bac4a28dbd21f", new Class[]{CheckoutMainContract.VipPayView.class, CheckoutInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, checkoutDataProvider}, this, changeQuickRedirect, false, "bce2db356a12e8021d8bac4a28dbd21f", new Class[]{CheckoutMainContract.VipPayView.class, CheckoutInfo.class}, void.class);
            return;
        }
        this.view = view;
        this.checkoutDataProvider = checkoutDataProvider;
        this.view.setPresenter(this);
        payVerifier = new VipPayManager();
        EventBusHelper.getEventBus().register(this);
    }

    /**
     * Empty; all work starts from updateVip or an event-bus event.
     */
    @Override
    public void start() {

    }

    /**
     * vipTO must not be null, because its mobile and vipNo fields are read directly.
     */
    @Override
    public void updateVip(VipTO vipTO, boolean showVipPayDetailDialog) {
        if (PatchProxy.isSupport(new Object[]{vipTO, new Byte(showVipPayDetailDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "45ffbb393aa3090ece0350bd6cdc4281", new Class[]{VipTO.class, Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{vipTO, new Byte(showVipPayDetailDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "45ffbb393aa3090ece0350bd6cdc4281", new Class[]{VipTO.class, Boolean.TYPE}, void.class);
            return;
        }
        // Set before verifyCardNo, because onPayDetailReceived reads this flag when the result
        // arrives to choose between showing the detail dialog and dismissing.
        this.shouldShowDialog = showVipPayDetailDialog;
        view.showLoading(ResourceUtils.getText(R.string.w_checkout_online_vip_verify));
        payVerifier.verifyCardNo(vipTO.mobile, vipTO.vipNo, this);
    }

    @Override
    public boolean isVipEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cf53d24438c5f7bf6e719c5c7072f48", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cf53d24438c5f7bf6e719c5c7072f48", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Reads the cached CRM setting on each call; bindVipToOrder also uses it to fill
        // vipFromPos.
        return WaiterDataCache.getInstance().getCrmSetting().isVip2();
    }

    /**
     * Detaches the member from the order and resets the state that depends on it. The failure path
     * and onDiscountApplied both end here.
     */
    @Override
    public void submitVipPay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba749183f7cd4dbcd57c053f5bd5b81e", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba749183f7cd4dbcd57c053f5bd5b81e", new Class[0], void.class);
            return;
        }
        ErpLog.trace(TAG, "[logoutVip]");
        getOrderTO().orderVip = null;
        // The campaign manager is refreshed after orderVip is cleared, so the refresh sees an
        // order without a member; excluded campaigns are removed from the order's list afterwards.
        checkoutDataProvider.getCampaign().refresh();
        CampaignUtils.removeExcluded(getOrderTO().orderCampaigns);
        // Removing the stored-value payment and then the callback keeps a later calculation from
        // adding that payment again.
        clearPayments();
        setCalculateCallback(null);
    }

    private OrderTO getOrderTO() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6ae5f04e36d47b093de29e3af9ce05d", new Class[0], OrderTO.class)) {
            return (OrderTO) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6ae5f04e36d47b093de29e3af9ce05d", new Class[0], OrderTO.class);
        }
        return checkoutDataProvider.getOrderTO();
    }

    @Override
    public void onPhonePickerItems(List<VipPhonePickerItemVO> phonePickerItemVOList) {

    }

    /**
     * The pay detail is saved on the provider before the detached check, so it is kept even when
     * no view is left to update.
     */
    @Override
    public void onPayDetailReceived(ResultVipPayDetail pd) {
        if (PatchProxy.isSupport(new Object[]{pd}, this, changeQuickRedirect, false, "2edb2ca3b01441730cb8de61fe8f78cd", new Class[]{ResultVipPayDetail.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{pd}, this, changeQuickRedirect, false, "2edb2ca3b01441730cb8de61fe8f78cd", new Class[]{ResultVipPayDetail.class}, void.class);
            return;
        }
        checkoutDataProvider.setVipPayDetail(pd);
        if (view.isViewDetached()) {
            return;
        }
        view.dismissLoading();
        // A discount rule is matched and cached only when the detail carries a discount campaign;
        // without one, the earlier rule cache is left as it is.
        if (pd.mDiscountCampaign != null) {
            CampaignRuleCache.matchAndCacheOrderDiscountRule(VipPayHelper.convertToCampaignBO(pd.mDiscountCampaign));
        }
        // The point rule is built from the card's cash rate and use rate and cached under the
        // current order id, so the order must already have orderBase set.
        final PointRule pointRule = PointRule.builder()
                .cashRate(pd.mCashRate)
                .useRate(pd.mUseRate)
                .build();

        CampaignRuleCache.putPointRule(getOrderTO().orderBase.orderId, pointRule);

        // With shouldShowDialog true the detail dialog opens with this presenter as its callback
        // and no switch-card button; otherwise the dialog is dismissed.
        if (shouldShowDialog) {
            view.showVipPayDetail(pd, false, this);
        } else {
            notifyCheckoutDone();
        }
    }

    /**
     * Failure path of verification: the loading indicator closes and the failure is logged with
     * its message.
     */
    @Override
    public void onVerifyCodeSent(String s, int errorCode) {
        if (PatchProxy.isSupport(new Object[]{s, new Integer(errorCode)}, this, changeQuickRedirect, false, "d248f9c6f81a3456c222f40d36fd7523", new Class[]{String.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{s, new Integer(errorCode)}, this, changeQuickRedirect, false, "d248f9c6f81a3456c222f40d36fd7523", new Class[]{String.class, Integer.TYPE}, void.class);
            return;
        }
        ErpLog.error(TAG, "[onFailure]" + s);
        view.dismissLoading();
        // Each of these three error codes shows its own toast; any other code shows none. Every
        // code still falls through to submitVipPay.
        if (errorCode == 65012) {
            ToastUtils.showToast(R.string.w_checkout_vip_freeze);
        } else if (errorCode == 100) {
            ToastUtils.showToast(R.string.w_checkout_vip_verify_fail);
        } else if (errorCode == 300) {
            ToastUtils.showToast(R.string.w_checkout_vip_verify_fail_retry);
        }
        // Clears any member already bound to the order, so a failed check never leaves an earlier
        // member's pricing in place.
        submitVipPay();

    }

    /**
     * Goes straight to submitVipPay, which removes the member, the stored-value payment and the
     * calculation callback.
     */
    @Override
    public void onDiscountApplied() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcc55c2e7ad43640d1cffad162d0fafb", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcc55c2e7ad43640d1cffad162d0fafb", new Class[0], void.class);
            return;
        }
        submitVipPay();
    }

    /**
     * Only logs and shows a fixed failure toast; the order is left unchanged.
     */
    @Override
    public void onDiscountCleared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9e474a5fe8304105a4e614797fcda90", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9e474a5fe8304105a4e614797fcda90", new Class[0], void.class);
            return;
        }
        ErpLog.error(TAG, "[onFail] 会员验证失败");
        ToastUtils.showToast("会员验证失败");
    }

    /**
     * Applies a confirmed card to the order. The method returns early on a null detail, before
     * anything is changed.
     */
    @Override
    public void onPayDetailConfirmed(ResultVipPayDetail vipPayDetail, boolean switchCard) {
        if (PatchProxy.isSupport(new Object[]{vipPayDetail, new Byte(switchCard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "104fdb8b5f3cd0c45fc60531c8572609", new Class[]{ResultVipPayDetail.class, Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{vipPayDetail, new Byte(switchCard ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "104fdb8b5f3cd0c45fc60531c8572609", new Class[]{ResultVipPayDetail.class, Boolean.TYPE}, void.class);
            return;
        }
        if (vipPayDetail == null) {
            ErpLog.error(TAG, "[confirm] vipPayDetail null");
            ToastUtils.showToast(R.string.vip_verify_failed_try_again);
            return;
        }
        // When switchCard is true the view shows its error state, and the confirmation still goes
        // on below.
        if (switchCard) {
            view.showError();
        }
        // The converted discount sits on the provider only while the campaign manager is fetched;
        // the slot is null again before setEnabledFor runs.
        CampaignBaseBO discount = VipPayHelper.convertToCampaignBO(vipPayDetail.mDiscountCampaign);
        checkoutDataProvider.setCampaignBaseBO(discount);
        final CampaignManager campaignManager = checkoutDataProvider.getCampaign();
        boolean openMemberPrice = vipPayDetail.mOpenMemberPrice;
        checkoutDataProvider.setCampaignBaseBO(null);
        // Member pricing is toggled by the card's setting, and the discount campaign id is passed,
        // or -1L when the card has none.
        campaignManager.setEnabledFor(openMemberPrice, vipPayDetail.mDiscountCampaign != null ? vipPayDetail.mDiscountCampaign.mId : -1L);
        // Replaces orderVip on the order with the confirmed card's data.
        bindVipToOrder(vipPayDetail);

        // Final copy so the anonymous callback can read the card balance after this method
        // returns.
        final ResultVipPayDetail payDetail = vipPayDetail;
        setCalculateCallback(new OrderCheckoutCalculator.CalculateCallback() {
            @Override
            public void onCalculated(OrderCalculateResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "5b9e4469cf396d05f5d30a2e70fbfc4a", new Class[]{OrderCalculateResult.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "5b9e4469cf396d05f5d30a2e70fbfc4a", new Class[]{OrderCalculateResult.class}, void.class);
                    return;
                }
                // Runs only when the stored-value pay type is available. A negative change oddment
                // is treated as an amount still owed: with a change of -3000 and a balance of
                // 2000, addCrmStorePay adds 2000; with a balance of 5000 it adds 3000. The result
                // is then updated from the order's payment list.
                if (PayTypeHelper.hasPayType(PayTypeEnum.CRM_STORE_PAY.getTypeId())) {
                    int change = result.getChangeOddment();
                    if (change < 0) {
                        change = Math.abs(change);
                        addCrmStorePay(change, (int) payDetail.mBalance);
                        result.update(PayTO.convert2OrderPayTO(getOrderTO().orderPays));
                    }
                }
            }
        });
    }

    /**
     * Only shows the view's pay-failure state; no order data changes.
     */
    @Override
    public void onCardSwitchRequested() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e96f80c8e19773a40ff760e367e0a09a", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e96f80c8e19773a40ff760e367e0a09a", new Class[0], void.class);
            return;
        }
        view.showPayFailure();
    }

    /**
     * Closes the view's dialog; used when pay details arrive and no detail dialog was asked for.
     */
    private void notifyCheckoutDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6305552d6a8dfb313aa8e424f3e785ad", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6305552d6a8dfb313aa8e424f3e785ad", new Class[0], void.class);
            return;
        } else
            view.dismissDialog();
    }

    /**
     * Forwards to the view. Passing null removes the callback that adds the stored-value payment.
     */
    private void setCalculateCallback(OrderCheckoutCalculator.CalculateCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "4e07a1f607021a5f5745a411740f8dc3", new Class[]{OrderCheckoutCalculator.CalculateCallback.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "4e07a1f607021a5f5745a411740f8dc3", new Class[]{OrderCheckoutCalculator.CalculateCallback.class}, void.class);
            return;
        }
        view.setCalculateCallback(callback);
    }

    /**
     * Ignored when the view is detached or not visible, so events that arrive while checkout is
     * off screen change nothing.
     */
    @Subscribe
    public void onDialogShowEvent(VipDetailDialogEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "9499a63cf16b32aa61dd9288a730908f", new Class[]{VipDetailDialogEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "9499a63cf16b32aa61dd9288a730908f", new Class[]{VipDetailDialogEvent.class}, void.class);
            return;
        }
        if (view.isViewDetached()) {
            ErpLog.error(TAG, "[onDialogShowEvent] isFragmentDetach");
            return;
        }
        if (!view.isVisible()) {
            return;
        }
        ResultVipPayDetail rvpd = event.getResultVipPayDetail();
        // Clearing the flag makes onPayDetailReceived cache the rules and dismiss any open dialog;
        // the next line then opens the detail dialog with the switch-card choice from the event.
        shouldShowDialog = false;
        onPayDetailReceived(rvpd);
        view.showVipPayDetail(rvpd, event.isShowSwitchCardBt(), VipCheckoutPresenterImpl.this);
    }

    /**
     * Adds or updates one online stored-value payment for the smaller of amount and canPayAmount.
     * Nothing is added when the card balance is zero or negative.
     */
    private void addCrmStorePay(int amount, int canPayAmount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(amount), new Integer(canPayAmount)}, this, changeQuickRedirect, false, "847d673cd24d43aa64f185dc64558e2b", new Class[]{Integer.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(amount), new Integer(canPayAmount)}, this, changeQuickRedirect, false, "847d673cd24d43aa64f185dc64558e2b", new Class[]{Integer.TYPE, Integer.TYPE}, void.class);
            return;
        }
        if (canPayAmount > 0) {
            PaymentsTO crmStorePay = new PaymentsTO();
            crmStorePay.setOnlinePay(1);
            crmStorePay.setPayTypeId(PayTypeEnum.CRM_STORE_PAY.getTypeId());
            crmStorePay.setPayTypeName(PayTypeEnum.CRM_STORE_PAY.getPayName());
            crmStorePay.setStatus(1);
            PayTypeHelper.addOrUpdatePay(getOrderTO().orderPays, crmStorePay, amount <= canPayAmount ? amount : canPayAmount, null);
        }
    }


    /**
     * Removes only stored-value payments from the order's list; other pay types stay.
     */
    private void clearPayments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0b5a19f2264d6b07760dbbf9cc3012b", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0b5a19f2264d6b07760dbbf9cc3012b", new Class[0], void.class);
            return;
        }
        PayTypeHelper.removeCrmStorePay(getOrderTO().orderPays);
    }

    /**
     * Builds a new VipTO from the pay detail with tradeNo fixed at 0L; vipFromPos follows the
     * cached CRM setting, not the card.
     */
    private void bindVipToOrder(ResultVipPayDetail vipPayDetail) {
        if (PatchProxy.isSupport(new Object[]{vipPayDetail}, this, changeQuickRedirect, false, "99e1de10663444882d5c4b283d4f7b92", new Class[]{ResultVipPayDetail.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{vipPayDetail}, this, changeQuickRedirect, false, "99e1de10663444882d5c4b283d4f7b92", new Class[]{ResultVipPayDetail.class}, void.class);
            return;
        }
        //订单会员信息
        getOrderTO().orderVip = VipTO.builder()
                .vipId(vipPayDetail.customerId)
                .vipFromPos(isVipEnabled())
                .type(vipPayDetail.mCardType)
                .vipNo(vipPayDetail.mCardNumber)
                .tradeNo(0L)
                .mobile(vipPayDetail.mPhoneNumber)
                .name(vipPayDetail.mName)
                .build();
    }

    /**
     * Only unregisters from the event bus, after which VipDetailDialogEvent no longer reaches this
     * presenter; the order and the view are left unchanged.
     */
    @Override
    public void hideVipDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ee31579053890462d6e2d947425b56c", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ee31579053890462d6e2d947425b56c", new Class[0], void.class);
            return;
        }
        EventBusHelper.getEventBus().unregister(this);
    }
}
