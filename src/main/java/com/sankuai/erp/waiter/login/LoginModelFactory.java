/*
 * Supplies PushTokenModel instances to a Dagger graph. Each get takes the current BaseActivity
 * from its provider, passes it to LoginModule.provideUserModel and rejects a null result with
 * Dagger's checkNotNull. PushTokenModel is the same type that LoginContractFactory takes through
 * its model provider. Every member first checks PatchProxy, and when a redirect is installed it
 * returns the dispatched result instead of running the body.
 */
package com.sankuai.erp.waiter.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.waiter.model.PushTokenModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModelFactory implements Factory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True unless assertions are enabled for this class; the constructor throws AssertionError on
     * null arguments only when this is false.
     */
    private static final boolean assertionsOff;
    private LoginModule module;
    private Provider<BaseActivity> baseActivityProvider;

    /**
     * The activity is fetched again on every call rather than stored, so each model is built from
     * whatever activity the provider yields at that moment.
     */
    public PushTokenModel provideModel() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2e3973aaa62ec5cbbd1ca05ae05c1db", new Class[0], PushTokenModel.class) ? (PushTokenModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2e3973aaa62ec5cbbd1ca05ae05c1db", new Class[0], PushTokenModel.class) : Preconditions.checkNotNull(this.module.provideUserModel(this.baseActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    static {
        // Stays true if a patch takes over this initializer, which leaves the constructor's null
        // checks off.
        boolean disabled = true;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3a2fff98cb9ebac86a53b37a85707ecc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3a2fff98cb9ebac86a53b37a85707ecc", new Class[0], Void.TYPE);
        } else {
            if (LoginModelFactory.class.desiredAssertionStatus()) {
                disabled = false;
            }
        }
        assertionsOff = disabled;
    }

    public LoginModelFactory(LoginModule module, Provider<BaseActivity> baseActivityProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, baseActivityProvider}, this, patchRedirect, false, "205d79ca88dcf090cf18a6c518296c54", new Class[]{LoginModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, baseActivityProvider}, this, patchRedirect, false, "205d79ca88dcf090cf18a6c518296c54", new Class[]{LoginModule.class, Provider.class}, Void.TYPE);
            return;
        }
        // With assertions disabled, null arguments are accepted here and only fail later, when
        // provideModel dereferences them.
        if (!assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsOff && baseActivityProvider == null) {
            throw new AssertionError();
        } else {
            this.baseActivityProvider = baseActivityProvider;
        }
    }

    @Override
    public Object get() {
        return provideModel();
    }

    /**
     * Static entry point that creates a new factory for every call.
     */
    public static Factory<PushTokenModel> create(LoginModule module, Provider<BaseActivity> baseActivityProvider) {
        return PatchProxy.isSupport(new Object[]{module, baseActivityProvider}, null, patchRedirect, true, "e30441f71d9d0d51ed41178a26a547f1", new Class[]{LoginModule.class, Provider.class}, Factory.class) ? (Factory) PatchProxy.accessDispatch(new Object[]{module, baseActivityProvider}, null, patchRedirect, true, "e30441f71d9d0d51ed41178a26a547f1", new Class[]{LoginModule.class, Provider.class}, Factory.class) : new LoginModelFactory(module, baseActivityProvider);
    }
}
