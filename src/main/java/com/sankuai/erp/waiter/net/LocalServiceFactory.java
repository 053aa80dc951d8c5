/*
 * Builds an OrderApi on request by passing a Gson from the injected provider to
 * NetModule.provideLocalService. get() and provideLocalService() give the same result, and a null
 * from the module becomes an exception. create() or the constructor fixes the module and Gson
 * provider that are used for every later call. Before its normal body runs, each method, the
 * constructor and the static block check with PatchProxy whether patchRedirect handles them; if it
 * does, the dispatched value is used instead.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.OrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalServiceFactory implements Factory {
    /**
     * Read by every PatchProxy check below; one shared value applies to all instances.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the inverse of the class's desired assertion status; when it is true, the constructor
     * does not check its arguments.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // When redirected, the assignment below is skipped and assertionsDisabled stays false, so
        // the argument checks always run.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "8bf2f0084e3a67a10ab21c46b57cbde6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "8bf2f0084e3a67a10ab21c46b57cbde6", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !LocalServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Raw Factory contract; delegates to provideLocalService().
     */
    @Override
    public Object get() {
        return provideLocalService();
    }

    /**
     * Argument checks run only with assertions on, and in order: a null module fails first, and a
     * null gsonProvider fails after module has been stored.
     */
    public LocalServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "f0bdac1ec41148d13925c5bc04dc79d8", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "f0bdac1ec41148d13925c5bc04dc79d8", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // Returning early leaves module and gsonProvider unset.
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
     * Each call pulls a Gson from gsonProvider and requests a new OrderApi from the module; no
     * result is kept between calls.
     */
    public OrderApi provideLocalService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1bd6926cdee42afc11fc1f61e683b6a6", new Class[0], OrderApi.class)) {
            return (OrderApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1bd6926cdee42afc11fc1f61e683b6a6", new Class[0], OrderApi.class);
        }
        // A null from NetModule.provideLocalService makes checkNotNull throw NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(this.module.provideLocalService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut that constructs the factory; its declared Factory<OrderApi> type is narrower
     * than the raw Factory the class implements.
     */
    public static Factory<OrderApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "9e48219645845a7d0a71df6013cc8dd9", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "9e48219645845a7d0a71df6013cc8dd9", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new LocalServiceFactory(module, gsonProvider);
    }
}
