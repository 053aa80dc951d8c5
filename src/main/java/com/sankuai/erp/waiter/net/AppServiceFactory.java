/*
 * Supplies a PushApi for dependency injection. get() hands off to provideAppService(), which takes
 * a Gson from the injected provider and passes it to NetModule.provideAppService, refusing a null
 * result. The module and the Gson provider are fixed at construction, normally through create().
 * Every method, the constructor and the static initializer first ask PatchProxy whether
 * patchRedirect takes over the call; if it does, the dispatched result replaces the body that
 * follows.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.PushApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppServiceFactory implements Factory {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class to decide whether
     * that call is redirected.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * True when this class runs without assertions enabled, in which case the constructor skips
     * its null checks.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // If this initializer is redirected, assertionsDisabled keeps its default false, so the
        // constructor's null checks stay active.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9ca34501fc7792fa4972d218398d77eb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9ca34501fc7792fa4972d218398d77eb", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !AppServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Untyped Factory entry point; returns exactly what provideAppService() builds.
     */
    @Override
    public Object get() {
        return provideAppService();
    }

    /**
     * With assertions enabled, module is checked and stored before gsonProvider is checked, so a
     * null gsonProvider raises AssertionError after module is already assigned.
     */
    public AppServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "44a2b9be820dbbf2989cccce57c916d8", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "44a2b9be820dbbf2989cccce57c916d8", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // A redirected constructor stops here and leaves both fields null.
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
     * Reads a Gson from gsonProvider on each call and asks the module for a PushApi again each
     * time; nothing is cached in this factory.
     */
    public PushApi provideAppService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e0a166bdc1f8004457383be46c35cc4", new Class[0], PushApi.class)) {
            return (PushApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e0a166bdc1f8004457383be46c35cc4", new Class[0], PushApi.class);
        }
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive null here.
        return Preconditions.checkNotNull(this.module.provideAppService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the constructor; the typed Factory<PushApi> return gives callers a typed handle,
     * while the class itself implements the raw Factory.
     */
    public static Factory<PushApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "6933558cf17a01ac1b6cc3a97efdfa33", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "6933558cf17a01ac1b6cc3a97efdfa33", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new AppServiceFactory(module, gsonProvider);
    }
}
