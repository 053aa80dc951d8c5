/*
 * Hands the BaseFragment held by a FragmentModule to Dagger through the Factory interface. create
 * wraps one module, the constructor stores it, and each get() runs provideFragment, which asks the
 * module and rejects a null fragment. Every method except get() first asks PatchProxy, through
 * changeQuickRedirect, whether a replacement is registered, and if so returns the dispatched
 * result.
 */
package com.sankuai.erp.platform.dagger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only when assertions were off as the class loaded and no replacement ran; it decides
     * whether the constructor checks for null.
     */
    private static final boolean assertionsOff;
    private FragmentModule module;

    @Override
    public Object get() {

        return provideFragment();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "737caa691156acc105af5e49afe6cbf4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "737caa691156acc105af5e49afe6cbf4", new Class[0], Void.TYPE);
            off = false;
        } else if (FragmentFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public FragmentFactory(FragmentModule fragmentModule) {

        // On the redirected path module is never assigned and keeps its null default.
        if (PatchProxy.isSupportConstructor(new Object[]{fragmentModule}, this, changeQuickRedirect, false, "6dce00e57240917fe529149f99e0466f", new Class[]{FragmentModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentModule}, this, changeQuickRedirect, false, "6dce00e57240917fe529149f99e0466f", new Class[]{FragmentModule.class}, Void.TYPE);
            return;
        }
        // A null module throws AssertionError here when assertions are on; with them off, it
        // reaches provideFragment and fails there with a NullPointerException.
        if (!assertionsOff && fragmentModule == null) {
            throw new AssertionError();
        }
        this.module = fragmentModule;
    }

    public BaseFragment provideFragment() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4ec206131b2198581f28f9007575c99", new Class[0], BaseFragment.class)) {
            return (BaseFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4ec206131b2198581f28f9007575c99", new Class[0], BaseFragment.class);
        }
        // Throws a NullPointerException with this message when the module was built with a null
        // fragment.
        return Preconditions.checkNotNull(this.module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseFragment> create(FragmentModule fragmentModule) {

        if (PatchProxy.isSupport(new Object[]{fragmentModule}, null, changeQuickRedirect, true, "d6056a1b5d8f1cfef3013704e0b351d5", new Class[]{FragmentModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{fragmentModule}, null, changeQuickRedirect, true, "d6056a1b5d8f1cfef3013704e0b351d5", new Class[]{FragmentModule.class}, Factory.class);
        }
        return new FragmentFactory(fragmentModule);
    }
}
