/*
 * A Dagger module that holds the LoginView passed at construction and provides two per-activity
 * objects for login. One is a PushTokenModel made from a BaseActivity's support loader manager.
 * The other is a LoginPresenter made from that view and the model. LoginComponentImpl caches both,
 * feeding the model into the presenter, so one module yields one presenter per component. Each
 * provider method defers to PatchProxy when a patch is registered.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.dagger.ForActivity;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.waiter.model.PushTokenModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Captured once, so every presenter this module provides receives this same view.
     */
    private LoginContract.LoginView view;

    public LoginModule(LoginContract.LoginView view) {
        if (PatchProxy.isSupportConstructor(new Object[]{view}, this, changeQuickRedirect, false, "cda058797425f7bc64f53a2b73e3e296", new Class[]{LoginContract.LoginView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cda058797425f7bc64f53a2b73e3e296", new Class[]{LoginContract.LoginView.class}, Void.TYPE);
        } else {
            this.view = view;
        }
    }

    @ForActivity
    @Provides
    public LoginContract.LoginPresenter provideLoginPresenter(PushTokenModel pushTokenModel) {
        // Builds the presenter directly from the stored view and the injected model.
        return PatchProxy.isSupport(new Object[]{pushTokenModel}, this, changeQuickRedirect, false, "b02615647d0ae7656c1073a7706ac182", new Class[]{PushTokenModel.class}, LoginContract.LoginPresenter.class) ? (LoginContract.LoginPresenter) PatchProxy.accessDispatch(new Object[]{pushTokenModel}, this, changeQuickRedirect, false, "b02615647d0ae7656c1073a7706ac182", new Class[]{PushTokenModel.class}, LoginContract.LoginPresenter.class) : new LoginPresenter(view, pushTokenModel);
    }

    @ForActivity
    @Provides
    public PushTokenModel provideUserModel(BaseActivity baseActivity) {
        // The model takes the activity's support loader manager, which ties it to that activity's
        // loaders.
        return PatchProxy.isSupport(new Object[]{baseActivity}, this, changeQuickRedirect, false, "29355f6dd455a95a56f974c19273e12e", new Class[]{BaseActivity.class}, PushTokenModel.class) ? (PushTokenModel) PatchProxy.accessDispatch(new Object[]{baseActivity}, this, changeQuickRedirect, false, "29355f6dd455a95a56f974c19273e12e", new Class[]{BaseActivity.class}, PushTokenModel.class) : new PushTokenModel(baseActivity.getSupportLoaderManager());
    }
}
