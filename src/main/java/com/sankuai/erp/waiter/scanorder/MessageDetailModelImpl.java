/*
 * Fetches one message by id through MessageApi and passes the result back to the presenter, never
 * to a view directly. loadMessageDetail subscribes to the request; on success it parses the
 * message's JSON content into an order or a checkout object according to the message type, then
 * calls showMessageDetail2, while null data or a failed request both end in onRequestFail2. The
 * Subscription of the latest load is kept in a field so that release can hand it to RxBus for
 * cancelling.
 */
package com.sankuai.erp.waiter.scanorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.bean.DcCheckOut;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.util.JsonUtils;

import rx.Subscription;

/**
 * <p>
 * 消息详情model
 */

public class MessageDetailModelImpl implements MessageDetailContract.MessageDetailModel {
    /**
     * Static hook consulted by every PatchProxy check in this class; when a replacement is
     * registered for a method, that method's body below the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MessageDetailModel";

    /**
     * Set once in the constructor and the only receiver of results from this model.
     */
    private MessageDetailContract.MessageDetailPresenter presenter;
    private MessageApi service;
    /**
     * Holds only the most recent load's subscription; a second loadMessageDetail overwrites it, so
     * release acts on the latest request alone.
     */
    private Subscription subscription;

    public MessageDetailModelImpl(MessageDetailContract.MessageDetailPresenter presenter) {
        // When PatchProxy reports a replacement constructor, the call is dispatched to it and
        // service and presenter stay unset here.
        if (PatchProxy.isSupportConstructor(new Object[]{presenter}, this, changeQuickRedirect, false, "4e06198a3ce318bb762d6e5553655ee6", new Class[]{MessageDetailContract.MessageDetailPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "4e06198a3ce318bb762d6e5553655ee6", new Class[]{MessageDetailContract.MessageDetailPresenter.class}, Void.TYPE);
            return;
        }
        // The API client is taken from the shared component holder once, at construction, and
        // reused by every later load.
        service = ComponentHolder.getComponent().getMessageApi();
        this.presenter = presenter;
    }

    @Override
    public void loadMessageDetail(long messageId) {
        if (PatchProxy.isSupport(new Object[]{messageId}, this, changeQuickRedirect, false, "f7b7509f871da21d7fe2218488321a5a", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "f7b7509f871da21d7fe2218488321a5a", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Subscribing starts the request; its outcome arrives only through the onSuccess and
        // onFailure callbacks of the subscriber passed here.
        subscription = RequestHelper.subscribeWith(service.getMessageDetail(messageId), new ResponseSubscriber<ApiResponse<BuffetMessage>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(ApiResponse<BuffetMessage> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5cb05001009e6725261094290f7a13fe", new Class[]{ApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5cb05001009e6725261094290f7a13fe", new Class[]{ApiResponse.class}, Void.TYPE);
                    return;
                }
                BuffetMessage messageDetail = response.getData();
                // A response with null data is reported to the presenter as a failed request.
                if (messageDetail != null) {
                    //根据消息类型, 解析消息内容
                    if (messageDetail.getType() == BuffetMessageTypeEnum.PAY_FIRST
                            .getStatus() || messageDetail.getType() == BuffetMessageTypeEnum.PAY_LAST
                            .getStatus()) {
                        // PAY_FIRST and PAY_LAST messages both carry an order as JSON in their
                        // content, so both are parsed into DcOrder and attached with setOrder;
                        // types other than these three reach the presenter with only their raw
                        // content.
                        messageDetail.setOrder(JsonUtils.fromJson(messageDetail.getContent(), DcOrder.class));
                    } else if (messageDetail.getType() == BuffetMessageTypeEnum.CHECKOUT
                            .getStatus()) {
                        // CHECKOUT messages carry checkout JSON instead, which is parsed into
                        // DcCheckOut and attached with setCheckOut.
                        messageDetail.setCheckOut(JsonUtils.fromJson(messageDetail.getContent(),
                                DcCheckOut.class));
                    }
                    // The presenter receives the same object that was parsed above, now with its
                    // order or checkout field filled in.
                    presenter.showMessageDetail2(messageDetail);
                } else {
                    presenter.onRequestFail2();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "2cb5243f795cfed5460c690dcfb1b513", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "2cb5243f795cfed5460c690dcfb1b513", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Only the exception message is logged; the presenter gets no detail of the error,
                // only the failure call.
                ErpLog.trace(TAG, "getMessageDetail---" + "error = " + e.getMessage());
                presenter.onRequestFail2();
            }
        });
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a5bd24ad6e279a6e2fb0066e6790690d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a5bd24ad6e279a6e2fb0066e6790690d", new Class[0], Void.TYPE);
            return;
        }
        // The stored subscription is passed to RxBus for cancelling; the field itself is not
        // cleared.
        RxBus.getInstance().unsubscribe(subscription);
    }
}
