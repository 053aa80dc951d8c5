/*
 * Butter Knife binder for NewMessagesFragment. bind hands view binding to a
 * NewMessagesFragmentBinding and returns it as the Unbinder, and both members first offer the call
 * to a patch through PatchProxy.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewMessagesFragment_ViewBinder implements ViewBinder<NewMessagesFragment> {
    /**
     * Static hook that PatchProxy checks to decide whether a patch replaces the constructor or
     * bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from an optional patch dispatch, the constructor does no work.
     */
    public NewMessagesFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "862cf24b8debec93f15375b02b019dc3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "862cf24b8debec93f15375b02b019dc3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, NewMessagesFragment target, Object source) {
        // Unless a patch handles the call, this returns a new NewMessagesFragmentBinding that binds target
        // through finder on source.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "c99dbea90d561949104d60c79caf7fe0", new Class[]{Finder.class, NewMessagesFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "c99dbea90d561949104d60c79caf7fe0", new Class[]{Finder.class, NewMessagesFragment.class, Object.class}, Unbinder.class) : new NewMessagesFragmentBinding<>(target, finder, source);
    }
}
