/*
 * Hands the fragment's Resources from a FragmentModule to Dagger through the Factory interface.
 * create wraps one module, the constructor stores it, and get() runs provideResources, which asks
 * the module and rejects a null result. Every method but get() first asks PatchProxy whether a
 * replacement is registered through changeQuickRedirect, and then returns the dispatched result
 * instead.
 */
package com.sankuai.erp.platform.dagger;

import android.content.res.Resources;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Derived once as the class loads; true means assertions are off and the constructor lets a
     * null module through.
     */
    private static final boolean assertionsOff;
    private FragmentModule module;

    @Override
    public Object get() {

        return provideResources();
    }

    static {

        // a patched initializer leaves the flag false, so the null check stays active
        boolean off = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6eff9c87510f56c6e67363100e83371f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6eff9c87510f56c6e67363100e83371f", new Class[0], Void.TYPE);
            off = false;
        } else if (ResourcesFactory.class.desiredAssertionStatus()) {
            off = false;
        }
        assertionsOff = off;
    }

    public ResourcesFactory(FragmentModule fragmentModule) {

        // The redirected constructor returns early, so module stays null on that path.
        if (PatchProxy.isSupportConstructor(new Object[]{fragmentModule}, this, changeQuickRedirect, false, "0b190dcc190cc499b42b4b54a89b4bbe", new Class[]{FragmentModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentModule}, this, changeQuickRedirect, false, "0b190dcc190cc499b42b4b54a89b4bbe", new Class[]{FragmentModule.class}, Void.TYPE);
            return;
        }
        // A null module is rejected here only with assertions on; otherwise provideResources
        // throws a NullPointerException on this.module.
        if (!assertionsOff && fragmentModule == null) {
            throw new AssertionError();
        }
        this.module = fragmentModule;
    }

    public Resources provideResources() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91d4e882dac527f9ef382e78ed8db9ad", new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91d4e882dac527f9ef382e78ed8db9ad", new Class[0], Resources.class);
        }
        // The module reads the resources from its fragment on each call, and checkNotNull throws a
        // NullPointerException with this message if that returns null.
        return Preconditions.checkNotNull(this.module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Resources> create(FragmentModule fragmentModule) {

        if (PatchProxy.isSupport(new Object[]{fragmentModule}, null, changeQuickRedirect, true, "8725d2e8cf6674325268056616194c3b", new Class[]{FragmentModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{fragmentModule}, null, changeQuickRedirect, true, "8725d2e8cf6674325268056616194c3b", new Class[]{FragmentModule.class}, Factory.class);
        }
        return new ResourcesFactory(fragmentModule);
    }
}
