/*
 * Supplies a Retrofit instance to Dagger: get() and getRetrofit() both ask the held NetModule to
 * build one from the Gson that gsonProvider currently returns, and they reject a null result. The
 * static create() is the wiring entry point and just wraps a module and a provider in a new
 * factory. Each method, the constructor and the static initializer first ask PatchProxy whether a
 * replacement is installed for them. If one is, it runs in place of the plain body and its value
 * is returned. Nothing is cached here, so every get() calls both the provider and the module
 * again.
 */
package com.sankuai.erp.waiter.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiRetrofitFactory implements Factory {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once from desiredAssertionStatus() in the static block; while it is false, the
     * constructor's null checks can throw AssertionError.
     */
    private static boolean assertionsDisabled;
    private NetModule netModule;
    private Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        return getRetrofit();
    }

    static {
        boolean disabled = true;
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "5d5e41bee1818e5a2e36992a6cc46919", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "5d5e41bee1818e5a2e36992a6cc46919", new Class[0], Void.TYPE);
        } else {
            if (ApiRetrofitFactory.class.desiredAssertionStatus()) {
                disabled = false;
            }
            assertionsDisabled = disabled;
        }
    }

    public ApiRetrofitFactory(NetModule module, Provider<Gson> gsonProvider) {
        if (PatchProxy.isSupportConstructor(new Object[]{module, gsonProvider}, this, quickRedirect, false, "cc07cf0211b84890b0b255afee71dffb", new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, this, quickRedirect, false, "cc07cf0211b84890b0b255afee71dffb", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
            return;
        }
        // Null arguments are rejected only when assertions are enabled for this class. With them
        // off, a null module or provider is stored and first fails when getRetrofit dereferences
        // it.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.netModule = module;
        if (!assertionsDisabled && gsonProvider == null) {
            throw new AssertionError();
        }
        this.gsonProvider = gsonProvider;
    }

    public Retrofit getRetrofit() {
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if
        // provideRetrofit returns null, so the unpatched path never hands null to callers.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d569ee904c646059101b44338344df56", new Class[0], Retrofit.class) ? (Retrofit) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d569ee904c646059101b44338344df56", new Class[0], Retrofit.class) : Preconditions.checkNotNull(this.netModule.provideRetrofit(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetModule module, Provider<Gson> gsonProvider) {
        return PatchProxy.isSupport(new Object[]{module, gsonProvider}, null, quickRedirect, true, "a9639e84693c2d4b72f7b1b2bf9b4f4e", new Class[]{NetModule.class, Provider.class}, Factory.class) ? (Factory) PatchProxy.accessDispatch(new Object[]{module, gsonProvider}, null, quickRedirect, true, "a9639e84693c2d4b72f7b1b2bf9b4f4e", new Class[]{NetModule.class, Provider.class}, Factory.class) : new ApiRetrofitFactory(module, gsonProvider);
    }
}
