/*
 * Dagger factory that yields a DeviceInfoApiFactory by calling NetModule.provideScanAction with a
 * Gson fetched from the injected provider. Construction, directly or via create(), only records
 * the module and the Gson provider. The work happens on each get(), which goes through
 * getScanAction and builds anew every time, since nothing is cached. The static initializer,
 * constructor, create() and getScanAction() each consult PatchProxy first and run a registered
 * patch in place of their body.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sankuai.erp.actions.scan.DeviceInfoApiFactory;

public final class ScanActionProvider
        implements Factory
{
    /**
     * Derived from desiredAssertionStatus() in the static block. When it is true, the constructor
     * skips its null checks, so a null module or gsonProvider is only noticed once getScanAction
     * dereferences it.
     */
    private static boolean $assertionsDisabled;
    public static ChangeQuickRedirect patchRedirect;
    private Provider<Gson> gsonProvider;
    private NetModule module;

    static
    {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e3eec46669417b9725763ecf0486cbc2", new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e3eec46669417b9725763ecf0486cbc2", new Class[0], Void.TYPE);
        }
        else
        {
            $assertionsDisabled = !ScanActionProvider.class.desiredAssertionStatus();
        }
    }

    public ScanActionProvider(NetModule module, Provider<Gson> gsonProvider)
    {
        if (PatchProxy.isSupportConstructor(new Object[] { module, gsonProvider }, this, patchRedirect, false, "6377f45e6278555c58ccd2742079b23a", new Class[] { NetModule.class, Provider.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, this, patchRedirect, false, "6377f45e6278555c58ccd2742079b23a", new Class[] { NetModule.class, Provider.class }, Void.TYPE);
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

    public static Factory<DeviceInfoApiFactory> create(NetModule module, Provider<Gson> gsonProvider)
    {
        return PatchProxy.isSupport(new Object[] { module, gsonProvider }, null, patchRedirect, true, "acb1312bf6086385d7afcd9609a1738c", new Class[] { NetModule.class, Provider.class }, Factory.class) ? (Factory)PatchProxy.accessDispatch(new Object[] { module, gsonProvider }, null, patchRedirect, true, "acb1312bf6086385d7afcd9609a1738c", new Class[] { NetModule.class, Provider.class }, Factory.class) : new ScanActionProvider(module, gsonProvider);
    }

    @Override
    public Object get()
    {
        // Forwards to getScanAction, so a patch on that method also changes what get() returns.
        return getScanAction();
    }

    public DeviceInfoApiFactory getScanAction()
    {
        // A fresh Gson is requested from the provider on each call. If provideScanAction returns
        // null, checkNotNull throws a NullPointerException with this message rather than handing
        // null to the graph.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "09d3015837a79dba434f9ee666d6374c", new Class[0], DeviceInfoApiFactory.class) ? (DeviceInfoApiFactory)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "09d3015837a79dba434f9ee666d6374c", new Class[0], DeviceInfoApiFactory.class) : Preconditions.checkNotNull(this.module.provideScanAction(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
