/*
 * Supplies SystemPresenter instances for dagger by delegating to a SystemModule's providePresenter
 * and rejecting a null result. create and the constructor both just wrap a module, and get
 * forwards to providePresenter, which asks that module again on each call. Every method and the
 * static initializer first offer the call to PatchProxy, and when a patch takes it the normal body
 * is skipped.
 */
package com.sankuai.erp.waiter.system;

import com.sankuai.erp.waiter.system.SystemContract.SystemPresenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterFactory implements Factory<SystemPresenter> {
    /**
     * Patch hook passed to each PatchProxy check in this class; when isSupport passes,
     * accessDispatch runs in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static block; when true, the constructor accepts a null module without
     * throwing.
     */
    private static final boolean $assertionsOff;
    private SystemModule module;

    public HomePresenterFactory(SystemModule module) {
        if (PatchProxy.isSupportConstructor(new Object[]{module}, this, changeQuickRedirect, false, "303ea23d2d30d76928d5668ccf5fcec3", new Class[]{SystemModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module}, this, changeQuickRedirect, false, "303ea23d2d30d76928d5668ccf5fcec3", new Class[]{SystemModule.class}, Void.TYPE);
        } else if ($assertionsOff || module != null) {
            this.module = module;
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public SystemPresenter get() {
        return providePresenter();
    }

    public SystemPresenter providePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec474016c406da78b9de8764d362be4f", new Class[0], SystemPresenter.class)) {
            return (SystemPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec474016c406da78b9de8764d362be4f", new Class[0], SystemPresenter.class);
        }
        // dagger's Preconditions.checkNotNull turns a null from the module into a
        // NullPointerException with this message, so this path never returns null.
        return Preconditions.checkNotNull(this.module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SystemPresenter> create(SystemModule module) {
        if (PatchProxy.isSupport(new Object[]{module}, null, changeQuickRedirect, true, "108179b056a2a045cee51ded11ac7af9", new Class[]{SystemModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{module}, null, changeQuickRedirect, true, "108179b056a2a045cee51ded11ac7af9", new Class[]{SystemModule.class}, Factory.class);
        }
        return new HomePresenterFactory(module);
    }

    static {
        boolean disabled;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c38d78b0920533039e05d73a6f52dd6f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c38d78b0920533039e05d73a6f52dd6f", new Class[0], Void.TYPE);
            // When a patch handles the initializer, assertions count as enabled, so a null module
            // is rejected.
            disabled = false;
        } else if (!HomePresenterFactory.class.desiredAssertionStatus()) {
            disabled = true;
        } else {
            disabled = false;
        }
        $assertionsOff = disabled;
    }
}
