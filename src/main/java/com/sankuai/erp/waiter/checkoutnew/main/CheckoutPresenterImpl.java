/*
 * Handles campaign edits and reduction hints on the checkout page for a shared CheckoutInfo state.
 * A campaign edit first changes the CampaignManager taken from that state, then rebuilds the
 * order's campaign list from a fresh OrderCheckoutCalculator. It then registers a callback with
 * the view so that onCampaignUpdated fires when a calculation result arrives. Helpers convert yuan
 * strings to integer cents and back.
 */
package com.sankuai.erp.waiter.checkoutnew.main;

import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.campaign.CampaignManager;
import com.sankuai.erp.campaign.bean.param.FullReduceParam;
import com.sankuai.erp.campaign.bean.param.OrderParam;
import com.sankuai.erp.campaign.enums.CampaignStatusEnum;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.permission.PermissionJudgment;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.checkoutnew.CampaignFilter;
import com.sankuai.erp.waiter.checkoutnew.CheckoutInfo;
import com.sankuai.erp.waiter.checkoutnew.OrderCheckoutCalculator;
import com.sankuai.erp.waiter.checkoutnew.campaign.CampaignConverter;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

import core.utils.NumberUtils;

import java.math.BigDecimal;

import lombok.NonNull;

/**
 * 结账业务的Presenter类
 * 监听结账界面产生的事件，从业务层获取结果，并进行相关的页面刷新。逻辑层不应该出现Android相关的类和对象
 */
public class CheckoutPresenterImpl implements CheckoutMainContract.CheckoutPresenter {

    private static final String TAG = "CheckoutMainPresenter";
    private CheckoutMainContract.CheckoutView view;
    private CheckoutInfo checkoutState;
    //营销
    private CampaignManager campaign;

    /**
     * checkoutState is required. The campaign manager is read once here and reused by every later
     * call, while buildCampaignParam reads checkoutState.getCampaign() again each time.
     */
    public CheckoutPresenterImpl(CheckoutMainContract.CheckoutView view, @NonNull CheckoutInfo checkoutState) {
        if (checkoutState == null) {
            throw new NullPointerException("checkoutStateData");
        }
        this.view = view;
        this.checkoutState = checkoutState;
        this.campaign = this.checkoutState.getCampaign();
    }

    @Override
    public void start() {

    }

    @Override
    public boolean checkPermission(Permission.PermissionItem permissionItem, String applyPer, int requestCode) {
        // The second argument, named applyPer here, is passed through as the device id.
        return new PermissionJudgment.Builder()
                .setPermission(permissionItem)
                .setRequestCode(requestCode)
                .setDeviceId(applyPer)
                .check();
    }

    @Override
    public void updateOrderCampaign(CampaignTO campaignTO) {
        // Returning early means no campaign state changes once the view is gone.
        if (isViewDetached()) {
            return;
        }

        if (campaignTO == null) {
            campaign.reset();
            ErpLog.debug(TAG, "deleteOrderCampaign");
        }else {
            // A full-reduction campaign clears the manager and reloads the rule range for the
            // order amount at PLACE status. Any other campaign is removed as a single target item.
            if(CampaignFilter.isFullReductionTO(campaignTO)){
                campaign.clear();
                campaign.getRuleRange(checkoutState.getOrderTO().orderBase.amount, CampaignStatusEnum.PLACE.status());
            } else {
                OrderParam orderParam = buildCampaignParam(campaignTO);
                campaign.removeTargetItem(orderParam);
            }
        }

        // The order's campaign list is rebuilt from the manager's current state so that it matches
        // the edit before recalculation.
        checkoutState.getOrderTO().orderCampaigns = CampaignConverter.toCampaignList(new OrderCheckoutCalculator(checkoutState.getOrderTO(), campaign).buildCalculateParam(true).getOrderCampaigns());

        calculateOrder(new OrderCheckoutCalculator.CalculateCallback() {
            @Override
            public void onCalculated(OrderCalculateResult calculateResult) {
                view.onCampaignUpdated();
            }
        });
    }

    /**
     * 订单计算
     */
    private void calculateOrder(OrderCheckoutCalculator.CalculateCallback callback) {
        // Runs no calculation itself; it only hands the callback to the view.
        view.setCalculateCallback(callback);
    }

    @Override
    public boolean isViewDetached() {
        return this.view == null || this.view.isViewDetached();
    }

    @Override
    public FullReduceParam getCampaignParam() {
        return campaign.getRuleByIndex(checkoutState.getOrderTO().orderBase.amount);
    }

    @Override
    public void showReductionHint() {
        // Shows which unit was rounded off, testing the smallest unit first. For a base of 1234, a
        // reduction of 4 matches %10 (抹分), 34 matches %100 (抹角), and 234 matches %1000 (抹元). Any
        // other reduction shows nothing.
        int reductionBasePrice = checkoutState.getOrderCalculateResult().getReductionBasePrice();
        int reductionPrice = checkoutState.getOrderCalculateResult().getReductionPrice();
        // Without this check a zero reduction would match whenever the base ends in 0, for example
        // 1230 % 10 == 0.
        if (reductionPrice == 0) {
            return;
        }
        if (reductionBasePrice % 10 == reductionPrice) {
            view.showToast2("抹分");
        } else if (reductionBasePrice % 100 == reductionPrice) {
            view.showToast2("抹角");
        } else if (reductionBasePrice % 1000 == reductionPrice) {
            view.showToast2("抹元");
        }
    }

    private OrderParam buildCampaignParam(CampaignTO campaignTO) {
        OrderParam orderParam = new OrderParam();
        // A null campaign yields an empty OrderParam.
        if (campaignTO != null) {
            orderParam.setOrderId(checkoutState.getOrderTO().orderBase.orderId);
            orderParam.setAmount(checkoutState.getOrderCalculateResult().amount);
            orderParam.setCampaignId(campaignTO.getId());
            orderParam.setCrmCampaignList(checkoutState.getCampaign().listPending());
        }
        return orderParam;
    }

    /**
     * "12.34" becomes 1234, and null becomes 0. intValue truncates, so "0.125" gives 12. A
     * non-numeric string makes new BigDecimal throw NumberFormatException.
     */
    public int parseAmountToCents(String amount) {
        if (amount == null) {
            return 0;
        }
        BigDecimal yuan = new BigDecimal(amount);
        BigDecimal cents = MoneyUtils.multiplyByInt(yuan, 100);
        return cents.intValue();
    }

    /**
     * 1234 becomes 12.34 at scale 2; zero skips the division and returns 0.
     */
    public double centsToYuan(int cents) {
        double yuan = 0;
        if (cents != 0) {
            yuan = NumberUtils.divideScale(cents, 100, 2);
        }
        return yuan;
    }
}
