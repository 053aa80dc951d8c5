/*
 * Scans a customer's payment code and submits an online payment for one table's order. Then it
 * either returns the payment details to the calling screen or, for a full payment, asks the
 * presenter to check the order out. open() puts the table info, unpaid order and calculation
 * result into a static pool under a key hashed from their JSON, and passes only that key in the
 * Intent. init() reads them back, and onDestroy() removes the entry. The amount to charge starts
 * at the receivable amount and can be changed through a popup keypad. The presenter runs the
 * payment and calls back into the view methods below for loading, retries, failures and results.
 */
package com.sankuai.erp.waiter.scan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.zxing.Result;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.HashUtil;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.bean.PayBody;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.checkoutnew.BaseCheckoutFragment;
import com.sankuai.erp.waiter.checkoutnew.PayTypeHelper;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.pay.PaidResultActivity;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.erp.waiter.widget.WaiterDialogFragment;
import com.sankuai.erp.waiter.zxingfragmentlib.BarCodeScannerFragment;
import com.sankuai.erp.waiter.zxingfragmentlib.ScanResultCallback;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.to.checkout.OnlinePayTO;

import core.app.PopupWindowFragment;
import core.utils.NumberUtils;
import core.views.AttachTextView;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sankuai.erp.actions.pay.PayNumberInputPopupWindowFragment;
import sankuai.erp.actions.pay.PayInputStrategies;

/**
 * The activity fills several roles at once: the presenter's checkout view, the scanner's result
 * callback, the loading dialog's cancel listener, and the keypad's visibility and amount listener.
 */
public class QrScanPlusActivity extends WaiterBaseActivity implements LoadingDialog.CancelClickListener, CheckoutContract.CheckoutView, ScanResultCallback, PopupWindowFragment.OnVisibleChangeListener, PayNumberInputPopupWindowFragment.PayListener {
    private static final String TAG = "QrScanPlusActivity";
    public static final String EXTRA_PAY_TYPE = "extra_pay_type";
    public static final String EXTRA_RECEIVABLE_MONEY = "extra_receivable_money";
    public static final String EXTRA_IS_FROM_COMPOSE = "extra_is_from_compose";
    /**
     * This extra carries only the pool key, never the objects themselves; the objects stay in
     * DATA_POOL.
     */
    private static final String EXTRA_CHECK_RESULT_ACTION_ID = "extra_check_result_action_id";

    /**
     * Built in init(), but the presenter may replace it through setPresenter().
     */
    private CheckoutContract.CheckoutPresenter mPresenter;
    private int mPayType;
    /**
     * When the extra is missing this reads as true, and then onScanResult never marks the payment
     * as full balance.
     */
    private boolean mIsFromCompose;
    /**
     * Key of this screen's entry in DATA_POOL; onDestroy() removes that entry when the key is
     * non-empty.
     */
    private String mActionKey;
    /**
     * Amount due in cents, as shown by the cents-to-decimal conversions; 0 if the extra was
     * absent.
     */
    private int mReceivableMoney;
    /**
     * A value of 0 means "use mReceivableMoney", both in gotoPay and when the keypad closes.
     */
    private int mSubmitMoney; //提交金额
    /**
     * scan fragment
     *
     */
    public BarCodeScannerFragment mScannerFragment;
    //暂存checkout信息
    private TableInfo mTableInfo;
    private OrderTO mCheckoutDish;
    @BindView(R.id.rl_input_layout)//用户输入金额
    public RelativeLayout mInputRelativeLayout;
    @BindView(R.id.et_scan_money_input)
    public AttachTextView mEtMoneyInput;
    private PayNumberInputPopupWindowFragment mKeyboardFragment;//收款金额输入键盘
    private LoadingDialog mProgressDialog;//Loading对话框
    /**
     * Lets onResume show the loading dialog again if the activity came back while a payment was
     * still running.
     */
    private boolean mIsShowDialog; //是否正在显示progressDialog
    /**
     * Only ever set to true, in onScanResult, and never cleared. onlinePaySuccess uses it to
     * choose between checking out here and returning a result.
     */
    private boolean mFullBalance;//标记是否全额支付

    @Override
    public void init() {
        if (getIntent() != null) {
            mPayType = getIntent().getIntExtra(EXTRA_PAY_TYPE, 0);
            mReceivableMoney = getIntent().getIntExtra(EXTRA_RECEIVABLE_MONEY, 0);
            mSubmitMoney = mReceivableMoney;
            // A true default treats the screen as part of a combined payment unless the caller
            // says otherwise.
            mIsFromCompose = getIntent().getBooleanExtra(EXTRA_IS_FROM_COMPOSE, true);
            mActionKey = getIntent().getStringExtra(EXTRA_CHECK_RESULT_ACTION_ID);
            // If the key has no pool entry, the table info and order stay null, and gotoPay later
            // shows the missing-table dialog instead of paying.
            CheckResultAction checkResultAction = DATA_POOL.get(mActionKey);
            if (checkResultAction != null) {
                mTableInfo = checkResultAction.tableInfo;
                mCheckoutDish = checkResultAction.checkoutDish;
            }
            // With a receivable of 0 the field keeps whatever text the layout gives it.
            if (mReceivableMoney != 0) {
                mEtMoneyInput.setText(MoneyUtils.centsToDecimalString(mReceivableMoney));
            }
        }
        // The scanner fragment must be declared in the layout; without it the activity cannot
        // work, so it fails immediately.
        mScannerFragment = (BarCodeScannerFragment) getSupportFragmentManager().findFragmentById(R.id.fg_scan_fragment);
        if (mScannerFragment == null) {
            throw new RuntimeException("You must include w_scan_layout in your layout.xml");
        }
        mInputRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keypad is created once on first tap and reused on later taps.
                if (mKeyboardFragment == null) {
                    mKeyboardFragment = new PayNumberInputPopupWindowFragment();
                    // The strategy starts at the current submit amount and accepts any value up to
                    // the receivable amount. For example, with 5000 due, 4000 and 5000 pass but
                    // 5001 is rejected.
                    mKeyboardFragment.setTheme(new PayInputStrategies.FixedAmountStrategy(mSubmitMoney) {
                        @Override
                        public boolean isAllowed(int value) {
                            if (value <= mReceivableMoney) {
                                return true;
                            }
                            return false;
                        }
                    });
                    mKeyboardFragment.setBackgroundColor(android.R.color.transparent);
                }
                // Reset on every opening so the keypad shows the amount last submitted, not the
                // one it was built with.
                mKeyboardFragment.setInitPrice(mSubmitMoney);
                // The activity is registered in both roles: visibility listener and pay listener.
                mKeyboardFragment.setOnVisibleChangeListener((PopupWindowFragment.OnVisibleChangeListener) QrScanPlusActivity.this);
                mKeyboardFragment.setListener((PayNumberInputPopupWindowFragment.PayListener) QrScanPlusActivity.this);
                mKeyboardFragment.show(getSupportFragmentManager());
            }
        });
        // Must come after the pool lookup, because the presenter receives mCheckoutDish here and
        // would get null otherwise.
        mPresenter = new QrScanPresenter(this, mCheckoutDish);
        mPresenter.start();
        // Without Wi-Fi a dialog offers to rerun the whole of init(). That reads the Intent again,
        // rebinds the keypad listener, and creates and starts a new presenter.
        if (!LocalServerUtil.isWifiConnected()) {
            showWifiNoConnectDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    init();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 打开QrScanPlusActivity
     *
     * @param receivableMoney  应收款
     * @param payments         PaymentsTO
     * @param checkoutResult   CheckoutResult
     * @param tableInfo        桌台信息
     * @param checkoutDish     未结菜品
     * @param isFromCompose    是否是来自组合多种支付
     */
    public static void open(Activity activity, int receivableMoney, PaymentsTO payments, OrderCalculateResult checkoutResult, TableInfo tableInfo, OrderTO checkoutDish, boolean isFromCompose) {
        Intent intent = new Intent(activity, QrScanPlusActivity.class);
        // payments must not be null; only its pay type id is forwarded.
        intent.putExtra(EXTRA_PAY_TYPE, payments.getPayTypeId());
        intent.putExtra(EXTRA_RECEIVABLE_MONEY, receivableMoney);
        intent.putExtra(EXTRA_IS_FROM_COMPOSE, isFromCompose);
        CheckResultAction checkResultAction = new CheckResultAction();
        checkResultAction.checkoutResult = checkoutResult;
        checkResultAction.tableInfo = tableInfo;
        checkResultAction.checkoutDish = checkoutDish;
        // The key comes from the JSON of the three objects. Identical content therefore yields the
        // same key, and the new entry overwrites the old one.
        String key = createKey(checkResultAction);
        DATA_POOL.put(key, checkResultAction);
        intent.putExtra(EXTRA_CHECK_RESULT_ACTION_ID, key);
        // Request code 1000. The caller reads the result set by onlinePaySuccess or doCheckout.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_scan_activity_plus;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_scan_and_pay;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result callback is registered again and scanning resumed on each resume, so the
        // screen scans again after returning from another screen.
        if (mScannerFragment != null) {
            mScannerFragment.setResultCallback(this);
            setStop(false);
        }
        // Restores a loading dialog that is still logically active but was hidden while the
        // activity was away.
        if (mIsShowDialog && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * 设置是否暂停扫码
     *
     * @param canScan true暂停扫码，false继续扫码
     */
    public void setStop(boolean canScan) {
        // Callers pass true while a dialog needs the user's answer and false to let scanning
        // continue.
        if (mScannerFragment != null) {
            mScannerFragment.setResultSent(canScan);
        }
    }

    @Override
    public void onScanResult(final Result result) {
        // The camera is released before any check. The wifi retry feeds back the same result
        // instead of scanning again.
        mScannerFragment.releaseCamera();
        final String resultQRCode = result.toString();
        if (!LocalServerUtil.isWifiConnected()) {
            showWifiNoConnectDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onScanResult(result);
                    dialog.dismiss();
                }
            });
        } else if (!isLegalQrCode(resultQRCode)) {
            showErrorDialog();
        } else {
            // A scan counts as full balance only outside a combined payment and when the amount is
            // unchanged. With 5000 due, a submit of 0 or 5000 counts as full, while a submit of
            // 3000 does not.
            if (!(mIsFromCompose || (mSubmitMoney != 0 && mSubmitMoney != mReceivableMoney))) {
                mFullBalance = true;
            }
            gotoPay(resultQRCode);
        }
    }

    private void showErrorDialog() {
        WaiterDialogUtil.showSimpleDialog(getSupportFragmentManager(), getString(R.string.w_common_title),
                getString(R.string.w_code_illegal), getString(R.string.w_retry_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setStop(false);
                        dialog.dismiss();
                    }
                });
    }

    private void showErrorTableDialog() {
        WaiterDialogUtil.showSimpleDialog(getSupportFragmentManager(), getString(R.string.w_common_title),
                getString(R.string.w_code_null_table_info), getString(R.string.w_back_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setStop(false);
                        dialog.dismiss();
                    }
                });
    }

    private void gotoPay(String authCode) {
        // Without table info there is no order to charge, so the user sees a dialog that resumes
        // scanning.
        if (mTableInfo == null) {
            showErrorTableDialog();
        } else {
            PayBody payBody = new PayBody();
            // The table's order id serves as both the local id and the order number.
            payBody.setLocalId(mTableInfo.getOrderId());
            payBody.setAuthCode(authCode);
            payBody.setOrderNo(mTableInfo.getOrderId());
            // Falls back to the receivable amount when nothing was entered through the keypad.
            payBody.setTotalFee(mSubmitMoney == 0 ? mReceivableMoney : mSubmitMoney);
            // Both back-scanner pay types are sent to the presenter under the cash back-scanner
            // id.
            if (mPayType == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()
                    || mPayType == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
                payBody.setPayType(PayTypeEnum.CASH_BACK_SCANNER.getTypeId());
            } else {
                payBody.setPayType(mPayType);
            }
            payBody.setSource(1);
            mPresenter.startPay(payBody);
        }
    }

    private boolean isLegalQrCode(String result) {
        // Only empty text is rejected; the code's content is not checked here.
        return !TextUtils.isEmpty(result);
    }

    /**
     * Called when the keypad confirms an amount, given in cents.
     */
    @Override
    public void onPaySubmit(int value, String priceStr) {
        ErpLog.error(TAG, "onPaySubmit::" + value);
        mEtMoneyInput.setText(MoneyUtils.centsToDecimalString(value));
        mSubmitMoney = value;
        // A short amount pauses scanning and shows the shortfall. For example, with 5000 due and
        // 3000 entered, the prompt shows 2000 formatted as money; otherwise scanning resumes at
        // once.
        if (mSubmitMoney < mReceivableMoney) {
            setStop(true);
            showPrompt(mReceivableMoney - mSubmitMoney);
        } else {
            setStop(false);
        }
    }

    @Override
    public void onPayPriceChange(int value, String priceStr) {
        ErpLog.trace(TAG, "value=" + value + ",priceStr=" + priceStr);
        mEtMoneyInput.setText(priceStr);
    }

    /**
     * Both buttons only close the prompt and resume scanning, so the reduced amount is kept either
     * way.
     */
    private void showPrompt(int leftMoney) {
        WaiterDialogFragment dialogFragment = WaiterDialogFragment.newInstance();
        dialogFragment.setTitle("收款金额不够应收金额");
        dialogFragment.setMessage(String.format(getString(R.string.w_scan_left_money), NumberUtils.formatMoney(leftMoney)));
        dialogFragment.setCancelText("返回收款");
        dialogFragment.setCommitText("继续收款");
        dialogFragment.setCommitListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setStop(false);
            }
        });
        dialogFragment.setCancelListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                setStop(false);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "showPrompt");
    }

    @Override
    public void setPresenter(@NonNull CheckoutContract.CheckoutPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        mIsShowDialog = true;
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("收款中...");
        mProgressDialog.show();
    }

    @Override
    public void dismissLoading() {
        mIsShowDialog = false;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onlinePaySuccess(PayBody payBody) {
        ErpLog.trace(TAG, "[onlinePaySuccess]");
        //如果是全额支付，直接去结账，否则返回支付结果
        if (!mFullBalance) {
            Intent data = new Intent();
            data.putExtra("from_scan_result", 1);
            if (payBody != null && (payBody.getPayType() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()
                    || payBody.getPayType() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId())) {
                // For back-scanner payments the reported id is the one gotoPay put in the body,
                // not the id this screen was opened with.
                data.putExtra("from_scan_pay_id", payBody.getPayType());
            } else {
                data.putExtra("from_scan_pay_id", mPayType);
            }
            data.putExtra("from_scan_trade_no", payBody.getTradeNo());
            data.putExtra("from_scan_total_fee", payBody.getTotalFee());
            setResult(RESULT_OK, data);
            finish();
        } else {
            PayTO payTO = PayTypeHelper.buildPayTO(1, payBody);
            // Checkout results arrive in onCheckoutSuccess or onCheckoutFailure, which open the
            // paid-result screen.
            mPresenter.startCheckout(mTableInfo, payTO, mCheckoutDish);
        }
    }

    @Override
    public void onlinePayFailure() {
        finish();
    }

    @Override
    public void showRetrySyncPosOnlinePayStatusDialog(OnlinePayTO onlinePayTO, PayBody payBody, boolean isCash) {
        if (onlinePayTO == null || payBody == null) {
            return;
        }
        WaiterDialogUtil.showDialogWithButtons(getSupportFragmentManager(), null,
                getString(R.string.w_dialog_roll_back_online_pay_sync_status), getString(R.string.w_dialog_cancel_roll_back),
                getString(R.string.w_dialog_retry),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ErpLog.trace(TAG, "[showRollBackPayStatusDialog] 同步在线支付状态失败，去收银台结账");
                        startActivity(new Intent(QrScanPlusActivity.this, NavigateMainActivity.class));
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.retryOnlinePayStatus(onlinePayTO, payBody, isCash);
                    }
                }, null);
    }

    @Override
    public void showRetryDialog(PayBody payBody) {
        if (payBody == null) {
            return;
        }
        final WaiterDialogFragment dialogFragment = WaiterDialogFragment.newInstance();
        dialogFragment.setMessage(getString(R.string.w_dialog_online_pay_msg));
        dialogFragment.setCommitText(getString(R.string.w_dialog_cancel));
        dialogFragment.setCancelText(getString(R.string.w_dialog_retry));
        dialogFragment.setCancelable(false);
        dialogFragment.setSingleButton(true);
        dialogFragment.setCancelListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogFragment.dismissAllowingStateLoss();
                mPresenter.retryPay(payBody);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "QrScanPlusActivity");
    }

    @Override
    public void showGoMainPosDialog(PayBody payBody) {
        if (payBody == null) {
            return;
        }
        final WaiterDialogFragment dialogFragment = WaiterDialogFragment.newInstance();
        String method = com.sankuai.erp.waiter.pay.PayTypeHelper.getPayTypeName(payBody.getPayType());
        if (payBody.getPayType() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()
                || payBody.getPayType() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
            method = "银联扫码枪";
        }
        dialogFragment.setMessage(getString(R.string.w_get_pay_result_fail, method));
        dialogFragment.setCommitText(getString(R.string.w_dialog_cancel));
        dialogFragment.setCancelText(getString(R.string.w_dialog_back_navigate));
        dialogFragment.setCancelable(false);
        dialogFragment.setSingleButton(true);
        dialogFragment.setCancelListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogFragment.dismissAllowingStateLoss();
                startActivity(new Intent(QrScanPlusActivity.this, NavigateMainActivity.class));
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "QrScanPlusActivity");
    }

    @Override
    public void goNavigateMainActivity() {
        startActivity(new Intent(QrScanPlusActivity.this, NavigateMainActivity.class));
    }

    @Override
    public void showLoadingWithCancel() {
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this, this);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("收款中...");
        mProgressDialog.showWithCancel();
    }

    @Override
    public void showLoadingWithCancel(String msg, boolean cancelable) {
        showLoading(msg, cancelable);
    }

    @Override
    public void payCancelSuccess() {
        ToastUtils.showToast("撤销成功!");
        finish();
    }

    @Override
    public void payCancelFailure() {
        ToastUtils.showToast("撤销失败!");
        finish();
    }

    @Override
    public void onCheckoutSuccess(TableInfo tableInfo, OrderCalculateResult checkoutResult) {
        PaidResultActivity.showSuccess(this, PayTypeHelper.getPayedTotal(checkoutResult), mTableInfo, mCheckoutDish);
        finish();
    }

    @Override
    public void onCheckoutFailure(String msg, TableInfo tableInfo, OrderCalculateResult checkoutResult) {
        PaidResultActivity.showFail(this, msg, mTableInfo, mCheckoutDish);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.cancelPay();
        if (!TextUtils.isEmpty(mActionKey)) {
            DATA_POOL.remove(mActionKey);
        }
    }

    @Override
    public void onCancelClick() {
        mPresenter.checkout();
    }

    @Override
    public void onPopupWindowVisibleChange(boolean isShowing, PopupWindowFragment popupWindowFragment) {
        mInputRelativeLayout.setSelected(isShowing);
        if (!isShowing) {
            mEtMoneyInput.setText(MoneyUtils.centsToDecimalString(mSubmitMoney == 0 ? mReceivableMoney : mSubmitMoney));
        }
    }

    @Override
    public void doCheckout() {
        // Tells the caller, with a dedicated result code, that checkout should continue after the
        // scan.
        setResult(BaseCheckoutFragment.RESULT_SCAN_CHECKOUT);
        finish();
    }

    private static String createKey(CheckResultAction checkResultAction) {
        // The key depends only on the action's JSON, so open() needs no counter or random value.
        return "Action#" + HashUtil.hashString(checkResultAction.toString());
    }

    /**
     * A static, thread-safe map shared by all instances; each entry lives from open() until the
     * activity holding its key is destroyed.
     */
    private static final Map<String, CheckResultAction> DATA_POOL = new ConcurrentHashMap<>();

    /**
     * Holds what open() receives for the next screen, so it does not have to go through the
     * Intent.
     */
    private static class CheckResultAction implements Serializable {
        public OrderTO checkoutDish; //暂存未结结果
        public OrderCalculateResult checkoutResult; //暂存checkoutResult信息
        public TableInfo tableInfo;                 //暂存桌台信息

        public CheckResultAction() {
        }

        @Override
        public String toString() {
            // The JSON form feeds createKey, so these three fields alone decide the pool key.
            return JsonUtils.toJson(this);
        }
    }
}
