/*
 * Runs a scan-to-pay checkout for one order. It gets a trade number, pre-syncs the payment with
 * the order service, and submits the payment. It then either saves the final result at once or
 * polls for it, and reports each outcome to the view. startPay chains these requests in one RxJava
 * stream, and startQueryLoop, retryOnlinePayStatus or handleOnlinePayResponse take over depending
 * on how that stream ends. Mutable fields (tradeNo, payStatus, orderPays, three flags and
 * retryCount) carry state between stages and callbacks, and buildOnlinePayTO reads payStatus and
 * orderPays, so it must be called after those are updated. Every request subscription is added to
 * one CompositeSubscription, which checkout clears.
 */
package com.sankuai.erp.waiter.scan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.pay.PayStatus;
import com.sankuai.erp.domain.pay.PayStatusEnum;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.rx.ServerException;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.PayBody;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.ordernew.PayTO;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.checkoutnew.OrderPayBuilder;
import com.sankuai.erp.waiter.net.rxsupport.RepeatWithDelay;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.PayApi;
import com.sankuai.erp.waiter.pay.OnlinePayResp;
import com.sankuai.erp.waiter.pay.PayTypeHelper;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.widget.ToastUtils;
import com.sankuai.sjst.ls.to.checkout.OnlinePayTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * One presenter serves one order and one view, and its fields are reused across pay attempts;
 * startPay resets the flags, payStatus and orderPays, but not retryCount or tradeNo.
 */
public class QrScanPresenter implements CheckoutContract.CheckoutPresenter {
    /**
     * When this holds a patch that supports a given method, that method's leading PatchProxy check
     * passes the call and its arguments to the patch and returns early, so the body below runs
     * only when no patch claims it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String LOG_TAG = "QrScanPresenter";
    //最大重试次数，超过了则提示向主POS确认
    private static final int MAX_RETRY_COUNT = 3;
    private static final String SYNC_PAY_STATUS_MESSAGE = "正在同步支付状态";
    /**
     * The %s is filled in startQueryLoop with either a fixed scanner label or the pay type name
     * from PayTypeHelper.
     */
    private static final String QUERY_RESULT_MESSAGE_FORMAT = "正在获取%s支付结果";
    private static final String PAY_SUCCESS_MESSAGE = "支付成功";
    private static final String PAY_FAILED_RETRY_MESSAGE = "支付失败，请重试";
    private static final String ORDER_MERGED_MESSAGE = "原订单已被合单至其他桌台";

    /**
     * Used for the payment itself: getTradeNo, submitPay, getPayResult and cancelPay. Filled by
     * the inject call in the constructor, so it is null until construction finishes.
     */
    @Inject
    public PayApi scanPayService;

    /**
     * Used to sync the payment into the order: preOnlinePay before submitting and onlinePay to
     * record the final status.
     */
    @Inject
    public OrderApi onlinePayService;

    private CheckoutContract.CheckoutView view;

    /**
     * Shared with the caller; orderBase.orderVersion is overwritten after each successful sync, so
     * the next OnlinePayTO built from it carries the latest version the server returned.
     */
    private OrderTO order;

    /**
     * Holds every request started here so that checkout can cancel all in-flight and polling
     * requests at once.
     */
    private CompositeSubscription subscriptions;

    //交易流水号
    private String tradeNo;

    //pos在线支付状态
    private PayStatus payStatus;

    //pos预同步是否成功
    private boolean preSyncDone;
    //支付轮询是否开启过
    private boolean pollingActive;

    //支付请求已发出，请求结果未知(用于在请求超时时启动轮询)
    private boolean queryPending;

    //POS支付方式列表
    private List<OrderPayTO> orderPays;

    //当前重试次数
    private int retryCount;

    /**
     * Injection must run before any pay method is called, because the two service fields are null
     * until then.
     */
    public QrScanPresenter(CheckoutContract.CheckoutView view, OrderTO order) {
        if (PatchProxy.isSupportConstructor(new Object[]{view, order}, this, changeQuickRedirect, false, "b4361c8a11045a027b44fb6d81b7b188", new Class[]{CheckoutContract.CheckoutView.class, OrderTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, order}, this, changeQuickRedirect, false, "b4361c8a11045a027b44fb6d81b7b188", new Class[]{CheckoutContract.CheckoutView.class, OrderTO.class}, Void.TYPE);
            return;
        }
        this.view = view;
        this.order = order;
        ComponentHolder.getComponent().inject(this);
        subscriptions = new CompositeSubscription();
    }

    /**
     * Nothing starts here. Requests begin in startPay.
     */
    @Override
    public void start() {

    }

    @Override
    public void startPay(final PayBody body) {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "dfebbb6347d64bd89557277408396104", new Class[]{PayBody.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "dfebbb6347d64bd89557277408396104", new Class[]{PayBody.class}, Void.TYPE);
            return;
        }
        ErpLog.trace(LOG_TAG, "--------->doPay");
        //支付数据初始化
        orderPays = null;
        // Each attempt starts clean. A stale preSyncDone or queryPending from an earlier attempt
        // would send a new failure into re-sync or polling for a payment that this attempt never
        // made.
        payStatus = null;
        preSyncDone = false;
        pollingActive = false;
        queryPending = false;
        // The loading state stays up through all three chained requests; each terminal branch
        // (handleOnlinePayResponse, the failure paths, startQueryLoop's own loading text) replaces
        // or dismisses it.
        view.showLoading();
        // The chain is: trade number, then pre-sync, then submit, then save the result. Any stage
        // that gets an unsuccessful ApiResponse turns it into an error Observable, which skips the
        // remaining flatMaps and lands in onFailure below.
        Subscription subscription = RequestHelper.subscribeWith(
                scanPayService.getTradeNo()
                        .flatMap(new Func1<ApiResponse<String>, Observable<ApiResponse<OnlinePayResp>>>() {
                            @Override
                            public Observable<ApiResponse<OnlinePayResp>> call(ApiResponse<String> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "979752196c01cab89100aef25af69825",
                                        new Class[]{ApiResponse.class}, Observable.class)) {
                                    return (Observable<ApiResponse<OnlinePayResp>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "979752196c01cab89100aef25af69825",
                                            new Class[]{ApiResponse.class}, Observable.class);
                                }
                                final Observable<ApiResponse<OnlinePayResp>> observable;
                                if (response.isSuccess()) {
                                    ErpLog.trace(LOG_TAG, "[doPay] getTradeNo online...onSuccess");
                                    // The trade number is kept in a field for cancelPay and
                                    // written into the body so that startQueryLoop and
                                    // buildOnlinePayTO can match on it.
                                    tradeNo = response.getData();
                                    body.setTradeNo(tradeNo);
                                    // At this point payStatus is null (reset above), so every
                                    // entry of any orderPays list would be stamped -1; here
                                    // orderPays is also null, so only the body's own pay list is
                                    // sent.
                                    final OnlinePayTO preOnlinePay = buildOnlinePayTO(body);
                                    observable = onlinePayService.preOnlinePay(preOnlinePay);
                                } else {
                                    ErpLog.trace(LOG_TAG, "[doPay] 获取交易流水号失败：error = " + response.getError() + ", error code= " + response.getCode());
                                    // preSyncDone is still false on this path, so onFailure ends
                                    // with a plain view.onlinePayFailure and no re-sync.
                                    observable = Observable.error(new ServerException(response.getCode(), response.getErrorMsg(""), true));
                                }
                                return observable;
                            }
                        })
                        .flatMap(new Func1<ApiResponse<OnlinePayResp>, Observable<ApiResponse<PayStatus>>>() {
                            @Override
                            public Observable<ApiResponse<PayStatus>> call(ApiResponse<OnlinePayResp> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4adf26a2cbd1676ed30de52f000cd34d",
                                        new Class[]{ApiResponse.class}, Observable.class)) {
                                    return (Observable<ApiResponse<PayStatus>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4adf26a2cbd1676ed30de52f000cd34d",
                                            new Class[]{ApiResponse.class}, Observable.class);
                                }
                                final Observable<ApiResponse<PayStatus>> observable;
                                if (response.isSuccess()) {
                                    ErpLog.trace(LOG_TAG, "[doPay] preOnlinePaySync online...onSuccess");
                                    //pos预同步成功
                                    preSyncDone = true;
                                    // From here on preSyncDone is true, so any later failure in
                                    // this chain must re-send the POS pay list rather than fail
                                    // silently.
                                    OnlinePayResp onlinePayResp = response.getData();
                                    if (onlinePayResp != null) {
                                        // The pre-sync returns the order's new version and the
                                        // POS-side pay entries; storing them lets every later
                                        // buildOnlinePayTO send the current version and reuse
                                        // those entries instead of rebuilding them from the body.
                                        order.orderBase.orderVersion = onlinePayResp.getOrderVersion();
                                        orderPays = onlinePayResp.getOrderPays();
                                    }
                                    //标记查询状态
                                    queryPending = true;
                                    // queryPending is set just before this request is subscribed,
                                    // marking that the payment may have been taken even if no
                                    // answer comes back.
                                    observable = scanPayService.submitPay(body);
                                } else {
                                    ErpLog.trace(LOG_TAG, "[doPay] preOnlinePaySync 同步在线支付状态失败：error = " + response.getError() + ", error code= " + response.getCode());
                                    observable = Observable.error(new ServerException(response.getCode(), response.getErrorMsg(""), true));
                                }
                                return observable;
                            }
                        })
                        .flatMap(new Func1<ApiResponse<PayStatus>, Observable<ApiResponse<OnlinePayResp>>>() {
                            @Override
                            public Observable<ApiResponse<OnlinePayResp>> call(ApiResponse<PayStatus> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "96302f85e63ddc572094494108fb6ff7",
                                        new Class[]{ApiResponse.class}, Observable.class)) {
                                    return (Observable<ApiResponse<OnlinePayResp>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "96302f85e63ddc572094494108fb6ff7",
                                            new Class[]{ApiResponse.class}, Observable.class);
                                }
                                final Observable<ApiResponse<OnlinePayResp>> observable;
                                // Cleared as soon as submitPay answers, so only a timeout of
                                // submitPay itself, not of the later onlinePay call, starts
                                // polling in onFailure.
                                queryPending = false;
                                if (response.isSuccess()) {
                                    // Stored in the field because buildOnlinePayTO and
                                    // handleOnlinePayResponse decide success by reading payStatus,
                                    // not the response passed to them.
                                    payStatus = response.getData();
                                    ErpLog.trace(LOG_TAG, "[doPay] payOnline payStatus : " + payStatus.getPayStatus());
                                    //已经返回支付结果，判断返回结果
                                    if (PayStatusEnum.fromStatus(payStatus.getPayStatus()) == PayStatusEnum.PAID
                                            || PayStatusEnum.fromStatus(payStatus.getPayStatus()) == PayStatusEnum.FAILED
                                            || PayStatusEnum.fromStatus(payStatus.getPayStatus()) == PayStatusEnum.CANCELED) {

                                        // For the two back-scanner types the status response's pay
                                        // type overrides the body's, so the saved record and the
                                        // entry rewrite in buildOnlinePayTO use the type that
                                        // actually took the payment.
                                        if (payStatus.getPayType() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId() || payStatus.getPayType() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()) {
                                            body.setPayType(payStatus.getPayType());
                                        }
                                        ErpLog.trace(LOG_TAG, "paytype=======1 " + body.getPayType() + ", " + payStatus.getPayType());
                                        // PAID, FAILED and CANCELED are all final, so the result
                                        // is saved at once. Only PAID later counts as success; the
                                        // other two stamp every entry -1 and end in a failure
                                        // toast.
                                        final OnlinePayTO onlinePayTO = buildOnlinePayTO(body);
                                        observable = onlinePayService.onlinePay(onlinePayTO);
                                    } else {
                                        ErpLog.trace(LOG_TAG,"[doPay] payOnline 支付中状态");
                                        //支付中或待支付状态
                                        pollingActive = true;
                                        // Any status other than the three final ones (for example
                                        // HOLD or PAYING) yields this placeholder response instead
                                        // of a save. Its empty OnlinePayResp is never read,
                                        // because pollingActive sends onSuccess to startQueryLoop.
                                        ApiResponse<OnlinePayResp> responseWhenPending = new ApiResponse<>();
                                        responseWhenPending.setCode(response.getCode());
                                        responseWhenPending.setData(new OnlinePayResp());
                                        observable = Observable.just(responseWhenPending);
                                    }
                                } else {
                                    ErpLog.trace(LOG_TAG, "[doPay] payOnline 在线支付失败 error" + response.getError());
                                    observable = Observable.error(new ServerException(response.getCode(), response.getErrorMsg(""), true));
                                }
                                return observable;
                            }
                        }),
                new ResponseSubscriber<ApiResponse<OnlinePayResp>>() {
                    @Override
                    public void onSuccess(ApiResponse<OnlinePayResp> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7995f844138f057b947e3ab0eb2f078b", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7995f844138f057b947e3ab0eb2f078b", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        //支付中则开启轮询，否则直接处理收款结果
                        if (pollingActive) {
                            ErpLog.trace(LOG_TAG, "[doPay] LOOPING FETCH RESULT");
                            // The same body, now holding the trade number, is what the polling
                            // loop queries and later saves.
                            startQueryLoop(body);
                        } else {
                            ErpLog.trace(LOG_TAG, "[doPay] saveOnlinePayResult onSuccess ");
                            ErpLog.trace(LOG_TAG, "[doPay]-onSuccess()");
                            // Reached only after the onlinePay save, so payStatus is set and
                            // decides success or failure.
                            handleOnlinePayResponse(response, body);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "08d5f69aa9cdf2b78041927cb657996d", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "08d5f69aa9cdf2b78041927cb657996d", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        ErpLog.trace(LOG_TAG, "[doPay] onFailure " + e.getMessage());
                        // Loading is dismissed before branching; startQueryLoop and
                        // retryOnlinePayStatus each show their own loading text again.
                        view.dismissLoading();
                        //payOnline接口请求超时，支付结果未知，开启轮询查询结果
                        if (queryPending && e instanceof SocketTimeoutException) {
                            ErpLog.trace(LOG_TAG, "[doPay] onFailure [payOnline 请求超时] LOOPING FETCH RESULT");
                            // A submitPay timeout leaves the outcome unknown, so the result is
                            // polled instead of treated as failed.
                            startQueryLoop(body);
                        } else if (preSyncDone) {
                            //如果pos预同步在线支付成功了，但后续还是返回失败，要把pos支付方式重新上传给后台处理状态
                            final OnlinePayTO onlinePayTO = buildOnlinePayTO(body);
                            // showFailureToast is false here, so a non-PAID re-sync ends in
                            // onlinePayFailure without the retry toast.
                            retryOnlinePayStatus(onlinePayTO, body, false);
                        } else {
                            //没有成功同步pos支付方式，静默处理，可以进行后续操作
                            view.onlinePayFailure();
                        }
                    }
                }
        );
        // Registered so checkout can cancel the whole chain, including the nested requests started
        // by flatMap.
        subscriptions.add(subscription);
    }

    /**
     * 开启支付结果查询轮询
     */
    private void startQueryLoop(final PayBody body) {
        // Polls getPayResult for the body's trade number until a final status appears, then saves
        // it through onlinePay. retryPay calls it again, and so does startPay, either while the
        // payment is still in progress or after a submit timeout.
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "84c4cacbad23bdb7d9aae7c72b601de4", new Class[]{PayBody.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "84c4cacbad23bdb7d9aae7c72b601de4", new Class[]{PayBody.class}, Void.TYPE);
            return;
        }
        ErpLog.trace(LOG_TAG, "--------->开启轮询 startQueryLoop");
        String scanPayName;
        // The two back-scanner types get a fixed label, because their name is not looked up
        // through PayTypeHelper here.
        if (body.getPayType() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId() || body.getPayType() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId()) {
            scanPayName = "银联扫码枪";
            view.showLoading(String.format(QUERY_RESULT_MESSAGE_FORMAT, scanPayName));
        } else {
            scanPayName = PayTypeHelper.getPayTypeName(body.getPayType());
            view.showLoading(String.format(QUERY_RESULT_MESSAGE_FORMAT, scanPayName));
        }
        // getPayResult is re-subscribed by RepeatWithDelay with the arguments 2 and 8. takeUntil
        // lets each response through and completes after the first one with a final status, and
        // filter passes only that final one, so flatMap and onlinePay run at most once per loop.
        Subscription subscription = RequestHelper.subscribeWith(scanPayService.getPayResult(body.getTradeNo())
                        .repeatWhen(new RepeatWithDelay(2L, 8))
                        .takeUntil(new Func1<ApiResponse<PayStatus>, Boolean>() {
                            @Override
                            public Boolean call(ApiResponse<PayStatus> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "11de0d0e1939ed03d66defe158f8b0f1", new Class[]{ApiResponse.class}, Boolean.class)) {
                                    return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "11de0d0e1939ed03d66defe158f8b0f1", new Class[]{ApiResponse.class}, Boolean.class);
                                }
                                // An unsuccessful response counts as not final, so polling goes on
                                // rather than stopping on a server error.
                                boolean finished = false;
                                if (response.isSuccess()) {
                                    ErpLog.trace(LOG_TAG, "[startQueryLoop]-[takeUntil] payStatus:" + response.getData().getPayStatus());
                                    final PayStatusEnum statusEnum = PayStatusEnum.fromStatus(response.getData().getPayStatus());
                                    if (statusEnum == PayStatusEnum.PAID
                                            || statusEnum == PayStatusEnum.FAILED
                                            || statusEnum == PayStatusEnum.CANCELED) {
                                        finished = true;
                                    }
                                }
                                return finished;
                            }
                        })
                        .filter(new Func1<ApiResponse<PayStatus>, Boolean>() {
                            @Override
                            public Boolean call(ApiResponse<PayStatus> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "579c4c8e9af1186a0b76072dd67af222", new Class[]{ApiResponse.class}, Boolean.class)) {
                                    return (Boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "579c4c8e9af1186a0b76072dd67af222", new Class[]{ApiResponse.class}, Boolean.class);
                                }
                                boolean finished = false;
                                if (response.isSuccess()) {
                                    // payStatus is updated on every successful poll, including
                                    // HOLD and PAYING, so onFailure sees the latest known status
                                    // when it chooses between a retry dialog and a re-sync.
                                    payStatus = response.getData();
                                    ErpLog.trace(LOG_TAG, "[startQueryLoop]-[filter] payStatus:" + response.getData().getPayStatus());
                                    final PayStatusEnum statusEnum = PayStatusEnum.fromStatus(response.getData().getPayStatus());
                                    if (statusEnum == PayStatusEnum.PAID
                                            || statusEnum == PayStatusEnum.FAILED
                                            || statusEnum == PayStatusEnum.CANCELED) {
                                        finished = true;
                                    }
                                }
                                return finished;
                            }
                        })
                        .flatMap(new Func1<ApiResponse<PayStatus>, Observable<ApiResponse<OnlinePayResp>>>() {
                            @Override
                            public Observable<ApiResponse<OnlinePayResp>> call(ApiResponse<PayStatus> response) {
                                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "909de7b75d308e787b3c4105c157ecae", new Class[]{ApiResponse.class}, Observable.class)) {
                                    return (Observable<ApiResponse<OnlinePayResp>>) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "909de7b75d308e787b3c4105c157ecae", new Class[]{ApiResponse.class}, Observable.class);
                                }
                                ErpLog.trace(LOG_TAG, "[startQueryLoop]-[flatMap] 支付结果返回 payStatus:" + payStatus.getPayStatus());
                                // Same rule as in startPay: the status response's back-scanner pay
                                // type replaces the body's before the save request is built.
                                payStatus = response.getData();
                                if (payStatus.getPayType() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId() || payStatus.getPayType() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId()) {
                                    body.setPayType(payStatus.getPayType());
                                }
                                ErpLog.trace(LOG_TAG, "paytype=======2 " + body.getPayType() + ", " + payStatus.getPayType());
                                // buildOnlinePayTO runs after payStatus is set, so a PAID result
                                // stamps every stored entry 1 and any other final status stamps
                                // them -1.
                                OnlinePayTO saveTo = buildOnlinePayTO(body);
                                return onlinePayService.onlinePay(saveTo);
                            }
                        }),
                new ResponseSubscriber<ApiResponse<OnlinePayResp>>() {

                    @Override
                    public boolean shouldSuppressError() {
                        // Returns true for this subscriber, unlike the subscribers in startPay and
                        // cancelPay, which keep the base behaviour.
                        return true;
                    }

                    @Override
                    public void onSuccess(ApiResponse<OnlinePayResp> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d800db08f0c2d2df307ef0234fcb206d", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d800db08f0c2d2df307ef0234fcb206d", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        ErpLog.trace(LOG_TAG, "[startQueryLoop]-saveOnlinePayResult() onSuccess");
                        ErpLog.trace(LOG_TAG, "[startQueryLoop]-onSuccess()");
                        // payStatus here is always one of the three final statuses, since only
                        // those pass the filter.
                        handleOnlinePayResponse(response, body);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "d11cac758b35204ef643e706347aa82f", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "d11cac758b35204ef643e706347aa82f", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        ErpLog.trace(LOG_TAG, "[startQueryLoop]-onFailure()" + e.getMessage());
                        view.dismissLoading();
                        // An unknown, HOLD or PAYING status means money may still arrive, so the
                        // user is asked to retry polling. A known final status means only the save
                        // failed, so it is re-synced with the failure toast on.
                        if (payStatus == null
                                || PayStatusEnum.fromStatus(payStatus.getPayStatus()) == PayStatusEnum.HOLD
                                || PayStatusEnum.fromStatus(payStatus.getPayStatus()) == PayStatusEnum.PAYING) {
                            // The count survives across attempts and is reset only here. Example:
                            // failures one to three show the retry dialog, the fourth sees 4 > 3,
                            // shows the main POS dialog and sets the count back to 0.
                            retryCount++;
                            if (retryCount > MAX_RETRY_COUNT) {
                                view.showGoMainPosDialog(body);
                                retryCount = 0;
                            } else {
                                view.showRetryDialog(body);
                            }
                        } else {
                            final OnlinePayTO onlinePayTO = buildOnlinePayTO(body);
                            retryOnlinePayStatus(onlinePayTO, body, true);
                        }
                    }
                }
        );
        subscriptions.add(subscription);
    }

    /**
     * Builds the sync request from the order's id and current version, with the body's pay list by
     * default. If the pre-sync returned POS entries, those replace the body's list, each with its
     * status reset from payStatus.
     */
    private OnlinePayTO buildOnlinePayTO(PayBody body) {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "e15f2726fffa844565028e2166243796", new Class[]{PayBody.class}, OnlinePayTO.class)) {
            return (OnlinePayTO) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "e15f2726fffa844565028e2166243796", new Class[]{PayBody.class}, OnlinePayTO.class);
        }
        OnlinePayTO saveTo = OnlinePayTO.builder()
                .orderId(order.orderBase.orderId)
                .businessType(1)
                .orderPays(OrderPayBuilder.buildOrderPayList(body))
                .orderVersion(order.orderBase.orderVersion)
                .build();
        //对于在线支付信息存在支付状态的问题，这时候需要根据payStatus重置状态
        if (orderPays != null) {
            for (OrderPayTO payTO : orderPays) {
                if (payStatus == null) {
                    payTO.setStatus(-1);
                } else {
                    payTO.setStatus(payStatus.getPayStatus() == PayStatusEnum.PAID.getPayStatus() ? 1 : -1);
                }
                // Only the entry whose trade number equals this payment's, and only for a
                // back-scanner pay type, gets its type id and name rewritten; entries with a null
                // trade number are left as they are.
                if (payTO.getTradeNo() != null && payTO.getTradeNo().equals(body.getTradeNo()) &&
                        (body.getPayType() == PayTypeEnum.CREDIT_BACK_SCANNER.getTypeId() || body.getPayType() == PayTypeEnum.CASH_BACK_SCANNER.getTypeId())) {
                    payTO.setPayTypeId(body.getPayType());
                    payTO.setPayTypeName(PayTypeHelper.getPayTypeName(body.getPayType()));
                }
            }
            // Replaces the list built from the body, so when pre-sync data exists the body's own
            // pay list is never sent.
            saveTo.setOrderPays(orderPays);
        }
        return saveTo;
    }

    @Override
    public void retryPay(final PayBody body) {
        if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "55dffbace1ed0934ce92db3a323d5445", new Class[]{PayBody.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "55dffbace1ed0934ce92db3a323d5445", new Class[]{PayBody.class}, Void.TYPE);
            return;
        }
        // Restarts polling for the same trade number without resetting payStatus, so the next
        // onFailure still sees the last polled status.
        startQueryLoop(body);
    }


    /**
     * 重新同步pos在线支付状态
     *
     * @param onlinePay        要同步的在线支付信息
     * @param showFailureToast 支付失败时是否提示
     */
    @Override
    public void retryOnlinePayStatus(final OnlinePayTO onlinePay,final PayBody body ,final boolean showFailureToast){
        // Re-sends an OnlinePayTO that the caller has already built. The outcome shown to the user
        // comes from the payStatus field, not from this response; the response only refreshes the
        // order version.
        if (PatchProxy.isSupport(new Object[]{onlinePay, body, new Byte(showFailureToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb3d0647673983a99ed0b98e618036ad", new Class[]{OnlinePayTO.class,PayBody.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onlinePay, body, new Byte(showFailureToast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb3d0647673983a99ed0b98e618036ad", new Class[]{OnlinePayTO.class,PayBody.class, boolean.class}, Void.TYPE);
            return;
        }
        ErpLog.trace(LOG_TAG, "[retrySyncPosOnlinePayStatus] 同步pos在线支付状态");
        // The false flag is passed as-is to the view's loading call.
        view.showLoadingWithCancel(SYNC_PAY_STATUS_MESSAGE, false);
        Subscription subscription = RequestHelper.subscribeWith(
                onlinePayService.onlinePay(onlinePay),
                new ResponseSubscriber<ApiResponse<OnlinePayResp>>() {
                    @Override
                    public void onSuccess(ApiResponse<OnlinePayResp> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "dc3068a295efa80259d5c33b51c6d436", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "dc3068a295efa80259d5c33b51c6d436", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        view.dismissLoading();
                        // 更新订单版本号
                        order.orderBase.orderVersion = response.getData().getOrderVersion();

                        ErpLog.trace(LOG_TAG, "[retrySyncPosOnlinePayStatus]-->onSuccess::" + response.getData());
                        // Only a stored PAID status counts as success. A null payStatus, for
                        // example when submitPay never answered, always ends in onlinePayFailure.
                        if (payStatus != null && PayStatusEnum.fromStatus(payStatus.getPayStatus()) == PayStatusEnum.PAID) {
                            view.onlinePaySuccess(body);
                            ToastUtils.showToast(PAY_SUCCESS_MESSAGE);
                        }else {
                            view.onlinePayFailure();
                            if (showFailureToast) {
                                ToastUtils.showToast(PAY_FAILED_RETRY_MESSAGE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "bffa5a66ad692953c74f2f8aaa4fb096", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "bffa5a66ad692953c74f2f8aaa4fb096", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Error code 41006 skips the retry dialog: the user is told the order was
                        // merged into another table and sent to the main screen.
                        if (e instanceof ServerException && ((ServerException) e).getErrorCode() == 41006) {
                            ErpLog.trace(LOG_TAG, "[resetPosSyncStatus]---onFailure 原订单已被合单至其他桌台 ");
                            ToastUtils.showToast(ORDER_MERGED_MESSAGE);
                            view.goNavigateMainActivity();
                        } else {
                            ErpLog.trace(LOG_TAG, "[resetPosSyncStatus]---onFailure::e = " + e.getMessage());
                            view.dismissLoading();
                            // The retry dialog gets the same onlinePay and body, and true for the
                            // toast flag whatever the original call passed, so a retried sync that
                            // ends non-PAID always shows the retry toast.
                            view.showRetrySyncPosOnlinePayStatusDialog(onlinePay,body,true);
                        }
                    }

                    @Override
                    public boolean shouldSuppressError() {
                        return true;
                    }
                }
        );
        subscriptions.add(subscription);
    }

    /**
     * 撤销收款
     */
    @Override
    public void cancelPay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c5c9bf00c5499ebcc1dc66c534927e0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c5c9bf00c5499ebcc1dc66c534927e0", new Class[0], Void.TYPE);
            return;
        }
        // Cancels by the tradeNo field saved in startPay's first stage; before any startPay has
        // got a trade number, that field is null.
        view.showLoadingWithCancel("撤销收款中", true);
        Subscription subscription = RequestHelper.subscribeWith(
                scanPayService.cancelPay(tradeNo),
                new ResponseSubscriber<ApiResponse<Boolean>>() {
                    @Override
                    public void onSuccess(ApiResponse<Boolean> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e0fcc7e90ef46f73002aed59d1db9fa5", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e0fcc7e90ef46f73002aed59d1db9fa5", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        view.dismissLoading();
                        ErpLog.trace(LOG_TAG, "撤销支付-->onSuccess::" + response.getData());
                        // The Boolean data decides between the two view callbacks; an unsuccessful
                        // response is not checked separately here.
                        if (response.getData()) {
                            view.payCancelSuccess();
                        } else {
                            view.payCancelFailure();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "777ce63edba12b3c0c1d2d7b7ae70904", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "777ce63edba12b3c0c1d2d7b7ae70904", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        ErpLog.trace(LOG_TAG, "onFailure::e = " + e.getMessage());
                        view.payCancelFailure();
                        view.dismissLoading();
                    }
                }
        );
        subscriptions.add(subscription);
    }

    /**
     * 保存支付方式数据
     */
    @Override
    public void startCheckout(TableInfo tableInfo, PayTO pay, OrderTO order) {
        // Appends a finished payment to the order passed in, which hides the field of the same
        // name, and then asks the view to check out.
        if (PatchProxy.isSupport(new Object[]{tableInfo, pay, order}, this, changeQuickRedirect, false, "1222ee300ed9ed687ee77d1cfe399cfc", new Class[]{TableInfo.class, PayTO.class, OrderTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, pay, order}, this, changeQuickRedirect, false, "1222ee300ed9ed687ee77d1cfe399cfc", new Class[]{TableInfo.class, PayTO.class, OrderTO.class}, Void.TYPE);
            return;
        }
        List<PayTO> orderPays = order.orderPays;
        // Creates the list when the order has none yet, so the first payment added to an order
        // does not hit a null list.
        if (orderPays == null) {
            orderPays = new ArrayList<>();
            order.orderPays = orderPays;
        }
        orderPays.add(pay);
        view.doCheckout();
    }


    @Override
    public void checkout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffd3d1d6afb663e619d1d69074bb9b18", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffd3d1d6afb663e619d1d69074bb9b18", new Class[0], Void.TYPE);
        } else {
            // CompositeSubscription.clear unsubscribes every tracked request, including a running
            // poll loop, and still accepts new subscriptions afterwards, so the presenter can be
            // used again.
            subscriptions.clear();
        }
    }

    /**
     * 处理收款返回
     *
     * @param saveResponse 收款接口返回
     * @param body         支付数据
     */
    private void handleOnlinePayResponse(final ApiResponse<OnlinePayResp> saveResponse, final PayBody body) {
        // Final step after a successful onlinePay save, in both the direct path and the polling
        // path.
        if (PatchProxy.isSupport(new Object[]{saveResponse, body}, this, changeQuickRedirect, false, "f6bd5dab38371651bad8f268046671dc", new Class[]{ApiResponse.class, PayBody.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{saveResponse, body}, this, changeQuickRedirect, false, "f6bd5dab38371651bad8f268046671dc", new Class[]{ApiResponse.class, PayBody.class}, Void.TYPE);
            return;
        }
        view.dismissLoading();
        // With a null payStatus nothing beyond dismissing the loading happens; the view gets
        // neither a success nor a failure callback.
        if (payStatus != null) {
            if (payStatus.getPayStatus() == PayStatusEnum.PAID.getPayStatus()) {
                // The version is taken from the save response only on success, so the next
                // checkout step uses the order version that now includes this payment.
                order.orderBase.orderVersion = saveResponse.getData().getOrderVersion();
                view.onlinePaySuccess(body);
                ToastUtils.showToast(PAY_SUCCESS_MESSAGE);
            } else {
                ToastUtils.showToast(PAY_FAILED_RETRY_MESSAGE);
                view.onlinePayFailure();
            }
        }
    }
}
