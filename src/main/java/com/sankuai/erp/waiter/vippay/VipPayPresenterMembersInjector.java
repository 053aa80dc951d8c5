/*
 * Fills the model field of an existing VipPayPresenter from a Provider<VipPayModel>. Dagger calls
 * injectMembers with a raw Object, which is cast and forwarded to injectPresenter. injectModel
 * performs the same assignment as a static helper for any given provider. Each injection asks the
 * provider again, so whether presenters share one model depends on that provider.
 */
package com.sankuai.erp.waiter.vippay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.vippay.model.VipPayModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipPayPresenterMembersInjector implements MembersInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the static block from desiredAssertionStatus. While it is false, the constructor
     * rejects a null provider.
     */
    private static boolean $assertionsOff;
    private Provider<VipPayModel> modelProvider;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8011c6e485c542d310cd74816a41fa60", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8011c6e485c542d310cd74816a41fa60", new Class[0], Void.TYPE);
        } else {
            $assertionsOff = !VipPayPresenterMembersInjector.class.desiredAssertionStatus();
        }
    }

    @Override
    public void injectMembers(Object pObject) {
        // The cast throws ClassCastException for any object that is not a VipPayPresenter.
        injectPresenter((VipPayPresenter) pObject);
    }

    public VipPayPresenterMembersInjector(Provider<VipPayModel> modelProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{modelProvider}, this, changeQuickRedirect, false, "6bd515c59d23b8f7a7430a67716f6dcf", new Class[]{Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelProvider}, this, changeQuickRedirect, false, "6bd515c59d23b8f7a7430a67716f6dcf", new Class[]{Provider.class}, Void.TYPE);
            return;
        }
        // Checked only with assertions on. Otherwise a null provider is stored, and the first
        // injection throws NullPointerException when it calls get().
        if (!$assertionsOff && modelProvider == null) {
            throw new AssertionError();
        }
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<VipPayPresenter> create(Provider<VipPayModel> modelProvider) {
        if (PatchProxy.isSupport(new Object[]{modelProvider}, null, changeQuickRedirect, true, "5fa9c5e3bee58a0c69d5a1bbca196f2e", new Class[]{Provider.class}, MembersInjector.class)) {
            return (MembersInjector) PatchProxy.accessDispatch(new Object[]{modelProvider}, null, changeQuickRedirect, true, "5fa9c5e3bee58a0c69d5a1bbca196f2e", new Class[]{Provider.class}, MembersInjector.class);
        }
        return new VipPayPresenterMembersInjector(modelProvider);
    }

    public void injectPresenter(VipPayPresenter instance) {
        if (PatchProxy.isSupport(new Object[]{instance}, this, changeQuickRedirect, false, "4bacc1d80740144d51d6a6a5521dedc2", new Class[]{VipPayPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance}, this, changeQuickRedirect, false, "4bacc1d80740144d51d6a6a5521dedc2", new Class[]{VipPayPresenter.class}, Void.TYPE);
        } else if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.model = this.modelProvider.get();
        }
    }

    public static void injectModel(VipPayPresenter instance, Provider<VipPayModel> modelProvider) {
        if (PatchProxy.isSupport(new Object[]{instance, modelProvider}, null, changeQuickRedirect, true, "11c1bff7c06bc9a837b04f1d4e806249", new Class[]{VipPayPresenter.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, modelProvider}, null, changeQuickRedirect, true, "11c1bff7c06bc9a837b04f1d4e806249", new Class[]{VipPayPresenter.class, Provider.class}, Void.TYPE);
        } else {
            // Unlike injectPresenter, there is no null check here. A null instance or provider
            // throws NullPointerException on this line.
            instance.model = modelProvider.get();
        }
    }
}
