/*
 * Supplies a TableApi to the Dagger graph. Each get() asks the NetModule for its cashier service,
 * building it with the Gson taken from the injected provider, and rejects a null result. The
 * constructor and create() only store the module and the Gson provider. That provider is consulted
 * again on every get(), so this factory keeps no built instance. The static initializer,
 * constructor, create() and getTableApi() each first ask PatchProxy whether a patch is registered
 * under their key, and if so they run that patch instead of their own body.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.TableApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceProvider
        implements Factory
{
    /**
     * True when assertions are off for this class. The constructor's null checks on module and
     * gsonProvider run only with assertions enabled, so a null otherwise passes and only fails
     * later, in getTableApi.
     */
    private static boolean $assertionsDisabled;
    public static ChangeQuickRedirect patchRedirect;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static
    {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c4cf6d81fa0da6e8b9d30055de67a3e0", new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c4cf6d81fa0da6e8b9d30055de67a3e0", new Class[0], Void.TYPE);
        }
        else
        {
            $assertionsDisabled = !ApiServiceProvider.class.desiredAssertionStatus();
        }
    }

    public ApiServiceProvider(NetModule module, Provider<Gson> gsonProvider)
    {
        if (PatchProxy.isSupportConstructor(new Object[] { module, gsonProvider }, this, patchRedirect, false, "c7210cc797670c0dec92b5102008f589", new Class[] { NetModule.class, Provider.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, this, patchRedirect, false, "c7210cc797670c0dec92b5102008f589", new Class[] { NetModule.class, Provider.class }, Void.TYPE);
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

    public static Factory<TableApi> create(NetModule module, Provider<Gson> gsonProvider)
    {
        return PatchProxy.isSupport(new Object[] { module, gsonProvider }, null, patchRedirect, true, "0279389cd566f67258a03a81064f4ca2", new Class[] { NetModule.class, Provider.class }, Factory.class) ? (Factory)PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, null, patchRedirect, true, "0279389cd566f67258a03a81064f4ca2", new Class[] { NetModule.class, Provider.class }, Factory.class) : new ApiServiceProvider(module, gsonProvider);
    }

    @Override
    public Object get()
    {
        return getTableApi();
    }

    public TableApi getTableApi()
    {
        // The Gson provider is queried on each call before provideCashierService runs.
        // Preconditions.checkNotNull turns a null result into a NullPointerException carrying this
        // message rather than letting null reach the injection site.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "099780bf52974350c73e2b91b32d08f5", new Class[0], TableApi.class) ? (TableApi)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "099780bf52974350c73e2b91b32d08f5", new Class[0], TableApi.class) : Preconditions.checkNotNull(this.module.provideCashierService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
