/*
 * Runs a member-card payment and its reversal against a remote API through RxJava chains. Every
 * step updates one shared PayResult and passes it to a PayCallback for payment steps or to a
 * PayListener for reversal steps. A payment starts at submitPay, which first learns whether an SMS
 * code is needed, from the value cached in payState or from the server. It then either requests a
 * code and hands control back through onPayStart, or gets a trade number, submits the payment,
 * polls while the status stays PAYING, and confirms with the bill id once PAID. payByTradeNo
 * reverses a trade and polls while the status stays UNDO, and the verify methods look up a member
 * by phone or card for a VipPayVerifyCallback.
 */
package com.sankuai.erp.waiter.vippay.pay;

import android.text.TextUtils;

import com.sankuai.erp.domain.pay.PayStatusEnum;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.errorhanding.ExceptionCenter;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.cache.WaiterDataCache;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;
import com.sankuai.erp.waiter.vippay.ResultCallback;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.VipDataConverter;
import com.sankuai.erp.waiter.vippay.model.BillInfo;
import com.sankuai.erp.waiter.vippay.model.CrmVipInfo;
import com.sankuai.erp.waiter.vippay.model.VipPayModel;
import com.sankuai.erp.waiter.vippay.pay.exception.OnlinePayDoingException;
import com.sankuai.erp.waiter.vippay.pay.exception.OnlinePayUndoingException;
import com.sankuai.erp.waiter.vippay.pay.to.CrmPayStatus;
import com.sankuai.erp.waiter.vippay.pay.to.VipPayBody;
import com.sankuai.erp.waiter.vippay.verify.VipPayVerifyCallback;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Holds the state of one payment or reversal at a time. submitPay and payByTradeNo each replace
 * payState, so a second flow started before the first ends overwrites the object that the first
 * flow's callbacks keep updating.
 */
public class VipPayManager implements PayContract {

    /**
     * 最大重试次数
     */
    protected static final int MAX_RETRY_COUNT = 10;

    /**
     * 每次重试间隔时间
     */
    protected static final int RETRY_DELAY_SECONDS = 2;

    /**
     * 查询失败时的错误码
     */
    public static final int ERROR_CODE_DEFAULT = 300;

    /**
     * 会员卡被冻结
     */
    public static final int ERROR_CODE_CARD_FROZEN = 65012;

    /**
     * 会员验证失败
     */
    public static final int ERROR_CODE_VERIFY_FAILED = 100;

    /**
     * log simpleTag
     */
    private static final String TAG = "Checkout_VipPayManager";
    /**
     * 支付失败提示消息
     */
    private static final String PAY_FAILED_TIP = "\u4f1a\u5458\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
    /**
     * 撤销失败提示消息
     */
    private static final String CANCEL_FAILED_TIP = "\u4f1a\u5458\u652f\u4ed8\u64a4\u6d88\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";

    /**
     * 订阅
     */
    private Subscription subscription;

    /**
     * 操作回调
     */
    private PayCallback payView;

    /**
     * 撤消结果监听
     */
    private PayListener resultListener;

    /**
     * 会员卡支付信息
     */
    private VipPayModel vipInfoModel;

    /**
     * 支付请求
     */
    private VipPayParam payRequest;

    /**
     * 支付状态
     */
    private PayResult payState;

    /**
     * 支付api接口
     */
    public CrmPayApi api;

    /**
     * The api is fetched from the component holder rather than injected. payState and vipInfoModel
     * start empty, so a payment method must not run before submitPay has stored a request.
     */
    @Inject
    public VipPayManager() {
        payState = new PayResult();
        vipInfoModel = new VipPayModel();
        api = ComponentHolder.getComponent().getVippayPayService();
    }


    /**
     * Stores the request and view and swaps in a fresh PayResult, so the SMS flag and trade number
     * cached by an earlier payment are not reused here. Every later payment step reads payRequest,
     * so this is the required entry point.
     */
    @Override
    public void submitPay(VipPayParam request, final PayCallback view) {
        payRequest = request;
        payView = view;
        payState = new PayResult();
        checkNeedSms();
    }

    /**
     * 获取支付验证码，成功后通知页面
     */
    public void startPay(VipPayParam request) {
        // Asks the server to send an SMS code to the mobile in payRequest. True hands payRequest
        // back through onPayStart, and false or an error ends with FAILED through onError. These
        // are the same steps confirmPay takes.
        api.checkDepositCode(payRequest.getMobile(), payRequest.getOperator())
                .compose(RxTransformer.<Boolean>handleResult())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        if (result) {
                            ErpLog.trace(TAG, MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f\uff0cresult:{0}, memberNo,{1}",
                                    result, payRequest.getMemberNo()));
                            notifyRequestFinished();
                        } else {
                            ErpLog.trace(TAG, MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0cresult:{0}, memberNo,{1}",
                                    result, payRequest.getMemberNo()));
                            notifySuccess(PAY_FAILED_TIP, PayStatusEnum.FAILED.getPayStatus());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.trace(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c", throwable);
                        notifySuccess(getErrorMessage(throwable, PAY_FAILED_TIP), PayStatusEnum.FAILED.getPayStatus());
                    }
                });
    }

    /**
     * 是否需要验证码(快速付开关)
     */
    private void checkNeedSms() {
        // Reports PAYING through onResult before any request goes out. This also sets payState's
        // status to PAYING, so a cancelPay made while the check runs resumes polling rather than
        // starting over.
        notifyFailure("\u7b49\u5f85\u6536\u6b3e\u7ed3\u679c....", PayStatusEnum.PAYING.getPayStatus());
        checkVerifySwitch().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean payNeedSms) {
                // checkVerifySwitch filters out a null cached flag, so this branch runs only when
                // the server answer itself arrives as null. That case is reported as a plain
                // payment failure.
                if (null == payNeedSms) {
                    //未知情况
                    ErpLog.error(TAG,
                            MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u5224\u65ad\u662f\u5426\u9700\u8981\u53d1\u9001\u9a8c\u8bc1\u7801\u5931\u8d25\uff0cresult:{0}", payNeedSms));
                    notifySuccess(PAY_FAILED_TIP, PayStatusEnum.FAILED.getPayStatus());
                } else {
                    ErpLog.trace(TAG,
                            MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u5224\u65ad\u662f\u5426\u9700\u8981\u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f\uff0cpayNeedSms:{0}", payNeedSms));
                    // Caching the flag lets a later checkNeedSms from cancelPay skip needPaySms.
                    // If the first run gets true from the server and stores it, the rerun emits
                    // true directly.
                    payState.setSmsRequired(payNeedSms);
                    // 需要验证码且尚未输入验证码时先获取验证码，否则直接支付
                    if (payNeedSms && TextUtils.isEmpty(payRequest.getDepositCode())) {
                        // The page is expected to collect the code and call submitPay again. With
                        // a deposit code filled in, that call takes the queryTradeNoAndPay branch
                        // below.
                        confirmPay();
                    } else {
                        queryTradeNoAndPay();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u5224\u65ad\u662f\u5426\u9700\u8981\u53d1\u9001\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c", throwable);
                notifySuccess(getErrorMessage(throwable, PAY_FAILED_TIP), PayStatusEnum.FAILED.getPayStatus());
            }
        });
    }

    /**
     * 生成支付请求
     */
    private VipPayBody buildVipPayBody() {
        // Reads localId from payState, and queryTradeNoAndPay sets it to the deposit code just
        // before building. The pay time is the server-adjusted time at build time, so each
        // resubmission carries a new time.
        VipPayBody body = VipPayBody.builder()
                .setSmsCode2(payRequest.getDepositCode())
                .setMobile2(payRequest.getMobile())
                .setLocalId2(payState.getLocalId())
                .setAmount2(payRequest.getAmount())
                .setDishDiscountPrice2(payRequest.getDishDiscountPrice())
                .setCampaignDiscountPrice2(payRequest.getCampaignDiscountPrice())
                .setAutoOddment2(payRequest.getAutoOddment())
                .setOddment2(payRequest.getReductionPrice())
                .setReceivable2(payRequest.getReceivable())
                .setPayed2(payRequest.getPayed())
                .setAsset2(payRequest.getUsedAssetAmt())
                .setCrmCampaigns2(payRequest.getCrmCampaignTOs())
                .setPayTime2(DateUtils.currentServerTimeMillis())
                .setPayIds2(payRequest.getPayTypeIds())
                .build();
        return body;
    }

    /**
     * 查询流水号并且发起支付
     */
    private void queryTradeNoAndPay() {
        // Chains the trade-number lookup into the submit, so an error in either step reaches the
        // single error handler and ends with FAILED. This chain is not kept in subscription, so
        // close() cannot stop it.
        queryTradeNo().flatMap(new Func1<Long, Observable<CrmPayStatus>>() {
            @Override
            public Observable<CrmPayStatus> call(Long tradeNo) {
                ErpLog.trace(TAG, MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6tradeNo\u6210\u529f\uff0ctradeNo:{0}", String.valueOf(tradeNo)));
                // Both values must be set before buildVipPayBody, which reads localId. The
                // customerId slot of payState holds the trade number, which is a different value
                // from payRequest.getCustomerId() passed as the first submit argument.
                payState.setLocalId(payRequest.getDepositCode());
                // Keeping the trade number lets later polls, cancelPay and reversals target the
                // same trade. It also lets a resubmission through cancelPay skip getTradeNo,
                // because queryTradeNo reuses any nonzero value.
                payState.setCustomerId(tradeNo);

                VipPayBody body = buildVipPayBody();
                return api.submitPay(payRequest.getCustomerId(), payRequest.getOperator(),
                        payState.getCustomerId(), body).compose(RxTransformer.<CrmPayStatus>handleResult());
            }
        })
                .subscribe(new Action1<CrmPayStatus>() {
                    @Override
                    public void call(CrmPayStatus status) {
                        ErpLog.trace(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u5b8c\u6210,status = " + status.getStatus());
                        // The bill id is recorded only for PAID, for the confirmation. Other statuses
                        // leave whatever payState already held.
                        if (status.getStatus() == PayStatusEnum.PAID.getPayStatus()) {
                            payState.setBillId(status.getBillId());
                        }
                        // The returned status drives what follows: PAYING starts polling, PAID
                        // starts confirmation, and the other statuses end here with onError.
                        handleStatus(status.getStatus(), status.getErrorMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u5931\u8d25\uff0c", throwable);
                        notifySuccess(getErrorMessage(throwable, PAY_FAILED_TIP), PayStatusEnum.FAILED.getPayStatus());
                    }
                });
    }

    /**
     * A stored PAYING status resumes polling the stored trade number. Any other status reruns
     * checkNeedSms on the current payState, which reuses the cached SMS flag and trade number
     * instead of fetching them again.
     */
    @Override
    public void cancelPay() {
        switch (PayStatusEnum.fromStatus(payState.getStatus())) {
            case PAYING:
                pollPayStatus(payState.getCustomerId(), false);
                break;
            case FAILED:
                checkNeedSms();
                break;
            default:
                checkNeedSms();
                break;
        }
    }

    /**
     * UNDO resumes polling the reversal. CRM_CANCEL_FAILED and every other status send a new
     * reversal for the stored trade number, with the stored operator and listener.
     */
    @Override
    public void retry() {
        switch (PayStatusEnum.fromStatus(payState.getStatus())) {
            case CRM_CANCEL_FAILED:
                payByTradeNo(payState.getCustomerId(), payState.getPayType(), resultListener);
                break;
            case UNDO:
                pollPayStatus(payState.getCustomerId(), true);
                break;
            default:
                payByTradeNo(payState.getCustomerId(), payState.getPayType(), resultListener);
                break;
        }
    }

    /**
     * Only the chain last stored in subscription is cancelled, which is one started by
     * payByTradeNo or pollPayStatus. The SMS check, code request, submit and confirm chains keep
     * delivering to payView after close().
     */
    @Override
    public void close() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Replaces payState with one that holds only the trade number and operator, the operator kept
     * in the payType slot. retry() and reversal polls read those values back. A null listener also
     * clears resultListener, so later reversal updates change only payState until another call
     * sets a listener.
     */
    @Override
    public void payByTradeNo(long tradeNo, int operator, final PayListener listener) {
        resultListener = listener;
        payState = new PayResult();
        payState.setCustomerId(tradeNo);
        payState.setPayType(operator);
        // The first update goes to resultListener, not payView. Its UNDO status is what makes
        // retry() resume polling if the request is interrupted.
        notifyPaying("\u6b63\u5728\u64a4\u6d88\u4f1a\u5458\u4fe1\u606f\uff0c\u8bf7\u7a0d\u5019", PayStatusEnum.UNDO.getPayStatus());
        subscription = api.reversePay(tradeNo, operator)
                .compose(RxTransformer.<CrmPayStatus>handleResult())
                .subscribe(new Action1<CrmPayStatus>() {
                    @Override
                    public void call(CrmPayStatus status) {
                        ErpLog.trace(TAG,
                                MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u64a4\u6d88\u6210\u529f\uff0ctradeNo:{0}", status.getStatus()));
                        handleCancelStatus(status.getStatus(), status.getErrorMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u64a4\u6d88\u5931\u8d25\uff0c", throwable);
                        // A failed request counts as CRM_CANCEL_FAILED. handleCancelStatus shows its
                        // own fixed text for that status, so the message built here is not
                        // displayed.
                        handleCancelStatus(PayStatusEnum.CRM_CANCEL_FAILED.getPayStatus(),
                                getErrorMessage(throwable, CANCEL_FAILED_TIP));
                    }
                });
    }


    /**
     * 处理支付状态
     *
     * @param status  支付状态
     * @param message 错误原因
     */
    private void handleStatus(int status, String message) {
        // Every branch reports to payView. HOLD gets a fixed text, PAYING polls the trade number
        // saved in queryTradeNoAndPay, PAID goes on to confirmation, and any other status, FAILED
        // included, passes the server's message to onError.
        switch (PayStatusEnum.fromStatus(status)) {
            case HOLD:
                ErpLog.error(TAG, MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u672a\u53d1\u8d77\uff0ctradeNo:{0}", payState.getCustomerId()));
                notifySuccess("\u672a\u53d1\u8d77\u4f1a\u5458\u652f\u4ed8\uff0c\u8bf7\u91cd\u8bd5", status);
                break;
            case PAYING:
                pollPayStatus(payState.getCustomerId(), false);
                break;
            case PAID:
                onPaid();
                break;
            default:
                notifySuccess(message, status);
                break;
        }
    }

    /**
     * 处理取消状态
     *
     * @param status  支付状态
     * @param message 错误原因
     */
    private void handleCancelStatus(int status, String message) {
        // UNDO starts a reversal poll. CANCELED and CRM_CANCEL_FAILED use fixed texts, and only other
        // statuses show the server's message.
        switch (PayStatusEnum.fromStatus(status)) {
            case UNDO:
                pollPayStatus(payState.getCustomerId(), true);
                break;
            case CANCELED:
                // A finished reversal is reported through resultListener.onPartial, not onResult.
                notifyCancelSuccess("\u4f1a\u5458\u652f\u4ed8\u64a4\u6d88\u6210\u529f", status);
                break;
            case CRM_CANCEL_FAILED:
                notifyPayFailed("\u4f1a\u5458\u652f\u4ed8\u64a4\u6d88\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", status);
                break;
            default:
                notifyPayFailed(message, status);
                break;
        }
    }

    /**
     * 请求支付状态，支付中或撤消中时定时重试
     *
     * @param tradeNo 流水号
     * @param isUndo  是否为撤消流程
     */
    private void pollPayStatus(long tradeNo, final boolean isUndo) {
        // A payment poll reads payRequest for the operator, so submitPay must have run first. A
        // reversal poll uses the operator stored in payState by payByTradeNo. Each call replaces the stored
        // subscription, so close() stops only the latest poll or reversal.
        subscription = api.getPayStatus(tradeNo, isUndo ? payState.getPayType() : payRequest.getOperator())
                .compose(RxTransformer.<CrmPayStatus>handleResult())
                .flatMap(new Func1<CrmPayStatus, Observable<CrmPayStatus>>() {
                    @Override
                    public Observable<CrmPayStatus> call(CrmPayStatus payStatus) {
                        ErpLog.trace(TAG,
                                MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u8bf7\u6c42\u652f\u4ed8\u72b6\u6001\u6210\u529f\uff0cstatus:{0}", payStatus.getStatus()));
                        // PAYING and UNDO become typed errors so that the retryWhen below can
                        // resubscribe and ask again. Any other status passes straight to the
                        // subscriber.
                        if (payStatus.getStatus() == PayStatusEnum.PAYING.getPayStatus()) {
                            return Observable.error(new OnlinePayDoingException("\u652f\u4ed8\u4e2d\uff0c\u8bf7\u7a0d\u5019"));
                        } else if (payStatus.getStatus() == PayStatusEnum.UNDO.getPayStatus()) {
                            return Observable.error(new OnlinePayUndoingException("\u64a4\u6d88\u4e2d\uff0c\u8bf7\u7a0d\u5019"));
                        }
                        return Observable.just(payStatus);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> errors) {
                        // Only the two typed in-progress errors go on toward a retry. Any other
                        // error, such as a failed request or one raised by handleResult, is
                        // rethrown and ends the poll at once with no retry.
                        return errors.flatMap(new Func1<Throwable, Observable<Throwable>>() {
                            @Override
                            public Observable<Throwable> call(Throwable throwable) {
                                ErpLog.trace(TAG, "retryWhen, throwable: " + throwable.getClass().getName());
                                // 只有支付中或撤消中才重试
                                if (throwable instanceof OnlinePayDoingException ||
                                        throwable instanceof OnlinePayUndoingException) {
                                    return Observable.just(throwable);
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        }).zipWith(Observable.range(1, MAX_RETRY_COUNT), new Func2<Throwable, Integer, Integer>() {
                            @Override
                            public Integer call(Throwable throwable, Integer retryCount) {
                                ErpLog.trace(TAG,
                                        MessageFormat.format("retry range\uff0cretryCount:{0}", retryCount));
                                return retryCount;
                            }
                        }).flatMap(new Func1<Integer, Observable<Long>>() {
                            @Override
                            public Observable<Long> call(Integer retryCount) {
                                ErpLog.trace(TAG,
                                        MessageFormat.format("retry get pay status\uff0cretryCount:{0}", retryCount));
                                // This check runs before the timer, so the last count never waits.
                                // It fails the stream instead, and the subscriber's error branch
                                // reports FAILED or CRM_CANCEL_FAILED depending on isUndo.
                                if (retryCount == MAX_RETRY_COUNT) {
                                    ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u8bf7\u6c42\u652f\u4ed8\u72b6\u6001\u8d85\u65f6");
                                    return Observable.error(new Exception("\u4f1a\u5458\u652f\u4ed8\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"));
                                }
                                // The timer's single tick makes retryWhen resubscribe upstream,
                                // which repeats the status request with the trade number and
                                // operator fixed when this poll was built.
                                return Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
                            }
                        });
                    }
                })
                .subscribe(new Action1<CrmPayStatus>() {
                    @Override
                    public void call(CrmPayStatus status) {
                        ErpLog.trace(TAG,
                                MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u8bf7\u6c42\u652f\u4ed8\u72b6\u6001\uff0cstatus = {0}", status.getStatus()));
                        // The final status of a reversal poll goes to handleCancelStatus and
                        // resultListener. A payment poll's final status goes to handleStatus and
                        // payView.
                        if (isUndo) {
                            handleCancelStatus(status.getStatus(), status.getErrorMsg());
                        } else {
                            // As after the submit, the bill id of PAID is recorded for the confirmation.
                            if (status.getStatus() == PayStatusEnum.PAID.getPayStatus()) {
                                payState.setBillId(status.getBillId());
                            }
                            handleStatus(status.getStatus(), status.getErrorMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u8bf7\u6c42\u652f\u4ed8\u72b6\u6001\u5931\u8d25, ", throwable);

                        // isUndo picks the failure route. A reversal poll reports CRM_CANCEL_FAILED to
                        // resultListener, and a payment poll reports FAILED to payView.
                        if (isUndo) {
                            notifyPayFailed(getErrorMessage(throwable, CANCEL_FAILED_TIP),
                                    PayStatusEnum.CRM_CANCEL_FAILED.getPayStatus());
                        } else {
                            notifySuccess(getErrorMessage(throwable, PAY_FAILED_TIP),
                                    PayStatusEnum.FAILED.getPayStatus());
                        }
                    }
                });
    }

    /**
     * 是否需要验证码
     *
     * @return 是否需要验证码 true，需要 false，不需要
     */
    private Observable<Boolean> checkVerifySwitch() {
        // Emits the cached flag when payState holds a non-null one. Otherwise switchIfEmpty
        // subscribes to needPaySms, asked with the member number, used asset amount and amount.
        // The server Observable is built on every call, so payRequest must be set even when the
        // cached value is used.
        return Observable.just(payState.getSmsRequired()).flatMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean payNeedSms) {
                if (null == payNeedSms) {
                    return Observable.empty();
                } else {
                    return Observable.just(payNeedSms);
                }
            }
        }).switchIfEmpty(api.needPaySms(payRequest.getMemberNo(), payRequest.getUsedAssetAmt(), payRequest.getAmount())
                .compose(RxTransformer.<Boolean>handleResult()));
    }

    /**
     * 查询流水号，已有流水号时直接使用
     */
    private Observable<Long> queryTradeNo() {
        // A null or zero trade number counts as absent. For a fresh PayResult, the order goes to
        // getTradeNo with the customer id, operator and order id. Once queryTradeNoAndPay has
        // stored a nonzero number, that number is emitted without a request.
        return Observable.just(payState.getCustomerId()).flatMap(new Func1<Long, Observable<Long>>() {
            @Override
            public Observable<Long> call(Long tradeNo) {
                if (null == tradeNo || tradeNo == 0) {
                    return Observable.empty();
                } else {
                    return Observable.just(tradeNo);
                }
            }
        }).switchIfEmpty(api.getTradeNo(payRequest.getCustomerId(), payRequest.getOperator(), payRequest.getOrderId())
                .compose(RxTransformer.<Long>handleResult()));
    }

    /**
     * The default text is used only when throwable is null. Otherwise the shown message comes from
     * ExceptionCenter's handling of the error.
     */
    private String getErrorMessage(Throwable throwable, String defaultMessage) {
        return null == throwable ? defaultMessage : ExceptionCenter.handleException(throwable).getShowMessage();
    }


    /**
     * 获取支付验证码，成功后通知页面
     */
    private void confirmPay() {
        // Reached from checkNeedSms when a code is needed and none was entered. Like startPay, it
        // either hands payRequest back through onPayStart or ends with FAILED. The chain is not
        // stored, so close() cannot stop it.
        api.checkDepositCode(payRequest.getMobile(), payRequest.getOperator())
                .compose(RxTransformer.<Boolean>handleResult())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        if (result) {
                            ErpLog.trace(TAG, MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f\uff0cresult:{0}, memberNo,{1}",
                                    result, payRequest.getMemberNo()));
                            notifyRequestFinished();
                        } else {
                            ErpLog.trace(TAG, MessageFormat.format("vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0cresult:{0}, memberNo,{1}",
                                    result, payRequest.getMemberNo()));
                            notifySuccess(PAY_FAILED_TIP, PayStatusEnum.FAILED.getPayStatus());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.trace(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff0c", throwable);
                        notifySuccess(getErrorMessage(throwable, PAY_FAILED_TIP), PayStatusEnum.FAILED.getPayStatus());
                    }
                });
    }

    /**
     * 支付成功后确认支付，确认失败时撤消支付
     */
    private void onPaid() {
        // Confirms the trade with the order id, the operator, the stored trade number, and the
        // bill id recorded when PAID arrived. The bill id is sent as text.
        api.confirmPaySuccess(payRequest.getOrderId(), payRequest.getOperator(),
                payState.getCustomerId(), String.valueOf(payState.getBillId()))
                .compose(RxTransformer.<BillInfo>handleResult())
                .subscribe(new Action1<BillInfo>() {
                    @Override
                    public void call(BillInfo billInfo) {
                        // A non-null BillInfo is saved in payState and reported as PAID through
                        // onPartial. A null body ends with FAILED, and unlike the error path
                        // below, it starts no reversal.
                        if (null != billInfo) {
                            ErpLog.trace(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u786e\u8ba4\u652f\u4ed8\u6210\u529f");
                            payState.setBillInfo(billInfo);
                            notifyCancelFailure("\u4f1a\u5458\u652f\u4ed8\u6210\u529f", PayStatusEnum.PAID.getPayStatus());
                        } else {
                            ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u786e\u8ba4\u652f\u4ed8\u5931\u8d25, billInfo == null");
                            notifySuccess(PAY_FAILED_TIP, PayStatusEnum.FAILED.getPayStatus());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErpLog.error(TAG, "vip\u4f1a\u5458\u652f\u4ed8\u786e\u8ba4\u652f\u4ed8\u5931\u8d25, ", throwable);
                        // The page gets FAILED before the reversal begins. payByTradeNo then swaps
                        // in a new PayResult, so the object handed to onError is no longer the one
                        // this manager updates.
                        notifySuccess(getErrorMessage(throwable, PAY_FAILED_TIP), PayStatusEnum.FAILED.getPayStatus());

                        //手动触发撤销操作
                        ErpLog.trace(TAG, "\u5f00\u59cb\u6267\u884c\u4f1a\u5458\u64a4\u6d88\u64cd\u4f5c, tradeNo: " + payState.getCustomerId());
                        // The operator comes from payRequest, and the null listener clears
                        // resultListener, so the reversal's progress and outcome reach no
                        // callback. They are kept only in payState.
                        payByTradeNo(payState.getCustomerId(), payRequest.getOperator(), null);
                    }
                });
    }

    /**
     * 更新支付状态并通过onResult通知页面
     */
    private void notifyFailure(String message, int status) {
        // Sets message and status on payState and sends it to payView.onResult. It is used only
        // for the PAYING update at the start of checkNeedSms.
        payState.setMessage(message);
        payState.setStatus(status);
        if (null != payView) {
            payView.onResult(payState);
        }
    }

    /**
     * 请求结束后通知页面
     */
    private void notifyRequestFinished() {
        // Leaves payState untouched and hands back the request itself, so the page can collect the
        // SMS code it asked for.
        if (null != payView) {
            payView.onPayStart(payRequest);
        }
    }

    /**
     * 更新支付状态并通过onPartial通知页面
     */
    private void notifyCancelFailure(String message, int status) {
        // Reaches payView.onPartial and is used only after a confirmed payment, with PAID.
        payState.setMessage(message);
        payState.setStatus(status);
        if (null != payView) {
            payView.onPartial(payState);
        }
    }

    /**
     * 更新支付状态并通过onError通知页面
     */
    private void notifySuccess(String message, int status) {
        // Every payment failure goes through here to payView.onError. It carries both the text and
        // the updated payState, so the page can read the status as well.
        payState.setStatus(status);
        payState.setMessage(message);
        if (null != payView) {
            payView.onError(message, payState);
        }
    }

    /**
     * 正在撤消状态通知
     */
    private void notifyPaying(String message, int status) {
        // Reaches resultListener.onResult. It is used for the UNDO update when a reversal starts.
        payState.setMessage(message);
        payState.setStatus(status);
        if (null != resultListener) {
            resultListener.onResult(payState);
        }
    }

    /**
     * 取消成功后通知页面
     */
    private void notifyCancelSuccess(String message, int status) {
        // Reaches resultListener.onPartial, once a reversal reports CANCELED.
        payState.setStatus(status);
        payState.setMessage(message);
        if (null != resultListener) {
            resultListener.onPartial(payState);
        }
    }

    /**
     * 撤消失败后通知页面
     */
    private void notifyPayFailed(String message, int status) {
        // Reaches resultListener.onError for every reversal failure, both a CRM_CANCEL_FAILED
        // status and a failed or timed-out reversal poll. Each notify helper checks its target for
        // null, so a missing callback leaves only payState changed.
        payState.setStatus(status);
        payState.setMessage(message);
        if (null != resultListener) {
            resultListener.onError(message, payState);
        }
    }


    /**
     * 验证会员信息
     */
    public void verifyMemberNo(final String memberNo,
                               final VipPayVerifyCallback callback) {
        // The argument is searched as a phone number. One match leads to a pay-detail lookup,
        // several matches lead to a picker, and none leads to a verify failure.
        searchVipByPhone(memberNo, callback);
    }

    /**
     * 查询会员支付详情，canSwitch为true时允许切换会员卡
     */
    public void verifyWithSwitch(String vipInfo,
                                 final VipPayVerifyCallback callback,
                                 final boolean canSwitch) {
        // canSwitch can only set the switch flag to true. With false, the result keeps whatever
        // flag it arrived with. A null callback drops both the result and the error.
        vipInfoModel.queryPayDetail(vipInfo, new ResultCallback<ResultVipPayDetail>() {
            @Override
            public void onSuccess(ResultVipPayDetail resultVipPayDetail) {
                if (callback != null) {
                    if (canSwitch) {
                        resultVipPayDetail.setCanSwitchVipCard(true);
                    }
                    callback.onPayDetailReceived(resultVipPayDetail);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onVerifyCodeSent(error, ERROR_CODE_DEFAULT);
                }
            }
        });
    }

    /**
     * 按卡号查询会员支付详情
     */
    public void verifyCardNo(String cardNo,
                             final String displayNo,
                             final VipPayVerifyCallback callback) {
        // The pay-detail lookup uses displayNo. The frozen check applies only when the cached CRM
        // setting reports isVip2 and the status equals 2, which the code treats as frozen. It then
        // sends ERROR_CODE_CARD_FROZEN instead of the detail.
        vipInfoModel.queryPayDetail(displayNo, new ResultCallback<ResultVipPayDetail>() {
            @Override
            public void onSuccess(ResultVipPayDetail result) {
                if (WaiterDataCache.getInstance().getCrmSetting().isVip2()
                        && result.getMStatus() == 2) { //会员卡冻结
                    callback.onVerifyCodeSent("\u4f1a\u5458\u5361\u51bb\u7ed3", ERROR_CODE_CARD_FROZEN);
                } else {
                    callback.onPayDetailReceived(result);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onVerifyCodeSent(error, ERROR_CODE_DEFAULT);
                }
            }
        });
    }

    /**
     * 查询会员支付详情，canSwitch为true时允许切换会员卡
     */
    private void verifyWithSwitchPrivate(String vipInfo,
                                         final VipPayVerifyCallback callback,
                                         final boolean canSwitch) {
        // Takes the same steps as verifyWithSwitch. It is reached from searchVipByPhone with
        // canSwitch false, so a single phone match keeps the result's own switch flag.
        vipInfoModel.queryPayDetail(vipInfo, new ResultCallback<ResultVipPayDetail>() {
            @Override
            public void onSuccess(ResultVipPayDetail resultVipPayDetail) {
                if (callback != null) {
                    if (canSwitch) {
                        resultVipPayDetail.setCanSwitchVipCard(true);
                    }
                    callback.onPayDetailReceived(resultVipPayDetail);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onVerifyCodeSent(error, ERROR_CODE_DEFAULT);
                }
            }
        });
    }

    /**
     * 根据手机号查询会员信息
     */
    private void searchVipByPhone(String phone,
                                  final VipPayVerifyCallback callback) {
        // Lookup errors are passed on with ERROR_CODE_DEFAULT. Success results are sorted into
        // frozen, several, one or no usable members.
        vipInfoModel.queryVipInfo(phone, new ResultCallback<List<CrmVipInfo>>() {
            @Override
            public void onSuccess(List<CrmVipInfo> data) {
                //过滤掉潜在会员
                List<CrmVipInfo> validList = new ArrayList<CrmVipInfo>();
                for (CrmVipInfo item : data) {
                    if (item.getCustomerType() == 1) {
                        ErpLog.trace(TAG, "\u6b64Crm\u4f1a\u5458\u4fe1\u606f\u662f\u6f5c\u5728\u4f1a\u5458\uff0c\u88ab\u8fc7\u6ee4\uff0cdata = "+item.toString());
                    } else {
                        validList.add(item);
                    }
                }
                // The frozen check runs before the count checks and reads the first raw entry,
                // before filtering. If that entry reports status 2 under isVip2,
                // ERROR_CODE_CARD_FROZEN is sent even when other entries remain valid.
                if (WaiterDataCache.getInstance().getCrmSetting()
                        .isVip2() && data.size() > 0 && data.get(0).getStatus() == 2) { //会员卡冻结
                    ErpLog.trace(TAG, "[onSuccess] \u4f1a\u5458\u5361\u51bb\u7ed3");
                    callback.onVerifyCodeSent("\u4f1a\u5458\u5361\u51bb\u7ed3", ERROR_CODE_CARD_FROZEN);
                } else if (validList.size() > 1) {
                    List<VipPhonePickerItemVO> vipPhonePickerItems = VipDataConverter
                            .toPhonePickerItems(validList);
                    callback.onPhonePickerItems(vipPhonePickerItems);
                } else if (validList.size() == 1) {
                    String memeberNo = validList.get(0).getMemberNo();

                    verifyWithSwitchPrivate(memeberNo, callback, false);
                } else if (callback != null) {
                    // Reached when the filter removed every entry or none were returned. It
                    // reports ERROR_CODE_VERIFY_FAILED rather than a lookup error.
                    callback.onVerifyCodeSent("\u4f1a\u5458\u9a8c\u8bc1\u5931\u8d25", ERROR_CODE_VERIFY_FAILED);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onVerifyCodeSent(error, ERROR_CODE_DEFAULT);
                }
            }
        });
    }
}
