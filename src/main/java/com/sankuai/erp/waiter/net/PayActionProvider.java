/*
 * Dagger factory producing a ThirdPartyTokenApi. getPayAction calls
 * NetModule.provideActionPayService with a Gson pulled from the injected provider on that same
 * call, then refuses a null result. The module and the provider are fixed at construction, reached
 * directly or through create(), and no result is cached, so each get() builds through the module
 * again. Before running its own body, each of the static initializer, constructor, create() and
 * getPayAction() lets PatchProxy take over when a patch is registered for it.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sankuai.erp.actions.pay.ThirdPartyTokenApi;

public final class PayActionProvider
        implements Factory
{
    /**
     * Mirrors whether assertions are disabled. The constructor's null checks on its two arguments
     * only fire when assertions are on; otherwise nulls are stored and fail in getPayAction.
     */
    private static boolean $assertionsDisabled;
    public static ChangeQuickRedirect patchRedirect;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static
    {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f4a573b1bb89bd6cf7bc8c25bd7b1587", new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f4a573b1bb89bd6cf7bc8c25bd7b1587", new Class[0], Void.TYPE);
        }
        else
        {
            $assertionsDisabled = !PayActionProvider.class.desiredAssertionStatus();
        }
    }

    public PayActionProvider(NetModule module, Provider<Gson> gsonProvider)
    {
        if (PatchProxy.isSupportConstructor(new Object[] { module, gsonProvider }, this, patchRedirect, false, "d0e530d2e0b50fb65bdf291b933a02ca", new Class[] { NetModule.class, Provider.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, this, patchRedirect, false, "d0e530d2e0b50fb65bdf291b933a02ca", new Class[] { NetModule.class, Provider.class }, Void.TYPE);
        }
        else
        {
            if (!$assertionsDisabled && module == null)
                throw new AssertionError();
            this.module = module;
            if (!$assertionsDisabled && gsonProvider == null)
                throw new AssertionError();
            this.gsonProvider = gsonProvider;
        }
    }

    public static Factory<ThirdPartyTokenApi> create(NetModule module, Provider<Gson> gsonProvider)
    {
        return PatchProxy.isSupport(new Object[] { module, gsonProvider }, null, patchRedirect, true, "25597cec13f0cedb97e42f203c6169af", new Class[] { NetModule.class, Provider.class }, Factory.class) ? (Factory)PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, null, patchRedirect, true, "25597cec13f0cedb97e42f203c6169af", new Class[] { NetModule.class, Provider.class }, Factory.class) : new PayActionProvider(module, gsonProvider);
    }

    @Override
    public Object get()
    {
        // Delegates to getPayAction, so the Factory contract and direct callers get the same
        // result.
        return getPayAction();
    }

    public ThirdPartyTokenApi getPayAction()
    {
        // gsonProvider.get() runs before provideActionPayService on every call. A null service is
        // turned into a NullPointerException with this message instead of being returned.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "378dc149cd83a1a3cf2524692b356c84", new Class[0], ThirdPartyTokenApi.class) ? (ThirdPartyTokenApi)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "378dc149cd83a1a3cf2524692b356c84", new Class[0], ThirdPartyTokenApi.class) : Preconditions.checkNotNull(this.module.provideActionPayService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
