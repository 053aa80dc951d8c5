/*
 * Supplies the StaffApi service object to Dagger. get() and getService() call the held NetModule's
 * provideCloudService with the Gson fetched from gsonProvider at that moment, and they refuse a
 * null result. The static create() is how wiring code obtains the factory. Every method, the
 * constructor and the static initializer first check PatchProxy for an installed replacement and
 * run it instead of the plain body if present. No instance is kept, so each get() repeats the
 * provider and module calls.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.StaffApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Assigned in the static block from the class's desired assertion status; it decides whether
     * the constructor checks its arguments for null at all.
     */
    private static boolean assertionsDisabled;
    private NetModule netModule;
    private Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        return getService();
    }

    static {
        boolean disabled = true;
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "f78e4340fb443f952487f1e0f665e648", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "f78e4340fb443f952487f1e0f665e648", new Class[0], Void.TYPE);
        } else {
            if (ApiServiceFactory.class.desiredAssertionStatus()) {
                disabled = false;
            }
            assertionsDisabled = disabled;
        }
    }

    public ApiServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, quickRedirect, false, "5b0334a94fa0f05b747b305507123b44", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, quickRedirect, false, "5b0334a94fa0f05b747b305507123b44", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            return;
        }
        // These checks throw AssertionError only with assertions enabled; otherwise a null
        // argument is stored and surfaces later as a NullPointerException in getService.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.netModule = module;
        if (!assertionsDisabled && gsonProvider == null) {
            throw new AssertionError();
        }
        this.gsonProvider = gsonProvider;
    }

    public StaffApi getService() {
        // A null return from provideCloudService is turned into a NullPointerException carrying
        // Dagger's standard message instead of being passed on.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "69bf952a819fe8e6cfe645c20013d7d5", new Class[0], StaffApi.class) ? (StaffApi) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "69bf952a819fe8e6cfe645c20013d7d5", new Class[0], StaffApi.class) : Preconditions.checkNotNull(this.netModule.provideCloudService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point for the generated wiring; unless patched, it builds a fresh factory per
     * call.
     */
    public static Factory<StaffApi> create(NetModule module, Provider<Gson> gsonProvider) {
        return PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, quickRedirect, true, "50d4c6d6553de648646b983a7526d575", new Class[]{NetModule.class, Provider.class}, Factory.class) ? (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, quickRedirect, true, "50d4c6d6553de648646b983a7526d575", new Class[]{NetModule.class, Provider.class}, Factory.class) : new ApiServiceFactory(module, gsonProvider);
    }
}
