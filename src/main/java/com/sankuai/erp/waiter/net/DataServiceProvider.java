/*
 * Dagger factory for DeviceApi2. get() forwards to getDeviceApi, which builds the service through
 * NetModule.provideReportService, passing a Gson freshly obtained from the injected provider each
 * time. The module and the provider are stored once at construction, either directly or through
 * create(), and nothing built is cached. Before running its own body, each of the static
 * initializer, constructor, create() and getDeviceApi() checks PatchProxy and dispatches to a
 * registered patch when there is one.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.service.DeviceApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataServiceProvider
        implements Factory
{
    /**
     * Set once in the static initializer from desiredAssertionStatus(). The null checks below are
     * skipped when assertions are disabled, and a null module or gsonProvider is then stored as
     * is.
     */
    private static boolean $assertionsDisabled;
    public static ChangeQuickRedirect patchRedirect;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static
    {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "61c5f5f0cb058b12d2deff266b8447bb", new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "61c5f5f0cb058b12d2deff266b8447bb", new Class[0], Void.TYPE);
        }
        else
        {
            $assertionsDisabled = !DataServiceProvider.class.desiredAssertionStatus();
        }
    }

    public DataServiceProvider(NetModule module, Provider<Gson> gsonProvider)
    {
        if (PatchProxy.isSupportConstructor(new Object[] { module, gsonProvider }, this, patchRedirect, false, "dfbf8ed8b8a17d481196dc874d6fbc3f", new Class[] { NetModule.class, Provider.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, this, patchRedirect, false, "dfbf8ed8b8a17d481196dc874d6fbc3f", new Class[] { NetModule.class, Provider.class }, Void.TYPE);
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

    public static Factory<DeviceApi2> create(NetModule module, Provider<Gson> gsonProvider)
    {
        return PatchProxy.isSupport(new Object[] { module, gsonProvider }, null, patchRedirect, true, "e1fa0dd5281d996ec04027ca951f2b55", new Class[] { NetModule.class, Provider.class }, Factory.class) ? (Factory)PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, null, patchRedirect, true, "e1fa0dd5281d996ec04027ca951f2b55", new Class[] { NetModule.class, Provider.class }, Factory.class) : new DataServiceProvider(module, gsonProvider);
    }

    @Override
    public Object get()
    {
        // Forwards to getDeviceApi, so a patch on that method also changes what get() returns.
        return getDeviceApi();
    }

    public DeviceApi2 getDeviceApi()
    {
        // A null from provideReportService is rejected here with a NullPointerException rather
        // than being injected. A null module or gsonProvider field also surfaces here as a
        // NullPointerException.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2cbc314b869a1ce970bf2d7834c8758d", new Class[0], DeviceApi2.class) ? (DeviceApi2)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2cbc314b869a1ce970bf2d7834c8758d", new Class[0], DeviceApi2.class) : Preconditions.checkNotNull(this.module.provideReportService(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
