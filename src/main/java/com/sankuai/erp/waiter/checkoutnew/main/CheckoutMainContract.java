/*
 * Declares the MVP contract for the checkout screen as two view/presenter pairs: one for the main
 * checkout page and one for member (VIP) payment. Presenters drive their views only through these
 * methods and check isViewDetached before touching them. Recalculation results reach the page
 * through a CalculateCallback that the presenter hands to the view with setCalculateCallback.
 */
package com.sankuai.erp.waiter.checkoutnew.main;

import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.campaign.bean.param.FullReduceParam;
import com.sankuai.erp.permission.Permission;
import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.waiter.base.PresenterView;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.VipTO;
import com.sankuai.erp.waiter.checkoutnew.OrderCheckoutCalculator;
import com.sankuai.erp.waiter.vip.fragment.VipPayDetailDialog;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

import java.util.List;

/**
 * 结账相关的MVP契约类
 *
 */
public interface CheckoutMainContract {
    /**
     * 结账视图的相关接口，用于接收相关的数据显示请求
     */
    interface CheckoutView{
        /**
         * 刷新菜品列表
         */
        void refreshOrder();

        /**
         * 展示Loading操作
         */
        void setLoading(boolean loading);

        /**
         * 显示订单计算结果
         */
        void showCalculateResult(OrderCalculateResult result);

        /**
         * 显示折扣提醒信息
         */
        void showDiscount(String promotionNames, int percentage, int yuan);

        /**
         * Receives a campaign list that has already been filtered, for display.
         */
        void showCampaigns(List<CampaignTO> filtered);

        void refreshCampaign();

        /**
         * Lets the presenter ask whether the screen is gone, so it can skip work that would update
         * a dead view.
         */
        boolean isViewDetached();

        @Deprecated
        void showCampaign(CampaignTO campaign);

        void showOrder(OrderTO orderTO);

        /**
         * CheckoutPresenterImpl.calculateOrder only calls this; the view receives the callback
         * whose onCalculated then runs the presenter's follow-up step.
         */
        void setCalculateCallback(OrderCheckoutCalculator.CalculateCallback callback);

        void showToast2(String message);

        void dismissLoading3();

        /**
         * Called by CheckoutPresenterImpl from its calculate callback after an order campaign has
         * been added, changed or removed.
         */
        void onCampaignUpdated();
    }

    /**
     * 结账视图交互的相关接口，用于处理用户的交互行为
     */
    interface CheckoutPresenter extends Presenter {
        /**
         * True when the view reference is null or the view reports itself detached.
         */
        boolean isViewDetached();

        boolean checkPermission(Permission.PermissionItem permissionItem, String deviceId, int requestCode);

        /**
         * Passing null removes all order campaigns; a non-null campaign is handled by its type.
         */
        void updateOrderCampaign(CampaignTO campaign);


        /**
         * Returns the full-reduction rule that fits the current order amount.
         */
        FullReduceParam getCampaignParam();

        void showReductionHint();
    }


    interface VipPayView extends PresenterView<VipPayPresenter> {
        void showVipPayDetail(ResultVipPayDetail resultVipPayDetail, boolean firstTime,  VipPayDetailDialog.VipPayDetailCallback callback);

        boolean isVisible();

        void showPaySuccess();

        void showPayFailure();

        void setCalculateCallback(OrderCheckoutCalculator.CalculateCallback callback);

        void dismissDialog();

        void showCashPay();

        void refreshVipInfo();

        void showLoading3();

        void showError();

        void hideLoading();

        void showLoading(String message);

        void dismissLoading();

        boolean isViewDetached();
    }

    /**
     * Presenter for member payment, paired with VipPayView above.
     */
    interface VipPayPresenter extends Presenter{

        void submitVipPay();

        void updateVip(VipTO vipTO, boolean usePoints);

        void hideVipDialog();

        boolean isVipEnabled();
    }

}
