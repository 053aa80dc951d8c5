/*
 * Hands the Context bound under @Named("app") in an AppModule to Dagger through the Factory
 * interface. create wraps one module, the constructor stores it, and get() runs provideContext,
 * which calls the module's provideAppContext and rejects null. Each method but get() first lets
 * PatchProxy run a replacement registered through changeQuickRedirect.
 */
package com.sankuai.erp.platform.dagger;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when assertions were disabled as the class loaded; the constructor then lets a null
     * module through.
     */
    private static final boolean assertionsOff;
    private AppModule module;

    @Override
    public Object get() {

        return provideContext();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b5c57cab005255de89adc9fbe223961d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b5c57cab005255de89adc9fbe223961d", new Class[0], Void.TYPE);
            off = false;
        } else if (ContextFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public ContextFactory(AppModule appModule) {

        // When redirected, the constructor returns early and module is never set.
        if (PatchProxy.isSupportConstructor(new Object[]{appModule}, this, changeQuickRedirect, false, "b6cd554bd5f536aec8e327450ec847c3", new Class[]{AppModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appModule}, this, changeQuickRedirect, false, "b6cd554bd5f536aec8e327450ec847c3", new Class[]{AppModule.class}, Void.TYPE);
            return;
        }
        // With assertions on, a null module fails now; with them off, the later provideContext
        // call fails with a NullPointerException.
        if (!assertionsOff && appModule == null) {
            throw new AssertionError();
        }
        this.module = appModule;
    }

    public Context provideContext() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0354b23e0509121dc0e41fd8e848205", new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0354b23e0509121dc0e41fd8e848205", new Class[0], Context.class);
        }
        // Uses provideAppContext, not provideApplication, so this factory serves the named Context
        // binding; both return the same Application object.
        return Preconditions.checkNotNull(this.module.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule appModule) {

        if (PatchProxy.isSupport(new Object[]{appModule}, null, changeQuickRedirect, true, "a3acbe1876334d13912be1eed7af6bc6", new Class[]{AppModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{appModule}, null, changeQuickRedirect, true, "a3acbe1876334d13912be1eed7af6bc6", new Class[]{AppModule.class}, Factory.class);
        }
        return new ContextFactory(appModule);
    }
}
