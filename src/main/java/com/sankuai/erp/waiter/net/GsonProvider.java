/*
 * Dagger factory that obtains the Gson instance from NetModule.provideGson(). It depends only on
 * the module, which is stored at construction or through create(). A fresh provideGson() call is
 * made on every get(), so any sharing of one Gson is up to the module. Before its own body, each
 * of the static initializer, constructor, create() and getGson() checks PatchProxy for a
 * registered patch.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider
        implements Factory
{
    /**
     * Holds the negated desiredAssertionStatus(). With assertions disabled, the constructor
     * accepts a null module without complaint.
     */
    private static boolean $assertionsDisabled;
    public static ChangeQuickRedirect patchRedirect;
    private NetModule module;

    static
    {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d5efea68d663d50cba7b2c11dd9601a9", new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d5efea68d663d50cba7b2c11dd9601a9", new Class[0], Void.TYPE);
        }
        else
        {
            $assertionsDisabled = !GsonProvider.class.desiredAssertionStatus();
        }
    }

    public GsonProvider(NetModule module)
    {
        if (PatchProxy.isSupportConstructor(new Object[] { module }, this, patchRedirect, false, "5d2c5395373b070bb17c86aa95704ee0", new Class[] { NetModule.class }, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[] { module }, this, patchRedirect, false, "5d2c5395373b070bb17c86aa95704ee0", new Class[] { NetModule.class }, Void.TYPE);
        }
        else
        {
            if (!$assertionsDisabled && module == null)
                throw new AssertionError();
            this.module = module;
        }
    }

    public static Factory<Gson> create(NetModule module)
    {
        return PatchProxy.isSupport(new Object[] { module }, null, patchRedirect, true, "5f0d042d671cffdeb86083b0425d1540", new Class[] { NetModule.class }, Factory.class) ? (Factory)PatchProxy.accessDispatch(new Object[] { module }, null, patchRedirect, true, "5f0d042d671cffdeb86083b0425d1540", new Class[] { NetModule.class }, Factory.class) : new GsonProvider(module);
    }

    @Override
    public Object get()
    {
        return getGson();
    }

    public Gson getGson()
    {
        // checkNotNull throws a NullPointerException with this message if provideGson() returns
        // null.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9e10db2a29a175d5038435404b9efc46", new Class[0], Gson.class) ? (Gson)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9e10db2a29a175d5038435404b9efc46", new Class[0], Gson.class) : Preconditions.checkNotNull(this.module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
