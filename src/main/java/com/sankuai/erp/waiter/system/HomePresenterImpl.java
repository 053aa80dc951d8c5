/*
 * Presenter for the system screen: it fetches recent request actions from RequestActionModel and
 * hands them to SystemView. The constructor stores both collaborators and registers itself with
 * the view. start triggers loadRequestActions, and the model reports back through a
 * ResponseCallback whose onResult pushes the list to the view only while the view is still
 * attached. Each patchable method first offers the call to PatchProxy and skips its body when a
 * patch takes it.
 */
package com.sankuai.erp.waiter.system;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.loader.ResponseCallback;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.model.RequestActionModel;
import com.sankuai.erp.waiter.system.SystemContract.SystemPresenter;
import com.sankuai.erp.waiter.system.SystemContract.SystemView;

import java.util.List;

public class HomePresenterImpl implements SystemPresenter {
    /**
     * Patch hook for this class's PatchProxy checks; the anonymous callback below declares and
     * checks its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RequestActionModel model;
    private SystemView view;

    public HomePresenterImpl(SystemView view, RequestActionModel dataModel) {
        if (PatchProxy.isSupportConstructor(new Object[]{view, dataModel}, this, changeQuickRedirect, false, "53b891c0053bb4b3f15c277c3e040232", new Class[]{SystemView.class, RequestActionModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, dataModel}, this, changeQuickRedirect, false, "53b891c0053bb4b3f15c277c3e040232", new Class[]{SystemView.class, RequestActionModel.class}, Void.TYPE);
            // A patched constructor returns here with view and model unset and without calling
            // setPresenter.
            return;
        }
        this.view = view;
        this.model = dataModel;
        // Registration comes after both fields are assigned, so any call the view makes back into
        // this presenter finds them set.
        view.setPresenter(this);
    }

    /**
     * Starting the screen loads the recent actions.
     */
    @Override
    public void start() {
        loadRequestActions();
    }

    @Override
    public void loadRequestActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b81cee6961b29ffc123557ca3725b9a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b81cee6961b29ffc123557ca3725b9a", new Class[0], Void.TYPE);
        } else {
            this.model.loadRecentActions(new ResponseCallback<List<RequestAction>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Nothing is shown when the request starts; only the result is handled.
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(ApiResponse<List<RequestAction>> apiResponse) {
                    if (PatchProxy.isSupport(new Object[]{apiResponse}, this, changeQuickRedirect, false, "edd0e38fa6b4efc9a001c526ac58b149", new Class[]{ApiResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{apiResponse}, this, changeQuickRedirect, false, "edd0e38fa6b4efc9a001c526ac58b149", new Class[]{ApiResponse.class}, Void.TYPE);
                    } else if (!HomePresenterImpl.this.view.isViewDetached() && apiResponse.isSuccess() && apiResponse.getData() != null) {
                        // Reached only when the view is still attached, the call succeeded and the
                        // data is non-null; otherwise the result is dropped silently, while an
                        // empty list still gets here.
                        HomePresenterImpl.this.view.showSystemItems(apiResponse.getData());
                    }
                }
            });
        }
    }
}
