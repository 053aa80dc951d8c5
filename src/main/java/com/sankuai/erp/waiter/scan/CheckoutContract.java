/*
 * Declares the two sides of the checkout flow. CheckoutView covers the loading, dialog, success
 * and failure callbacks for checkout, online pay and pay cancellation. CheckoutPresenter covers
 * the actions that lead to them: starting checkout, paying, retrying and cancelling. The view is
 * typed to this presenter through both PresenterAttachable and ConnectableView.
 */
package com.sankuai.erp.waiter.scan;

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.PresenterAttachable;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.PayBody;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.to.checkout.OnlinePayTO;

/**
 * @Description:1 Checkout相关契约.
 */
public interface CheckoutContract {
    interface CheckoutView extends PresenterAttachable<CheckoutPresenter>, ConnectableView<CheckoutPresenter> {
        void showLoadingWithCancel();

        void showLoadingWithCancel(String message, boolean cancelable);

        void showGoMainPosDialog(PayBody payBody);

        /**
         * Failure also receives the checkoutReq string alongside the table and calculation result,
         * which the success callback does not get.
         */
        void onCheckoutFailure(String checkoutReq, TableInfo tableInfo, OrderCalculateResult orderCalculateResult);

        void onCheckoutSuccess(TableInfo aTableInfo, OrderCalculateResult orderCalculateResult);

        void onlinePaySuccess(PayBody payBody);

        void showRetryDialog(PayBody payBody);

        void onlinePayFailure();

        void payCancelSuccess();

        void payCancelFailure();

        void doCheckout();

        void goNavigateMainActivity();

        /**
         * Carries the same three value types that CheckoutPresenter.retryOnlinePayStatus takes, so
         * a retry dialog can hand them straight back.
         */
        void showRetrySyncPosOnlinePayStatusDialog(OnlinePayTO onlinePayTO, PayBody payBody, boolean retryCheckout);
    }

    interface CheckoutPresenter extends Presenter {
        void checkout();

        void startCheckout(TableInfo aTableInfo, PayTO aPayTO, OrderTO aOrder);

        void startPay(PayBody payBody);

        void retryOnlinePayStatus(OnlinePayTO onlinePayTO, PayBody payBody, boolean forceCheckout);

        void retryPay(PayBody payBody);

        void cancelPay();
    }
}
