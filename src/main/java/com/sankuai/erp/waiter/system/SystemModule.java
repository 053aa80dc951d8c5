/*
 * Supplies the presenter for the system component from the view and RequestActionModel passed to
 * its constructor; SystemFragment passes itself as the view.
 */
package com.sankuai.erp.waiter.system;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.dagger.ForFragment;
import com.sankuai.erp.waiter.model.RequestActionModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SystemModule {
    public static ChangeQuickRedirect redirect;

    /**
     * Both fields are stored as given, without null checks, and passed to each presenter that
     * providePresenter creates.
     */
    private SystemContract.SystemView view;

    private RequestActionModel model;

    public SystemModule(SystemContract.SystemView view, RequestActionModel model) {
        if (PatchProxy.isSupportConstructor(new Object[]{view, model}, this, redirect, false, "ff0c7aa995d31d1acaaf0d72cd482f4c", new Class[]{SystemContract.SystemView.class, RequestActionModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, model}, this, redirect, false, "ff0c7aa995d31d1acaaf0d72cd482f4c", new Class[]{SystemContract.SystemView.class, RequestActionModel.class}, Void.TYPE);
            return;
        }

        this.view = view;
        this.model = model;
    }

    @ForFragment
    @Provides
    public SystemContract.SystemPresenter providePresenter() {
        return PatchProxy.isSupport(new Object[0], this, redirect, false, "1b8b087abcd35a71e6c8cc0f484039a3", new Class[0], SystemContract.SystemPresenter.class) ? (SystemContract.SystemPresenter) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1b8b087abcd35a71e6c8cc0f484039a3", new Class[0], SystemContract.SystemPresenter.class) : new HomePresenterImpl(view, model);
    }
}
