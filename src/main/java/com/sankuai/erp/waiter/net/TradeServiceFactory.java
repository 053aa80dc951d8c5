/*
 * Hands out a PayApi for injection by feeding a Gson from the injected provider into
 * NetModule.provideTradeService and rejecting a null result. get() is the untyped path to
 * provideTradeService(). The module and provider are captured once, via create() or the
 * constructor, and reused on every call. Every entry point, the static initializer included, first
 * checks PatchProxy with patchRedirect and returns the dispatched result when that check passes.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.PayApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TradeServiceFactory implements Factory {
    /**
     * One static value shared by all instances, passed to each PatchProxy check below.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The negation of the class's desired assertion status; a true value disables the
     * constructor's null checks.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // When redirected, assertionsDisabled is never assigned and stays false, keeping the null
        // checks active.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "dc0932f55cceed74bbf2b1d61a14abaf", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "dc0932f55cceed74bbf2b1d61a14abaf", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !TradeServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Raw Factory hook that forwards to provideTradeService().
     */
    @Override
    public Object get() {
        return provideTradeService();
    }

    /**
     * With assertions enabled, a null module throws AssertionError first; a null gsonProvider
     * throws only after module is stored.
     */
    public TradeServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "2b4b53bc6f5d57df9f5799f7c07baf8b", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "2b4b53bc6f5d57df9f5799f7c07baf8b", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // A redirected constructor returns here with neither field assigned.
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
     * Each call takes a new Gson from gsonProvider and asks the module for a PayApi; nothing is
     * stored between calls.
     */
    public PayApi provideTradeService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "43cf7a3be9b534da0e541ef4cd23f415", new Class[0], PayApi.class)) {
            return (PayApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "43cf7a3be9b534da0e541ef4cd23f415", new Class[0], PayApi.class);
        }
        // checkNotNull throws NullPointerException with this text if NetModule.provideTradeService
        // returns null.
        return Preconditions.checkNotNull(this.module.provideTradeService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Thin static wrapper over the constructor, typed as Factory<PayApi> even though the class
     * implements the raw Factory.
     */
    public static Factory<PayApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "08510d46165f8e0e18d31f27e7a44559", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "08510d46165f8e0e18d31f27e7a44559", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new TradeServiceFactory(module, gsonProvider);
    }
}
