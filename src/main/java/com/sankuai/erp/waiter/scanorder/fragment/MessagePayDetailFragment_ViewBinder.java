/*
 * Butter Knife binder for MessagePayDetailFragment. Its bind method returns a new
 * MessagePayDetailFragmentBinding built from the target, finder and source, unless a patch handles
 * the call.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessagePayDetailFragment_ViewBinder implements ViewBinder<MessagePayDetailFragment> {
    /**
     * Patch hook checked by PatchProxy in the constructor and in bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessagePayDetailFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "0cd8832f1efbdcdee729a741b9726e45", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cd8832f1efbdcdee729a741b9726e45", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MessagePayDetailFragment target, Object source) {
        // When no patch applies, the ternary falls through to constructing the binding. A patch
        // must return an Unbinder, because its result is cast to one.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "6beb5f7bce26ef11a98153472be5de3e", new Class[]{Finder.class, MessagePayDetailFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "6beb5f7bce26ef11a98153472be5de3e", new Class[]{Finder.class, MessagePayDetailFragment.class, Object.class}, Unbinder.class) : new MessagePayDetailFragmentBinding<>(target, finder, source);
    }
}
