/*
 * Connects one MessageDetailView to a MessageDetailModelImpl that it creates itself. A load
 * request passes straight to the model, and the model's callbacks showMessageDetail2 and
 * onRequestFail2 are forwarded unchanged to the view's showMessageDetail and onRequestFail.
 * release only delegates to the model; the view reference is kept and called without a null check.
 */
package com.sankuai.erp.waiter.scanorder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * <p>
 * 消息详情presenter
 */

public class MessageDetailPresenterImpl implements MessageDetailContract.MessageDetailPresenter {
    /**
     * Static hook read by each PatchProxy check; a registered replacement runs instead of the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MessageDetailContract.MessageDetailModel model;
    /**
     * Set in the constructor and never cleared, so results arriving after the screen is gone still
     * reach this view unless release ran first.
     */
    private MessageDetailContract.MessageDetailView view;

    public MessageDetailPresenterImpl(MessageDetailContract.MessageDetailView view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, changeQuickRedirect, false, "8ae3f4e1930399ce994bc2da53a661ec", new Class[]{MessageDetailContract.MessageDetailView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8ae3f4e1930399ce994bc2da53a661ec", new Class[]{MessageDetailContract.MessageDetailView.class}, Void.TYPE);
            return;
        }
        this.view = view;
        // The model gets this presenter as its callback target while the constructor is still
        // running; the model only stores the reference, so callbacks can come only after a later
        // load.
        this.model = new MessageDetailModelImpl(this);
    }

    @Override
    public void loadMessageDetail(long messageId) {
        if (PatchProxy.isSupport(new Object[]{messageId}, this, changeQuickRedirect, false, "fb4c0df68c3f70a7f9aecab9553649b4", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(messageId)}, this, changeQuickRedirect, false, "fb4c0df68c3f70a7f9aecab9553649b4", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // No state is kept here; the message id goes straight to the model, which reports back
        // through the two methods below.
        model.loadMessageDetail(messageId);
    }

    @Override
    public void showMessageDetail2(BuffetMessage detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, "fca55309622df2b77d0ff9dde9c77a3a", new Class[]{BuffetMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false, "fca55309622df2b77d0ff9dde9c77a3a", new Class[]{BuffetMessage.class}, Void.TYPE);
            return;
        }
        // Forwards the parsed message unchanged, including any order or checkout the model
        // attached.
        view.showMessageDetail(detail);
    }

    @Override
    public void onRequestFail2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ced9fc5efaaef60e69f2f9ab7cde9f40", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ced9fc5efaaef60e69f2f9ab7cde9f40", new Class[0], Void.TYPE);
            return;
        }
        // Model-side null data and network failure both arrive here and look the same to the view.
        view.onRequestFail();
    }

    @Override
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f493842b6f96a6b0b4c63a16a358a0c2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f493842b6f96a6b0b4c63a16a358a0c2", new Class[0], Void.TYPE);
            return;
        }
        // Cancels the model's pending request, which stops further callbacks into the view.
        model.release();
    }
}
