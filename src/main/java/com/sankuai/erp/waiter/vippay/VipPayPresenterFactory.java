/*
 * Builds VipPayPresenter instances for Dagger. Each get() constructs a new presenter around a view
 * taken from the view provider, then runs the members injector to fill the model before returning
 * it. Nothing is cached, so every call yields a distinct presenter. The null checks on constructor
 * inputs run only when assertions are enabled for this class.
 */
package com.sankuai.erp.waiter.vippay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipPayPresenterFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True when assertions are disabled, computed once in the static block. If a patch takes over
     * that block, the field stays false and the null checks remain active.
     */
    private static boolean $assertionsOff;
    private MembersInjector<VipPayPresenter> presenterProvider;
    private Provider<VipPayListener> viewProvider;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b07040d6ca1ae21803caa1ffc3a71adc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b07040d6ca1ae21803caa1ffc3a71adc", new Class[0], Void.TYPE);
        } else {
            $assertionsOff = !VipPayPresenterFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Raw Factory contract method. It delegates entirely to createPresenter.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public VipPayPresenterFactory(MembersInjector<VipPayPresenter> presenterMembersInjector, Provider<VipPayListener> provider) {
        if (PatchProxy.isSupportConstructor(new Object[]{presenterMembersInjector, provider}, this, changeQuickRedirect, false, "65e3b35d9cbd98b1c9b3d2b9ad59c6f5", new Class[]{MembersInjector.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenterMembersInjector, provider}, this, changeQuickRedirect, false, "65e3b35d9cbd98b1c9b3d2b9ad59c6f5", new Class[]{MembersInjector.class, Provider.class}, Void.TYPE);
            return;
        }
        // These checks fire only with assertions enabled. With assertions off, a null injector or
        // provider is stored anyway and the failure surfaces later in createPresenter.
        if (!$assertionsOff && presenterMembersInjector == null) {
            throw new AssertionError();
        } else if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        } else {
            this.presenterProvider = presenterMembersInjector;
            this.viewProvider = provider;
        }
    }

    public VipPayPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c703be4349a4adc34a6676b6c787efb", new Class[0], VipPayPresenter.class)) {
            return (VipPayPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c703be4349a4adc34a6676b6c787efb", new Class[0], VipPayPresenter.class);
        }
        // The order matters: the view is passed in first, then the model is injected.
        // MembersInjectors.injectMembers returns the same presenter after injecting it, so the
        // caller receives a fully wired instance.
        return MembersInjectors.injectMembers(this.presenterProvider, new VipPayPresenter(this.viewProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor and exposes the result as
     * Factory<VipPayPresenter>.
     */
    public static Factory<VipPayPresenter> create(MembersInjector<VipPayPresenter> presenterMembersInjector, Provider<VipPayListener> provider) {
        if (PatchProxy.isSupport(new Object[]{presenterMembersInjector, provider}, null, changeQuickRedirect, true, "282c0d68b482827eccf9b8b86211c606", new Class[]{MembersInjector.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{presenterMembersInjector, provider}, null, changeQuickRedirect, true, "282c0d68b482827eccf9b8b86211c606", new Class[]{MembersInjector.class, Provider.class}, Factory.class);
        }
        return new VipPayPresenterFactory(presenterMembersInjector, provider);
    }
}
