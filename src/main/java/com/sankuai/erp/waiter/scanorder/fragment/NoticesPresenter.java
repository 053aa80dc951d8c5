/*
 * Drives the notice list. loadFirstPage and loadPage ask the model for notices with a limit of 10,
 * and the model's replies come back through onNoticesLoaded, onMoreNoticesLoaded or onEmpty, each
 * passed unchanged to the matching view method. The presenter builds its own NoticesModel and
 * reads poiId once at construction, so every request it makes carries that same value. onDestroy
 * is the one path that stops outstanding requests.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ComponentHolder;

public class NoticesPresenter implements NoticesContract.NoticesPresenterContract {
    public static ChangeQuickRedirect patchRedirect;
    private NoticesContract.NoticesViewContract view;
    private NoticesContract.NoticesModelContract model;
    /**
     * Read once in the constructor and never refreshed, so a later change saved under key_poi_id
     * is not seen by this presenter.
     */
    private int poiId;

    public NoticesPresenter(NoticesContract.NoticesViewContract view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "b9a37ef8c8c990b092b1cf848ee3d00a", new Class[]{NoticesContract.NoticesViewContract.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "b9a37ef8c8c990b092b1cf848ee3d00a", new Class[]{NoticesContract.NoticesViewContract.class}, Void.TYPE);
            return;
        }
        this.view = view;

        this.model = new NoticesModel(this);

        // Falls back to 0 when key_poi_id has never been stored, and requests are still sent with
        // that value.
        poiId = ComponentHolder.getComponent().getSharedPreferences().getInt("key_poi_id", 0);
    }

    @Override

    public void loadFirstPage() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f7aaacd451e76e8ca3ad53384c9fa35", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f7aaacd451e76e8ca3ad53384c9fa35", new Class[0], Void.TYPE);
        } else {
            // An offset of 0 is what makes NoticesModel send the reply to onNoticesLoaded; the
            // limit 10 and the ordering arguments 2 and 0 are fixed here and are the same in
            // loadPage.
            model.fetchNotices(0, 10, 2, 0, poiId);
        }
    }

    @Override
    public void loadPage(int pageNumber) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNumber)}, this, patchRedirect, false, "84c2964c548c857a0bc17a81b4c5767b", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNumber)}, this, patchRedirect, false, "84c2964c548c857a0bc17a81b4c5767b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // pageNumber goes straight into the offset argument with no scaling, so loadPage(1)
            // requests offset 1; any value other than 0 sends the reply to onMoreNoticesLoaded,
            // while loadPage(0) behaves like loadFirstPage.
            model.fetchNotices(pageNumber, 10, 2, 0, poiId);
        }
    }

    @Override
    public void onNoticesLoaded(ApiResponse result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "05c918534201bb852612c18ceb750585", new Class[]{ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "05c918534201bb852612c18ceb750585", new Class[]{ApiResponse.class}, Void.TYPE);
        } else {
            // The whole ApiResponse is passed on untouched; checking its payload is left to the
            // view.
            view.showNotices(result);
        }
    }

    @Override
    public void onMoreNoticesLoaded(ApiResponse result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "a380b82c0faf3f6fc9fe3d2f1448664e", new Class[]{ApiResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "a380b82c0faf3f6fc9fe3d2f1448664e", new Class[]{ApiResponse.class}, Void.TYPE);
        } else {
            view.showMoreNotices(result);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "720dc8e657cfb1a825e9ccac5ed79cc2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "720dc8e657cfb1a825e9ccac5ed79cc2", new Class[0], Void.TYPE);
        } else {
            // Cancels every request started through this presenter's model; the view reference is
            // not cleared here.
            model.unsubscribe();
        }
    }

    @Override
    public void onEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b28582920aeaa574563152ae2a422fb0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b28582920aeaa574563152ae2a422fb0", new Class[0], Void.TYPE);
        } else {
            // Reached on any request failure, whether for the first page or a later one.
            view.showEmpty();
        }
    }
}
