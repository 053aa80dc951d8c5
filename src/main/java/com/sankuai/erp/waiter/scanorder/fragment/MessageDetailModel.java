/*
 * Fetches one message's details and sends a confirmation with a status and comment through
 * MessageApi, then hands each result to the presenter given in the constructor. Each request
 * method cancels the earlier subscription of its kind through RxBus before it stores the new one,
 * and unsubscribe cancels both. For pay-first, pay-last and checkout messages the JSON content
 * string is parsed into an order or checkout object before the message is passed on.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.bean.DcCheckOut;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.util.JsonUtils;

public class MessageDetailModel implements MessageContract.MessageCallback {
    private static final String TAG = "MessageDetailFragmentModel";

    /**
     * Taken once from ComponentHolder at construction, so the component must be set up before this
     * model is built.
     */
    private MessageApi messageService;
    /**
     * Each new request cancels the earlier one of its kind, so unsubscribe releases every detail
     * and confirm call.
     */
    private rx.Subscription detailSubscription;
    private rx.Subscription confirmSubscription;
    /**
     * p层的接口，用来返回数据
     */
    private MessageContract.MessagePresenter presenter;

    public MessageDetailModel(MessageContract.MessagePresenter presenter) {
        messageService = ComponentHolder.getComponent().getMessageApi();
        this.presenter = presenter;
    }

    /**
     * 获取消息详情信息
     */
    @Override
    public void loadMessageDetail(long msgId) {
        // Cancelling first keeps an older detail response from reaching the presenter after a
        // newer request has started.
        RxBus.getInstance().unsubscribe(detailSubscription);
        detailSubscription = RequestHelper.subscribeWith(messageService.getMessageDetail(msgId), new ResponseSubscriber<ApiResponse<BuffetMessage>>() {
            @Override
            public void onSuccess(ApiResponse<BuffetMessage> response) {
                BuffetMessage loadMessage = response.getData();
                // A response without data stops here. Only hideLoading is called.
                if (null == loadMessage) {
                    presenter.hideLoading();
                    return;
                }
                //买单信息
                if (loadMessage.getType() == BuffetMessageTypeEnum.PAY_FIRST.getStatus() ||
                        loadMessage.getType() == BuffetMessageTypeEnum.PAY_LAST.getStatus()) {
                    // Pay-first and pay-last content is parsed as a DcOrder and checkout content
                    // as a DcCheckOut; any other type is passed on with neither one set.
                    loadMessage.setOrder(JsonUtils.fromJson(loadMessage.getContent(), DcOrder.class));
                } else if (loadMessage.getType() == BuffetMessageTypeEnum.CHECKOUT.getStatus()) {
                    loadMessage.setCheckOut(JsonUtils.fromJson(loadMessage.getContent(), DcCheckOut.class));
                }
                // hideLoading is not called on this path, so the presenter's showMessage handling
                // has to end the loading state.
                presenter.showMessage(loadMessage);
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures and empty responses hide loading from here. The success path with data just passes it on.
                presenter.hideLoading();
                ErpLog.trace(TAG, "getMessageDetail---error" + t.getMessage());
            }
        });
    }

    @Override
    public void confirmMessage(long msgId, int status, String comment) {
        // Same cancel-then-store order as the detail request, applied to confirmSubscription.
        RxBus.getInstance().unsubscribe(confirmSubscription);
        confirmSubscription = RequestHelper.subscribeWith(messageService.confirmMessage(msgId, status, comment), new ResponseSubscriber<ApiResponse<MessageConfirm>>() {
            @Override
            public void onSuccess(ApiResponse<MessageConfirm> response) {
                MessageConfirm confirm = response.getData();
                // The data is passed on as it is, even if null, and hideLoading is not called on
                // success.
                presenter.showConfirm(confirm);
            }

            @Override
            public void onFailure(Throwable t) {
                presenter.hideLoading();
                ErpLog.trace(TAG, "confirmMessage---error" + t.getMessage());
            }
        });
    }

    @Override
    public void unsubscribe() {
        // Cancels the detail and confirm requests that are still stored.
        RxBus.getInstance().unsubscribe(detailSubscription);
        RxBus.getInstance().unsubscribe(confirmSubscription);
    }
}
