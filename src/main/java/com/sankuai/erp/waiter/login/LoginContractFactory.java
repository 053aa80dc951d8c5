/*
 * Supplies the login presenter to a Dagger graph. The static create method builds this factory
 * from a LoginModule and a provider of PushTokenModel. Each get call then pulls a model from that
 * provider, passes it to the module's provideLoginPresenter and rejects a null result. Every
 * member here first asks Robust's PatchProxy whether a patch redirect applies; if it does, the
 * call is dispatched there and the body is skipped.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.model.PushTokenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginContractFactory implements Factory {
    /**
     * Public static patch hook that every PatchProxy check in this class reads; a redirect can be
     * installed from outside the class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True unless assertions are enabled for this class; the constructor's null checks throw only
     * when this is false.
     */
    private static final boolean assertionsOff;
    private LoginModule module;
    private Provider<PushTokenModel> modelProvider;

    /**
     * Dagger's Preconditions.checkNotNull throws with the given message if the module returns
     * null, so the unpatched path never hands out null.
     */
    public LoginContract.LoginPresenter provideView() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7bbbe7e4c9290356923eb846feb154fb", new Class[0], LoginContract.LoginPresenter.class) ? (LoginContract.LoginPresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7bbbe7e4c9290356923eb846feb154fb", new Class[0], LoginContract.LoginPresenter.class) : Preconditions.checkNotNull(this.module.provideLoginPresenter(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        // Starts as true, so assertion checks stay off when a patch handles this initializer.
        boolean disabled = true;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1da1e75acb3f2ecd85c8c140cfeca67d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1da1e75acb3f2ecd85c8c140cfeca67d", new Class[0], Void.TYPE);
        } else {
            if (LoginContractFactory.class.desiredAssertionStatus()) {
                disabled = false;
            }
        }
        assertionsOff = disabled;
    }

    public LoginContractFactory(LoginModule module, Provider<PushTokenModel> modelProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, modelProvider}, this, patchRedirect, false, "89c3d3f3089d6605ead2200291a16a75", new Class[]{LoginModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, modelProvider}, this, patchRedirect, false, "89c3d3f3089d6605ead2200291a16a75", new Class[]{LoginModule.class, Provider.class}, Void.TYPE);
            return;
        }
        // With assertions off, a null module or provider is stored as it is and only fails on the
        // first provideView call.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && modelProvider == null) {
            throw new AssertionError();
        } else {
            this.modelProvider = modelProvider;
        }
    }

    @Override
    public Object get() {
        return provideView();
    }

    /**
     * Returns a new factory on every call; nothing is cached between calls.
     */
    public static Factory<LoginContract.LoginPresenter> create(LoginModule module, Provider<PushTokenModel> modelProvider) {
        return PatchProxy.isSupport(new Object[]{module, modelProvider}, null, patchRedirect, true, "436cfb7cbdc4495d30aabae50f085b84", new Class[]{LoginModule.class, Provider.class}, Factory.class) ? (Factory) PatchProxy.accessDispatch(new Object[]{module, modelProvider}, null, patchRedirect, true, "436cfb7cbdc4495d30aabae50f085b84", new Class[]{LoginModule.class, Provider.class}, Factory.class) : new LoginContractFactory(module, modelProvider);
    }
}
