package com.sankuai.erp.waiter.checkoutnew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.ActionManager;
import com.sankuai.erp.waiter.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.checkoutnew.campaign.CampaignConverter;
import com.sankuai.erp.waiter.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.checkoutnew.main.CheckoutMainContract;
import com.sankuai.erp.waiter.checkoutnew.print.PrintAction;
import com.sankuai.erp.waiter.checkoutnew.print.PrintVIPBean;
import com.sankuai.erp.waiter.checkoutnew.print.VipPrintHelper;
import com.sankuai.erp.waiter.checkoutnew.views.AccountingPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.BaseInputPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.CounponPopupWindowFragment;
import com.sankuai.erp.waiter.checkoutnew.views.PosPayPopupWindowFragment;
import com.sankuai.erp.waiter.pay.PaidResultActivity;
import com.sankuai.erp.waiter.scan.QrScanPlusActivity;
import com.sankuai.erp.waiter.vip.fragment.VipPayDetailDialog;
import com.sankuai.erp.waiter.vip.fragment.VipStoreValueFragment;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.pay.PayContract;
import com.sankuai.erp.waiter.vippay.pay.PayResult;
import com.sankuai.erp.waiter.vippay.pay.VipPayManager;
import com.sankuai.erp.waiter.vippay.pay.VipPayParam;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;

import java.util.ArrayList;

import core.utils.NumberUtils;

/**
 * Base of the checkout screens (the bill and the mixed payment list): they share the checkout of
 * the host CheckoutActivity, compute the bill, take payments of every pay type and submit the
 * checkout to the master POS.
 */
public abstract class BaseCheckoutFragment extends WaiterBaseFragment
        implements CheckoutMainContract.VipPayView, CheckoutPayListener {
    private static final String TAG = "BaseCheckoutFragment";
    /**
     * QrScanPlusActivity answers this request: RESULT_OK with the payment, or 256 to check out.
     */
    public static final int REQUEST_SCAN_PAY = 1000;
    public static final int RESULT_SCAN_CHECKOUT = 256;

    private Unbinder unbinder;
    private OrderCheckoutCalculator.CalculateCallback calculateCallback;
    private CheckoutMainContract.VipPayPresenter vipPresenter;
    private VipPayManager vipPayManager;

    public CheckoutInfo getCheckoutInfo() {
        return ((CheckoutActivity) getActivity()).getCheckoutInfo();
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, getView());
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public View findView(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public boolean isViewInvalid() {
        return getActivity() == null || getView() == null || isViewDetached();
    }

    public OrderTO getOrder() {
        return getCheckoutInfo().getOrderTO();
    }

    public TableInfo getTableInfo() {
        return getCheckoutInfo().getTableInfo();
    }

    public OrderCalculateResult getCalculateResult() {
        return getCheckoutInfo().getOrderCalculateResult();
    }

    /**
     * 订单计算结果变化
     */
    public abstract void onResultChanged(OrderCalculateResult result);

    /**
     * Computes the bill of the order now and shows it; the order takes the campaigns as the bill
     * counts them, so the checkout sends what is shown; a waiting callback gets the result too.
     */
    public void updateOrder(OrderTO orderTO) {
        CheckoutInfo info = getCheckoutInfo();
        info.setOrderTO(orderTO);
        OrderCalculateResult result = new OrderCheckoutCalculator(orderTO, info.getCampaign()).calculate();
        info.setOrderCalculateResult(result);
        orderTO.orderCampaigns = CampaignConverter.toCampaignList(result.getOrderCampaigns());
        OrderCheckoutCalculator.CalculateCallback callback = calculateCallback;
        if (callback != null) {
            callback.onCalculated(result);
        }
        if (!isViewInvalid()) {
            onResultChanged(result);
        }
    }

    @Override
    public void setCalculateCallback(OrderCheckoutCalculator.CalculateCallback callback) {
        calculateCallback = callback;
        updateOrder(getOrder());
    }

    /**
     * What is left to pay: the receivable less the payments taken.
     */
    public int getLeftAmount() {
        OrderCalculateResult result = getCalculateResult();
        return result == null ? 0 : Math.max(result.getReceivable() - PayTypeHelper.getPayedTotal(result), 0);
    }

    /**
     * Takes a payment of the pay type: the scanner pays by QR code, the card terminal by the
     * cashier app, coupons by their verification, the others by amount.
     *
     * @param direct the payment settles the whole bill and checks out
     */
    public void pay(PaymentsTO paymentsTO, boolean direct) {
        if (paymentsTO == null || getOrder() == null) {
            return;
        }
        int typeId = paymentsTO.getPayTypeId();
        int left = getLeftAmount();
        if (typeId == PayTypeEnum.WEIXIN.getTypeId() || typeId == PayTypeEnum.ALIPAY.getTypeId()
                || typeId == PayTypeEnum.CASH_BACK_SCANNER.getTypeId() || typeId == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
            QrScanPlusActivity.open(getActivity(), left, paymentsTO, getCalculateResult(), getTableInfo(), getOrder(), !direct);
            return;
        }
        if (!PayTypeHelper.isOnlinePayType(typeId)) {
            // an offline pay type keeps one pay (PayTypeHelper.addOrUpdatePay): a new entry replaces its amount
            left += PayTypeHelper.getPayedByType(getCalculateResult(), paymentsTO);
        }
        BaseInputPopupWindowFragment popup;
        if (typeId == PayTypeEnum.BANK_CRAD.getTypeId() || typeId == PayTypeEnum.APPLE_PAY.getTypeId()) {
            popup = new PosPayPopupWindowFragment();
        } else if (PayTypeEnum.isGroupPayType(typeId) || PayTypeEnum.isPigeonPayType(typeId)) {
            popup = new CounponPopupWindowFragment();
        } else {
            popup = new AccountingPopupWindowFragment();
        }
        popup.setCheckoutMode(direct ? BaseInputPopupWindowFragment.MODE_DIRECT : BaseInputPopupWindowFragment.MODE_SPLIT);
        popup.setTotalAmount(left);
        popup.setPaymentInfo(paymentsTO);
        popup.setCheckoutOrder(getOrder());
        popup.setCheckoutCallback(this);
        popup.setOddmentAmount(getCalculateResult() == null ? 0 : getCalculateResult().getAutoOddment());
        popup.show(getChildFragmentManager());
    }

    @Override
    public void handlePay(PaymentsTO paymentsTO, int paid, Callback2 callback) {
        if (paid <= 0) {
            ToastUtils.showToast(R.string.w_checkout_amount_invalid);
            return;
        }
        callback.onDone();
    }

    /**
     * Records a payment on the order and computes the bill again; a payment that settles the bill
     * in one step checks out at once.
     */
    @Override
    public void handlePayWithTradeNo(PaymentsTO paymentsTO, int paid, String tradeNo, boolean isFullPay) {
        OrderTO order = getOrder();
        if (order == null || paymentsTO == null) {
            return;
        }
        if (order.orderPays == null) {
            order.orderPays = new ArrayList<>();
        }
        if (tradeNo == null) {
            PayTypeHelper.addOrUpdatePay(order.orderPays, paymentsTO, paid, null);
        } else {
            order.orderPays.add(PayTypeHelper.buildPayTO(paymentsTO, paid, tradeNo));
        }
        updateOrder(order);
        OrderCalculateResult result = getCalculateResult();
        if (isFullPay && result != null && result.getPayed() >= result.getReceivable()) {
            checkoutClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN_PAY) {
            return;
        }
        if (resultCode == RESULT_SCAN_CHECKOUT) {
            updateOrder(getOrder()); // the scan screen put its payment on the order: check out on the bill with it
            checkoutClick();
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            PayTO payTO = new PayTO();
            payTO.payTypeId = data.getIntExtra("from_scan_pay_id", 0);
            payTO.payed = data.getIntExtra("from_scan_total_fee", 0);
            payTO.tradeNo = data.getStringExtra("from_scan_trade_no");
            payTO.payTypeName = PayTypeEnum.getName(payTO.payTypeId);
            payTO.online = true;
            payTO.type = PayTO.TYPE_IN;
            payTO.status = 1;
            if (getOrder().orderPays == null) {
                getOrder().orderPays = new ArrayList<>();
            }
            getOrder().orderPays.add(payTO);
            updateOrder(getOrder());
        }
    }

    /**
     * 结账: the payments must cover the receivable; any change is recorded as a change payment.
     */
    public void checkoutClick() {
        final OrderCalculateResult result = getCalculateResult();
        final OrderTO order = getOrder();
        if (result == null || order == null) {
            return;
        }
        if (result.getPayed() < result.getReceivable()) {
            ToastUtils.showToast(R.string.w_checkout_not_enough);
            return;
        }
        PayTO storePay = PayTypeHelper.findPayByType(PayTypeEnum.CRM_STORE_PAY.getTypeId(), order.orderPays);
        if (storePay != null && storePay.tradeNo == null) {
            payCrmStore(storePay, result); // the member's stored value is charged first
            return;
        }
        if (result.getChangeOddment() > 0) {
            order.orderPays.add(PayTypeHelper.buildChangeOddmentPay(result.getChangeOddment()));
        }
        ErpLog.trace(TAG, "[checkout] " + order.orderBase.orderId);
        ActionManager.start(new CheckoutActionBuilder(getTableInfo(), this, getCheckoutInfo()) {
            @Override
            public void onResult(Boolean success) {
                if (isViewInvalid()) {
                    return;
                }
                if (success != null && success) {
                    if (order.orderVip != null) {
                        printVipReceipt(order, result);
                    }
                    PaidResultActivity.showSuccess(getActivity(), result.getPayed(), getTableInfo(), order);
                    getActivity().finish();
                } else {
                    PayTypeHelper.removeRefundPays(order.orderPays);
                    ToastUtils.showFailToast(R.string.w_checkout_failed);
                }
            }

            @Override
            public void showMessage(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 会员储值支付: the stored-value pay that the member's detail put on the bill is charged to the
     * member's card; when the card asks for it, the SMS code sent to the member is typed in
     * VipStoreValueFragment. Once paid, the pay carries its trade number and the checkout goes on.
     */
    private void payCrmStore(final PayTO storePay, OrderCalculateResult result) {
        ResultVipPayDetail vip = getCheckoutInfo().getVipPayDetail();
        final VipPayParam param = VipPayParam.builder()
                .orderId(getOrder().orderBase.orderId)
                .operator(WaiterUser.getInstance().getId())
                .customerId(vip.customerId)
                .memberNo(vip.mCardNumber)
                .mobile(vip.mPhoneNumber)
                .amount(result.getReceivable())
                .usedAssetAmt(PayTypeHelper.getCrmStorePayed(result.getOrderPays()))
                .receivable(result.getReceivable())
                .payed(result.getPayed())
                .autoOddment(result.getAutoOddment())
                .reductionPrice(result.getReductionPrice())
                .dishDiscountPrice(result.getDishDiscountTotalPrice())
                .payTypeIds(PayTypeHelper.getPayTypeIds(result.getOrderPays()))
                .build();
        if (vipPayManager == null) {
            vipPayManager = new VipPayManager();
        }
        vipPayManager.submitPay(param, new PayContract.PayCallback() {
            @Override
            public void onPayStart(VipPayParam vipPayParam) {
                dismissLoading();
                final PayContract.PayCallback callback = this;
                final VipStoreValueFragment codeWindow = new VipStoreValueFragment();
                codeWindow.setPhoneNumber(vipPayParam.getMobile());
                codeWindow.setListener(new VipStoreValueFragment.VerifyListener() {
                    @Override
                    public void onWindowClosed() {
                        // cancelled: the card is not charged and the bill stays open
                    }

                    @Override
                    public void onPhoneConfirmed(String code) {
                        codeWindow.dismiss();
                        param.setDepositCode(code);
                        vipPayManager.submitPay(param, callback);
                    }
                });
                codeWindow.show(getChildFragmentManager(), VipStoreValueFragment.TAG);
            }

            @Override
            public void onResult(PayResult payResult) {
                showLoading(payResult.getMessage());
            }

            @Override
            public void onError(String message, PayResult payResult) {
                dismissLoading();
                ToastUtils.showFailToast(message);
            }

            @Override
            public void onPartial(PayResult payResult) {
                dismissLoading();
                storePay.tradeNo = String.valueOf(payResult.getCustomerId()); // the trade number of the member pay
                if (!isViewInvalid()) {
                    showPaySuccess();
                    checkoutClick();
                }
            }
        });
    }

    /**
     * 会员小票: the member's receipt of a member checkout, printed by the POS.
     */
    private void printVipReceipt(OrderTO order, OrderCalculateResult result) {
        ResultVipPayDetail vip = getCheckoutInfo().getVipPayDetail();
        int storePayed = PayTypeHelper.getCrmStorePayed(result.getOrderPays());
        PrintVIPBean bean = new PrintVIPBean();
        bean.setType(PrintVIPBean.VIP_PROPERTY);
        bean.setPoiName(WaiterUser.getInstance().getPoiName());
        bean.setOperator(WaiterUser.getInstance().getStaffName());
        bean.setTime(DateUtils.formatMillis(DateUtils.currentServerTimeMillis(), DateUtils.DATE_TIME_FORMAT));
        bean.setName(order.orderVip.name);
        bean.setCardNumber(order.orderVip.vipNo);
        bean.setPhoneNumber(order.orderVip.mobile);
        bean.setPayMoney(NumberUtils.formatMoney(result.getPayed()));
        bean.setPayChannel(storePayed > 0 ? PayTypeEnum.CRM_STORE_PAY.getShowName() : null);
        if (vip != null) {
            bean.setBalance(NumberUtils.formatMoney((int) vip.mBalance - storePayed));
        }
        VipPrintHelper.printVip(order.orderBase.orderId, bean.getPayChannel(), bean, PrintAction.PRINT);
    }

    public CheckoutMainContract.VipPayPresenter getVipPresenter() {
        return vipPresenter;
    }

    @Override
    public void setPresenter(CheckoutMainContract.VipPayPresenter presenter) {
        vipPresenter = presenter;
    }

    @Override
    public boolean isReady() {
        return !isViewInvalid();
    }

    @Override
    public void showVipPayDetail(ResultVipPayDetail resultVipPayDetail, boolean firstTime, VipPayDetailDialog.VipPayDetailCallback callback) {
        getCheckoutInfo().setVipPayDetail(resultVipPayDetail);
        VipPayDetailDialog dialog = VipPayDetailDialog.newInstance(getChildFragmentManager(), "vip_pay_detail");
        dialog.setPayDetail(resultVipPayDetail);
        dialog.setSwitchCardEnabled(firstTime);
        dialog.setOrder(getOrder());
        dialog.setCampaignEngine(getCheckoutInfo().getCampaign());
        dialog.setCallback(callback);
    }

    @Override
    public void showPaySuccess() {
        ToastUtils.showToast(R.string.w_checkout_vip_pay_success);
        refreshVipInfo();
    }

    @Override
    public void showPayFailure() {
        ToastUtils.showFailToast(R.string.w_checkout_vip_pay_failed);
    }

    @Override
    public void dismissDialog() {
        VipPayDetailDialog dialog = (VipPayDetailDialog) getChildFragmentManager().findFragmentByTag("vip_pay_detail");
        if (dialog != null) {
            dialog.dismiss();
        }
        refreshVipInfo();
    }

    @Override
    public void showCashPay() {
        OrderCalculateResult result = getCalculateResult();
        if (result != null && result.getPayed() >= result.getReceivable()) {
            checkoutClick();
        }
    }
}
