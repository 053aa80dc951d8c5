/*
 * Hands the default SharedPreferences from an AppModule to Dagger through the Factory interface.
 * create wraps one module, the constructor stores it, and get() runs provideSharedPreferences,
 * which asks the module and rejects null. Every method but get() first checks PatchProxy and, when
 * a replacement is registered through changeQuickRedirect, returns its dispatched result instead
 * of running the body.
 */
package com.sankuai.erp.platform.dagger;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when assertions were disabled as the class loaded; the constructor then stores a null
     * module without complaint.
     */
    private static final boolean assertionsOff;
    private AppModule module;

    @Override
    public Object get() {

        return provideSharedPreferences();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "90fb7c27e8c02ba9154e5a3d5ca77732", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "90fb7c27e8c02ba9154e5a3d5ca77732", new Class[0], Void.TYPE);
            off = false;
        } else if (SharedPreferencesFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public SharedPreferencesFactory(AppModule appModule) {

        // When redirected, the constructor returns early and module is left null.
        if (PatchProxy.isSupportConstructor(new Object[]{appModule}, this, changeQuickRedirect, false, "fd1a22e717f66cd6d9a5989d9911d0c2", new Class[]{AppModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appModule}, this, changeQuickRedirect, false, "fd1a22e717f66cd6d9a5989d9911d0c2", new Class[]{AppModule.class}, Void.TYPE);
            return;
        }
        // With assertions on, a null module throws AssertionError; with them off, the first
        // provideSharedPreferences call fails instead.
        if (!assertionsOff && appModule == null) {
            throw new AssertionError();
        }
        this.module = appModule;
    }

    public SharedPreferences provideSharedPreferences() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "250aca129bfe1a667ffbce7d0655f902", new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "250aca129bfe1a667ffbce7d0655f902", new Class[0], SharedPreferences.class);
        }
        // Delegates to the module, which reads the default preferences of its Application, and
        // throws a NullPointerException with this message if the result is null.
        return Preconditions.checkNotNull(this.module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule appModule) {

        if (PatchProxy.isSupport(new Object[]{appModule}, null, changeQuickRedirect, true, "e186d831aca38dea4645f066bfb6f234", new Class[]{AppModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{appModule}, null, changeQuickRedirect, true, "e186d831aca38dea4645f066bfb6f234", new Class[]{AppModule.class}, Factory.class);
        }
        return new SharedPreferencesFactory(appModule);
    }
}
