/*
 * Connects a MessageConfirmView to a MessageFragmentModel that it creates itself, passing requests
 * down and results up. Calls from the screen (showStatus, showStatusUpdate, showDetail and
 * showError) go to the model. The model calls back showMessages, appendMessages, showConfirm and
 * hideLoading, and these are relayed unchanged to the view. The presenter and model hold
 * references to each other, so neither is released while the other is still reachable.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;

/**
 * Implements MessageDetailView so that the model can call it back. Apart from the two references,
 * it keeps no state of its own.
 */
public class MessageFragmentPresenter implements MessageViewContracts.MessageDetailView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Results are forwarded to this without a null check, so it must be non-null for as long as
     * requests can complete.
     */
    private MessageViewContracts.MessageConfirmView view;
    private MessageViewContracts.MessageListView model;

    public MessageFragmentPresenter(MessageViewContracts.MessageConfirmView view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "2d777c4d494b33761db437948299c684", new Class[]{MessageViewContracts.MessageConfirmView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2d777c4d494b33761db437948299c684", new Class[]{MessageViewContracts.MessageConfirmView.class}, Void.TYPE);
            return;
        }
        this.view = view;
        // The model stores this presenter as its callback target. view is already assigned on the
        // line above, so callbacks find it set.
        model = new MessageFragmentModel(this);
    }

    @Override
    public void showStatus(int status, String time, int page, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), time, new Integer(page), new Integer(size)}, this, patchRedirect, false, "9d45f2e4adbb0fe8164002c7e0d703a4", new Class[]{int.class, String.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), time, new Integer(page), new Integer(size)}, this, patchRedirect, false, "9d45f2e4adbb0fe8164002c7e0d703a4", new Class[]{int.class, String.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // Whether the result replaces or extends the shown list depends only on page: page 1
        // replaces and higher pages append, as decided in the model's callback.
        model.showPage(status, time, page, size);
    }

    @Override
    public void showStatusUpdate(int status, String time, int page, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), time, new Integer(page), new Integer(size)}, this, patchRedirect, false, "0c9403418efb06f718ff50a8b7aca375", new Class[]{int.class, String.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), time, new Integer(page), new Integer(size)}, this, patchRedirect, false, "0c9403418efb06f718ff50a8b7aca375", new Class[]{int.class, String.class, int.class, int.class}, Void.TYPE);
            return;
        }
        // Identical to showStatus; both call model.showPage with the same arguments. A refresh
        // differs from a first load only in the page the caller passes.
        model.showPage(status, time, page, size);
    }

    @Override
    public void showMessages(MessagesRsp rsp) {
        if (PatchProxy.isSupport(new Object[]{rsp}, this, patchRedirect, false, "b2b958f67612ab1629ad0f4dcab48fbd", new Class[]{MessagesRsp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rsp}, this, patchRedirect, false, "b2b958f67612ab1629ad0f4dcab48fbd", new Class[]{MessagesRsp.class}, Void.TYPE);
            return;
        }
        // Reached for a page number of 1 or less and passed on as is.
        view.showMessages(rsp);
    }

    @Override
    public void appendMessages(MessagesRsp rsp) {
        if (PatchProxy.isSupport(new Object[]{rsp}, this, patchRedirect, false, "221aac9ef831ff971d60614793ad7f73", new Class[]{MessagesRsp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rsp}, this, patchRedirect, false, "221aac9ef831ff971d60614793ad7f73", new Class[]{MessagesRsp.class}, Void.TYPE);
            return;
        }
        // Reached for page numbers above 1. The view is expected to add these rows to the ones it
        // already shows.
        view.appendMessages(rsp);
    }

    @Override
    public void showDetail(long messageId, int status, int position, String keyword) {
        if (PatchProxy.isSupport(new Object[]{new Long(messageId), new Integer(status), new Integer(position), keyword}, this, patchRedirect, false, "ed5cef740e4636c3cc565ad71653801b", new Class[]{long.class, int.class, int.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId), new Integer(status), new Integer(position), keyword}, this, patchRedirect, false, "ed5cef740e4636c3cc565ad71653801b", new Class[]{long.class, int.class, int.class, String.class}, Void.TYPE);
            return;
        }
        // Starts the confirm request. The answer arrives later through showConfirm, carrying this
        // same position.
        model.showMessageAt(messageId, status, position, keyword);
    }

    @Override
    public void showConfirm(MessageConfirm confirm, int position) {
        if (PatchProxy.isSupport(new Object[]{confirm, new Integer(position)}, this, patchRedirect, false, "52bc1bb0401ad532cb3a47eac67117d2", new Class[]{MessageConfirm.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirm, new Integer(position)}, this, patchRedirect, false, "52bc1bb0401ad532cb3a47eac67117d2", new Class[]{MessageConfirm.class, int.class}, Void.TYPE);
            return;
        }
        // position is the value that was given to showDetail, so the view can update that row.
        view.showConfirm(confirm, position);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8fd95fe8169be682ae390870740b3f83", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8fd95fe8169be682ae390870740b3f83", new Class[0], Void.TYPE);
            return;
        }
        // The model calls this when either of its requests fails.
        view.hideLoading();
    }

    @Override
    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7b4292230b8622734c8e838de4ec6858", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7b4292230b8622734c8e838de4ec6858", new Class[0], Void.TYPE);
            return;
        }
        // Does not show an error. It cancels the model's pending list and confirm requests, and
        // the view is not notified.
        model.showEmpty();
    }
}
