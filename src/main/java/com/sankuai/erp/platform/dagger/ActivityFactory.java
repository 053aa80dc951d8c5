/*
 * Hands the BaseActivity held by an ActivityModule to Dagger through the Factory interface. create
 * wraps one module, the constructor stores it, and each get() goes through provideActivity, which
 * asks the module and rejects a null answer. Each method except get() first asks PatchProxy
 * whether a replacement is registered through changeQuickRedirect; if so, the dispatched call runs
 * instead and the body below is skipped.
 */
package com.sankuai.erp.platform.dagger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the class was loaded with assertions disabled; the constructor then accepts a null
     * module.
     */
    private static final boolean assertionsOff;
    private ActivityModule module;

    @Override
    public Object get() {

        return provideActivity();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e6c26bac40c5ec7bd245bb3a2ce14ac", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e6c26bac40c5ec7bd245bb3a2ce14ac", new Class[0], Void.TYPE);
            off = false;
        } else if (ActivityFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public ActivityFactory(ActivityModule activityModule) {

        // On the redirected path the method returns early, so module keeps its null default.
        if (PatchProxy.isSupportConstructor(new Object[]{activityModule}, this, changeQuickRedirect, false, "4f1983c05bb7289a23399765dcf53fbf", new Class[]{ActivityModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityModule}, this, changeQuickRedirect, false, "4f1983c05bb7289a23399765dcf53fbf", new Class[]{ActivityModule.class}, Void.TYPE);
            return;
        }
        // With assertions on, a null module fails here; with them off, it is stored and the first
        // provideActivity call throws a NullPointerException on this.module instead.
        if (!assertionsOff && activityModule == null) {
            throw new AssertionError();
        }
        this.module = activityModule;
    }

    public BaseActivity provideActivity() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "120f50c469e04a837677f8c4ec9ab2c9", new Class[0], BaseActivity.class)) {
            return (BaseActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "120f50c469e04a837677f8c4ec9ab2c9", new Class[0], BaseActivity.class);
        }
        // If the module was built with a null activity, checkNotNull throws a NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseActivity> create(ActivityModule activityModule) {

        if (PatchProxy.isSupport(new Object[]{activityModule}, null, changeQuickRedirect, true, "b3182b872d93fa07bf2ec04d48ff640a", new Class[]{ActivityModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{activityModule}, null, changeQuickRedirect, true, "b3182b872d93fa07bf2ec04d48ff640a", new Class[]{ActivityModule.class}, Factory.class);
        }
        return new ActivityFactory(activityModule);
    }
}
