/*
 * Hands the Application held by an AppModule to Dagger through the Factory interface. create wraps
 * one module, the constructor stores it, and each get() runs provideApplication, which asks the
 * module and rejects null. The methods with a PatchProxy check run a registered replacement
 * instead of their own body when one is reported through changeQuickRedirect.
 */
package com.sankuai.erp.platform.dagger;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block: true only when assertions are disabled for this class and no
     * replacement ran.
     */
    private static final boolean assertionsOff;
    private AppModule module;

    @Override
    public Object get() {

        return provideApplication();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e6f058b1374ae865a342fe394b0ae592", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e6f058b1374ae865a342fe394b0ae592", new Class[0], Void.TYPE);
            off = false;
        } else if (ApplicationFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public ApplicationFactory(AppModule appModule) {

        // A redirected constructor returns before module is assigned, leaving it null.
        if (PatchProxy.isSupportConstructor(new Object[]{appModule}, this, changeQuickRedirect, false, "e9231376ca84656b3b1a4a0fd87cbbc8", new Class[]{AppModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appModule}, this, changeQuickRedirect, false, "e9231376ca84656b3b1a4a0fd87cbbc8", new Class[]{AppModule.class}, Void.TYPE);
            return;
        }
        // A null module is caught here only with assertions enabled; otherwise provideApplication
        // throws a NullPointerException on this.module when first called.
        if (!assertionsOff && appModule == null) {
            throw new AssertionError();
        }
        this.module = appModule;
    }

    public Application provideApplication() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee331d99b7e28f1db64b450369a1e558", new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee331d99b7e28f1db64b450369a1e558", new Class[0], Application.class);
        }
        // Throws a NullPointerException with this message if AppModule was built with a null
        // Application.
        return Preconditions.checkNotNull(this.module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(AppModule appModule) {

        if (PatchProxy.isSupport(new Object[]{appModule}, null, changeQuickRedirect, true, "2ef6c7eb54558a2a4f009353de524196", new Class[]{AppModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{appModule}, null, changeQuickRedirect, true, "2ef6c7eb54558a2a4f009353de524196", new Class[]{AppModule.class}, Factory.class);
        }
        return new ApplicationFactory(appModule);
    }
}
