/*
 * Sends the message-list and message-confirm requests through MessageApi and reports results to
 * the MessageDetailView passed to the constructor. showPage fetches one page of messages and
 * passes the result to showMessages or appendMessages, depending on the page number. showMessageAt
 * sends a confirm request and returns its data to the view together with the list position. Each
 * request's rx.Subscription is kept in a field so that showEmpty can hand both to
 * RxBus.unsubscribe. When either request fails, the view only gets hideLoading and the error is
 * logged.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;
import com.sankuai.erp.waiter.scanorder.net.RequestHelper;
import com.sankuai.erp.waiter.scanorder.net.ResponseSubscriber;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;

import java.util.List;

/**
 * Called by MessageFragmentPresenter, which passes itself as the view, so every result goes back
 * through that presenter's callbacks.
 */
public class MessageFragmentModel implements MessageViewContracts.MessageListView {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "MessageFragmentModel";
    /**
     * Receives every result and failure signal. It is set once in the constructor and never
     * replaced.
     */
    private MessageViewContracts.MessageDetailView view;
    private MessageApi messageService;

    /**
     * Each showPage call overwrites this, so showEmpty reaches only the most recent list request
     * and not earlier ones still in flight.
     */
    private rx.Subscription messagesSubscription;
    private rx.Subscription confirmSubscription;

    public MessageFragmentModel(MessageViewContracts.MessageDetailView view) {
        // When patchRedirect supports this constructor, the call goes to PatchProxy.accessDispatch
        // and the fields below stay unset. Every constructor and method in these files starts with
        // the same guard.
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "bd8a1d1b78dbe32ff9a95e95ba6e12c2", new Class[]{MessageViewContracts.MessageDetailView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "bd8a1d1b78dbe32ff9a95e95ba6e12c2", new Class[]{MessageViewContracts.MessageDetailView.class}, Void.TYPE);
            return;
        }
        // The API instance is taken from ComponentHolder once, at construction, and reused for all
        // later requests.
        messageService = ComponentHolder.getComponent().getMessageApi();
        this.view = view;
    }

    @Override
    public void showPage(int status, String time, int page, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), time, new Integer(page), new Integer(size)}, this, patchRedirect, false, "fff43481e50bec80e1258864bc2ac1a1", new Class[]{int.class, String.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), time, new Integer(page), new Integer(size)}, this, patchRedirect, false, "fff43481e50bec80e1258864bc2ac1a1", new Class[]{int.class, String.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // status, time, page and size go to the server unchanged. The callback below also captures
        // page to decide whether to replace or append.
        messagesSubscription = RequestHelper.subscribeWith(messageService.getMessages(status, time, page, size),
                new ResponseSubscriber<MessagesRsp<List<BuffetMessage>>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(MessagesRsp<List<BuffetMessage>> rsp) {
                        if (PatchProxy.isSupport(new Object[]{rsp}, this, patchRedirect, false, "88eb596f2aae80d0554c23b796b21a60", new Class[]{MessagesRsp.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{rsp}, this, patchRedirect, false, "88eb596f2aae80d0554c23b796b21a60", new Class[]{MessagesRsp.class}, Void.TYPE);
                            return;
                        }
                        // later pages are appended to the list already shown
                        if (page > 1) {
                            view.appendMessages(rsp);
                        } else {
                            view.showMessages(rsp);
                        }
                    }

                    @Override
                    public void onFailure(Throwable tr) {
                        if (PatchProxy.isSupport(new Object[]{tr}, this, patchRedirect, false, "9f66dd49182933332b9855b3571b60c6", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tr}, this, patchRedirect, false, "9f66dd49182933332b9855b3571b60c6", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // hideLoading is the only signal a failure sends to the view. The list
                        // already shown stays as it was.
                        view.hideLoading();
                        ErpLog.trace(TAG, "getMessages--error:" + tr.getMessage());
                    }
                });
    }

    @Override
    public void showMessageAt(long messageId, int status, int position, String keyword) {
        if (PatchProxy.isSupport(new Object[]{new Long(messageId), new Integer(status), new Integer(position), keyword}, this, patchRedirect, false, "864db30e437b21b7058a7fc513fac31f", new Class[]{long.class, int.class, int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId), new Integer(status), new Integer(position), keyword}, this, patchRedirect, false, "864db30e437b21b7058a7fc513fac31f", new Class[]{long.class, int.class, int.class, String.class}, Void.TYPE);
            return;
        }
        // Only messageId, status and keyword are sent. position stays local and is used only to
        // tell the view which row the answer belongs to.
        confirmSubscription = RequestHelper.subscribeWith(messageService.confirmMessage(messageId, status, keyword),
                new ResponseSubscriber<ApiResponse<MessageConfirm>>() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void onSuccess(ApiResponse<MessageConfirm> confirmResponse) {
                        if (PatchProxy.isSupport(new Object[]{confirmResponse}, this, patchRedirect, false, "5560bdc594fbf10f30c88549daeb6db8", new Class[]{ApiResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{confirmResponse}, this, patchRedirect, false, "5560bdc594fbf10f30c88549daeb6db8", new Class[]{ApiResponse.class}, Void.TYPE);
                            return;
                        }
                        // getData is passed to the view without a check, so the view must cope
                        // with whatever the server put in the response.
                        MessageConfirm confirm = confirmResponse.getData();
                        view.showConfirm(confirm, position);
                    }

                    @Override
                    public void onFailure(Throwable tr) {
                        if (PatchProxy.isSupport(new Object[]{tr}, this, patchRedirect, false, "a2975ad8606b5ead307125b4271adac5", new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tr}, this, patchRedirect, false, "a2975ad8606b5ead307125b4271adac5", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        view.hideLoading();
                        ErpLog.trace(TAG, "confirmMessage--error:" + tr.getMessage());
                    }
                });
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f1379eb5b5c06d120fdbe4572d259e82", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f1379eb5b5c06d120fdbe4572d259e82", new Class[0], Void.TYPE);
            return;
        }
        // Passes both stored subscriptions to RxBus.unsubscribe. This is reached from the
        // presenter's showError.
        RxBus.getInstance().unsubscribe(messagesSubscription);
        RxBus.getInstance().unsubscribe(confirmSubscription);
    }
}
