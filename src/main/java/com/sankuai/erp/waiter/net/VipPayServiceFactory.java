/*
 * Provides a CrmPayApi for injection. provideVipPayService() passes a Gson from the injected
 * provider to NetModule.provideVipPayService and rejects a null result, and get() forwards to it.
 * The module and provider are bound at construction, usually through create(), and then shared by
 * every call. The static initializer, the constructor and each method first run a PatchProxy check
 * with patchRedirect; if it succeeds, the dispatched result is returned and the regular code does
 * not run.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VipPayServiceFactory implements Factory {
    /**
     * Shared static value handed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set to the inverse of desiredAssertionStatus(); a true value skips the constructor's
     * argument checks.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // If this initializer is redirected, assertionsDisabled stays false by default, so null
        // checks remain in force.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "99911df319e2c9ab1f078d9b9d4f5b38", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "99911df319e2c9ab1f078d9b9d4f5b38", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !VipPayServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Raw Factory entry; returns provideVipPayService().
     */
    @Override
    public Object get() {
        return provideVipPayService();
    }

    /**
     * When assertions are enabled, module is checked and stored first, and gsonProvider is checked
     * afterwards, so a null gsonProvider throws AssertionError with module already assigned.
     */
    public VipPayServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "14c5dcf758cdbdbc32aad71a532659c2", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "14c5dcf758cdbdbc32aad71a532659c2", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // Redirected construction exits here, leaving both fields null.
            return;
        }
        if (!assertionsDisabled) {
            if (module == null) {
                throw new AssertionError();
            }
        }
        this.module = module;
        if (!assertionsDisabled) {
            if (gsonProvider == null) {
                throw new AssertionError();
            }
        }
        this.gsonProvider = gsonProvider;
    }

    /**
     * Every call reads a Gson from gsonProvider and asks the module for a CrmPayApi again; no
     * result is cached.
     */
    public CrmPayApi provideVipPayService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0b7fc08db48165d2d4b438cec587a1ee", new Class[0], CrmPayApi.class)) {
            return (CrmPayApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0b7fc08db48165d2d4b438cec587a1ee", new Class[0], CrmPayApi.class);
        }
        // checkNotNull throws NullPointerException with this message when
        // NetModule.provideVipPayService returns null.
        return Preconditions.checkNotNull(this.module.provideVipPayService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wrapper around the constructor, typed as Factory<CrmPayApi> while the class
     * implements the raw Factory.
     */
    public static Factory<CrmPayApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "75ecb14886498eda4337b4794beb5cbd", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "75ecb14886498eda4337b4794beb5cbd", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new VipPayServiceFactory(module, gsonProvider);
    }
}
