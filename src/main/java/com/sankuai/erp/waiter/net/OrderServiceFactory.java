/*
 * Produces a DeviceNoticeApi for injection. provideOrderService() passes a Gson from the injected
 * provider to NetModule.provideOrderService and rejects a null answer, and get() simply returns
 * that value. The module and provider are bound once, through create() or the constructor, and
 * then reused by each call. The static initializer, the constructor and each method first test
 * PatchProxy with patchRedirect; when that test succeeds, the dispatched call supplies the result
 * and the normal code is skipped.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderServiceFactory implements Factory {
    /**
     * Passed to each PatchProxy test in this class; one static value governs all instances.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True when assertions are off for this class, which turns off the constructor's argument
     * checks.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // If this branch is taken, assertionsDisabled is left false, so the constructor keeps
        // checking for nulls.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ec33864725cc016465bd8d9e8df3025a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ec33864725cc016465bd8d9e8df3025a", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !OrderServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Generic Factory entry used by the injector; forwards to provideOrderService().
     */
    @Override
    public Object get() {
        return provideOrderService();
    }

    /**
     * Checks are ordered: module is validated and stored first, then gsonProvider, so a null
     * gsonProvider raises AssertionError (assertions on) with module already set.
     */
    public OrderServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "2287a2a188dcc945be3fb1a0a05e741e", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "2287a2a188dcc945be3fb1a0a05e741e", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // A redirected construction ends here with both fields null.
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
     * Obtains a Gson from gsonProvider and a DeviceNoticeApi from the module on every invocation;
     * results are not reused.
     */
    public DeviceNoticeApi provideOrderService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ef563bc3c59e4c7c26a5c8e217fce44a", new Class[0], DeviceNoticeApi.class)) {
            return (DeviceNoticeApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ef563bc3c59e4c7c26a5c8e217fce44a", new Class[0], DeviceNoticeApi.class);
        }
        // If NetModule.provideOrderService returns null, checkNotNull throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(this.module.provideOrderService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory and exposes it as Factory<DeviceNoticeApi>, a typed view of the raw
     * Factory the class implements.
     */
    public static Factory<DeviceNoticeApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "838a28f76c306812243b6cd48ef8145d", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "838a28f76c306812243b6cd48ef8145d", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new OrderServiceFactory(module, gsonProvider);
    }
}
