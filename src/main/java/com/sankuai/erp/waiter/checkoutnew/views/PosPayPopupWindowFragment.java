/*
 * Takes card and APPLE_PAY payments by handing the amount to an external cashier activity and
 * reporting its result to the checkout. The input popup is built with MaxAmountStrategy from
 * totalAmount, and onPaySubmit stores the entered amount in pendingAmount. submitPayment registers
 * the payment through handlePay, and its onDone runs dispatchPay. dispatchPay maps the pay type to
 * a cashier code and calls launchPosPay, which starts the cashier for a result. onActivityResult
 * passes results carrying POS_PAY_REQUEST_CODE to handlePayResult. On success, handlePayResult
 * reports pendingAmount with the cashier's trace number; on cancel or failure it only informs the
 * user.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.checkoutnew.CheckoutPayListener;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;

import sankuai.erp.actions.pay.PayNumberInputLayout;
import sankuai.erp.actions.pay.PayInputStrategies;

public class PosPayPopupWindowFragment extends BaseInputPopupWindowFragment {
    /**
     * 刷卡payType= 3
     */
    private static final int BANK_CARD_PAY_TYPE = 3;

    /**
     * Apple Pay payType= 4
     */
    private static final int APPLE_PAY_TYPE = 4;

    /**
     * Marks the cashier launch so that onActivityResult can tell its result apart. It shares the
     * value 4 with APPLE_PAY_TYPE, but the two are used independently.
     */
    private static final int POS_PAY_REQUEST_CODE = 4;

    public static void dispatchPayOf(final PosPayPopupWindowFragment instance) {
        instance.dispatchPay();
    }

    @Override
    public PayNumberInputLayout.InputListener createPayInputConfig() {
        return new PayInputStrategies.MaxAmountStrategy(
                totalAmount,
                totalAmount,
                paymentInfo.getPayTypeName(),
                isNotGroupOrPigeonPay());
    }

    @Override
    public void submitPayment() {
        // With no checkoutCallback nothing happens and the cashier is never launched.
        if (checkoutCallback != null) {
            checkoutCallback.handlePay(paymentInfo, pendingAmount, new CheckoutPayListener.Callback2() {
                @Override
                public void onDone() {
                    dispatchPayOf(PosPayPopupWindowFragment.this);
                }
            });
        }
    }

    private void dispatchPay() {
        // Only the APPLE_PAY and BANK_CRAD ids launch the cashier; any other id shows a toast,
        // logs the id and leaves the popup open.
        if (paymentInfo.getPayTypeId() == PayTypeEnum.APPLE_PAY.getTypeId()) {
            launchPosPay(APPLE_PAY_TYPE, pendingAmount, checkoutOrder.orderBase.orderId);
        } else if (paymentInfo.getPayTypeId() == PayTypeEnum.BANK_CRAD.getTypeId()) {
            launchPosPay(BANK_CARD_PAY_TYPE, pendingAmount, checkoutOrder.orderBase.orderId);
        } else {
            ToastUtils.showToast("未知支付方式");
            ErpLog.error(TAG, "[onConfirmClick] \n 未知支付方式,payTypeId:" + paymentInfo.getPayTypeId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ErpLog.debug("----onActivityResult-----");
        // Results with any other request code are ignored here.
        if (requestCode == POS_PAY_REQUEST_CODE) {
            handlePayResult(resultCode, data);
        }
    }

    //--------------------------- Pay callback ---------------------------//
    @Override
    public void onPaySubmit(int amount, String authCode) {
        // The entered amount replaces pendingAmount, which is the amount sent to the cashier and later
        // reported as paid.
        pendingAmount = amount;
        showTotalPrice(pendingAmount);
        payNumberInputFragment.dismissPopup();
    }
    //--------------------------- Pay callback ---------------------------//

    /**
     * 处理支付结果
     *
     * @param resultCode 返回值
     * @param data       返回数据
     */
    private void handlePayResult(int resultCode, Intent data) {
        // RESULT_OK (-1) means paid, -3 means the user cancelled and -2 means failure, with a
        // "reason" extra; every other code is ignored without feedback.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The cashier's trace number becomes the trade number passed to
                // handlePayWithTradeNo.
                final String traceNo = data.getStringExtra("trace_no");
                ErpLog.trace(
                        TAG,
                        "[payResult]\n" + "支付完成" + " traceNo = " + traceNo + " payType = " + data.getIntExtra("pay_type", 0));

                // 直接隐藏POP
                dismissPopup();

                if (checkoutCallback == null) {
                    return;
                }
                // The report is posted to the main looper, so it runs on the UI thread after this
                // method returns; pendingAmount is read when the runnable executes.
                Handler mainH = new Handler(Looper.getMainLooper());
                mainH.post(new Runnable() {
                    @Override
                    public void run() {
                        checkoutCallback.handlePayWithTradeNo(paymentInfo, pendingAmount, traceNo, isDirectMode());
                    }
                });
                break;
            case -3:
                ErpLog.trace(TAG, "[payResult]\n取消支付");
                ToastUtils.showToast(R.string.cancel_pay);
                break;
            case -2:
                final String msg = data.getStringExtra("reason");
                ErpLog.trace(TAG, "[payResult]\n支付异常" + msg);
                // The failure reason returned by the cashier is shown in a dialog hosted by this
                // fragment's child fragment manager.
                WaiterDialogUtil.showMessage(getChildFragmentManager(), msg);
                break;
            default:
                break;
        }
    }

    /**
     * 获取支付按钮的标题
     *
     * @return 按钮要显示的字符串
     */
    @Override
    public int getConfirmTextRes() {
        // The button label follows the pay type: apple_pay for APPLE_PAY, bank_card for BANK_CRAD,
        // and the generic confirm text otherwise.
        return paymentInfo.getPayTypeId() == PayTypeEnum.APPLE_PAY.getTypeId() ?
                R.string.apple_pay :
                paymentInfo.getPayTypeId() == PayTypeEnum.BANK_CRAD.getTypeId() ?
                        R.string.bank_card :
                        R.string.w_common_confirm;
    }

    /**
     * 启动POS支付
     *
     * @param payType 支付方式 3：银行卡 4：苹果支付
     * @param money   支付金额
     * @param orderId 订单Id
     */
    private void launchPosPay(int payType, long money, String orderId) {
        ErpLog.trace(TAG, "[posPay] \n payType:" + payType + ",money:" + money + ",orderId:" + orderId);

        Intent intent = new Intent();
        // An explicit component targets the cashier activity directly. The amount is put as a
        // long, so pendingAmount (an int) is widened, and the pay type goes in as an int.
        intent.setComponent(new ComponentName("com.sankuai.poscashier",
                "com.sankuai.poscashier.activity.cashier.ErpCashierHomeActivity"));
        intent.putExtra("amount", money);
        intent.putExtra("erp_order_id", orderId);
        intent.putExtra("erp_app_id", "com.sankuai.erp.waiter");
        intent.putExtra("pay_type", payType);
        intent.putExtra("erp_app_key", "ERP_APP_KEY_PLACEHOLDER");

        // If the cashier app is not installed, startActivityForResult throws
        // ActivityNotFoundException; this is logged and a toast is shown, with the popup left
        // open.
        try {
            startActivityForResult(intent, POS_PAY_REQUEST_CODE);
        } catch (ActivityNotFoundException exception) {
            // 没有安装POS Cashier
            ErpLog.error(TAG, "[posPay]\n银行卡刷卡/Apple Pay支付支付失败\n error:" + exception.getMessage());
            ToastUtils.showFailToast(R.string.pay_fail_device_not_support);
        }
    }
}
