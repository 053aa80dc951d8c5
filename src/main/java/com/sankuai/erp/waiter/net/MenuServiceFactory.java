/*
 * Provides a MessageApi to injection by calling NetModule.provideMenuService with a Gson obtained
 * from the injected provider, and rejects a null result. get() is the untyped route to
 * provideMenuService(); create() and the constructor bind the module and provider that all later
 * calls use. Every entry point, including the static initializer, first lets PatchProxy decide
 * through patchRedirect whether to run a dispatched version, and returns that version's result
 * when it does.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.MessageApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuServiceFactory implements Factory {
    /**
     * Shared across instances and consulted by each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set to the negation of desiredAssertionStatus(); while it is true, the constructor performs
     * no null checks.
     */
    private static boolean assertionsDisabled;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static {
        // A redirected initializer never assigns assertionsDisabled, so it remains false and the
        // null checks stay on.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e411aed9e4d1a8eea4d6c55689c04ace", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e411aed9e4d1a8eea4d6c55689c04ace", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = !MenuServiceFactory.class.desiredAssertionStatus();
        }
    }

    /**
     * Satisfies the raw Factory interface by returning provideMenuService().
     */
    @Override
    public Object get() {
        return provideMenuService();
    }

    /**
     * With assertions enabled, a null module throws AssertionError before anything is stored; a
     * null gsonProvider throws after module is already assigned.
     */
    public MenuServiceFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, patchRedirect, false, "6390a471665577686d515bfcc473a257", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, patchRedirect, false, "6390a471665577686d515bfcc473a257", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            // Early exit for a redirected constructor, leaving both fields null.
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
     * Fetches a Gson anew and asks the module for a MessageApi on every call; this class caches
     * nothing.
     */
    public MessageApi provideMenuService() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9bc5f23b082a313065c26a96ff5ac618", new Class[0], MessageApi.class)) {
            return (MessageApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9bc5f23b082a313065c26a96ff5ac618", new Class[0], MessageApi.class);
        }
        // checkNotNull turns a null return from the module into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.provideMenuService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Just calls the constructor; callers get a Factory<MessageApi> rather than the raw type the
     * class implements.
     */
    public static Factory<MessageApi> create(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, patchRedirect, true, "4f5a30d0c534a8e1b62fc9ba14e026be", new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, patchRedirect, true, "4f5a30d0c534a8e1b62fc9ba14e026be", new Class[]{NetModule.class, Provider.class}, Factory.class);
        }
        return new MenuServiceFactory(module, gsonProvider);
    }
}
