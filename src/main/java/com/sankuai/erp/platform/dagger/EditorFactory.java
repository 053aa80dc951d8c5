/*
 * Hands a SharedPreferences.Editor from an AppModule to Dagger through the Factory interface.
 * create wraps one module, the constructor stores it, and get() runs provideEditor, which asks the
 * module and rejects null. Every method but get() first checks PatchProxy, and when a replacement
 * is registered through changeQuickRedirect the dispatched call runs in place of the body.
 */
package com.sankuai.erp.platform.dagger;

import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the class loaded with assertions disabled; then the null-module check in the
     * constructor is skipped.
     */
    private static final boolean assertionsOff;
    private AppModule module;

    @Override
    public Object get() {

        return provideEditor();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dce4ef095f56443b725e32682fde250", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dce4ef095f56443b725e32682fde250", new Class[0], Void.TYPE);
            off = false;
        } else if (EditorFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public EditorFactory(AppModule appModule) {

        // A redirected constructor skips the assignment, so module stays null.
        if (PatchProxy.isSupportConstructor(new Object[]{appModule}, this, changeQuickRedirect, false, "b1403639635986ed7256c6ab7a995335", new Class[]{AppModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appModule}, this, changeQuickRedirect, false, "b1403639635986ed7256c6ab7a995335", new Class[]{AppModule.class}, Void.TYPE);
            return;
        }
        // With assertions on, a null module throws AssertionError here; otherwise it surfaces as a
        // NullPointerException in provideEditor.
        if (!assertionsOff && appModule == null) {
            throw new AssertionError();
        }
        this.module = appModule;
    }

    public SharedPreferences.Editor provideEditor() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "720fe128858eb7394071587c9b4ffb4f", new Class[0], SharedPreferences.Editor.class)) {
            return (SharedPreferences.Editor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "720fe128858eb7394071587c9b4ffb4f", new Class[0], SharedPreferences.Editor.class);
        }
        // The module builds the editor from a fresh provideSharedPreferences call, so each call
        // here yields a new Editor from edit().
        return Preconditions.checkNotNull(this.module.provideEditor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences.Editor> create(AppModule appModule) {

        if (PatchProxy.isSupport(new Object[]{appModule}, null, changeQuickRedirect, true, "3f7f47ad5c8ad3babed8ad4ff54000ae", new Class[]{AppModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{appModule}, null, changeQuickRedirect, true, "3f7f47ad5c8ad3babed8ad4ff54000ae", new Class[]{AppModule.class}, Factory.class);
        }
        return new EditorFactory(appModule);
    }
}
