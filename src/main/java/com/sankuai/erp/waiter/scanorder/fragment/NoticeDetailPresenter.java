/*
 * Connects a notice-detail view to a NoticeDetailModel. load() asks the model to fetch, and the
 * model answers through onResult or onEmpty, which are passed on to the view as showResult or
 * showEmpty. The presenter builds its own model and passes itself in as the callback target, so
 * the two refer to each other until onDestroy tells the model to unsubscribe. Each method first
 * lets PatchProxy send the call to an installed patch, and in that case the normal body is
 * skipped.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoticeDetailPresenter implements NoticeDetailContract.ScanOrderPresenter {
    public static ChangeQuickRedirect patchRedirect;
    private NoticeDetailContract.NoticeDetailView view;
    private NoticeDetailContract.ScanOrderModel model;

    public NoticeDetailPresenter(NoticeDetailContract.NoticeDetailView view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "281506a8b6b31314cff020cb0201266f", new Class[]{NoticeDetailContract.NoticeDetailView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "281506a8b6b31314cff020cb0201266f", new Class[]{NoticeDetailContract.NoticeDetailView.class}, Void.TYPE);
            return;
        }
        this.view = view;
        // Passing this makes the presenter the model's only callback target, and model is assigned
        // nowhere else, so each presenter keeps exactly one model for its lifetime.
        model = new NoticeDetailModel(this);
    }

    @Override
    public void load() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "578e86372dc198701a12b5d9fb4320eb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "578e86372dc198701a12b5d9fb4320eb", new Class[0], Void.TYPE);
        } else {
            model.load();
        }
    }

    @Override
    public void onResult(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, patchRedirect, false, "0fd07e1f5d8b0fb0e423b67bdae70090", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{string}, this, patchRedirect, false, "0fd07e1f5d8b0fb0e423b67bdae70090", new Class[]{String.class}, Void.TYPE);
        } else {
            // The string from the model reaches the view unchanged; nothing here filters null or
            // empty values.
            view.showResult(string);
        }
    }

    @Override
    public void onEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7750698ac3878698dc21b26a5490b9e1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7750698ac3878698dc21b26a5490b9e1", new Class[0], Void.TYPE);
        } else {
            view.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b35b7a9abc2dcafec47e3de4d164538", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b35b7a9abc2dcafec47e3de4d164538", new Class[0], Void.TYPE);
        } else {
            // This is the only place that releases the model's work; nothing else in this
            // presenter stops a pending load from later calling onResult or onEmpty.
            model.unsubscribe();
        }
    }
}
