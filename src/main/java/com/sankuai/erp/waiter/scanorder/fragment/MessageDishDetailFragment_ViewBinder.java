/*
 * Connects MessageDishDetailFragment to ButterKnife. bind takes the finder and source that
 * ButterKnife supplies and builds a MessageDetailFragmentBinding from them and the fragment,
 * returning it as the Unbinder. When the PatchProxy redirect applies, the Unbinder it dispatches
 * is returned instead.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageDishDetailFragment_ViewBinder implements ViewBinder<MessageDishDetailFragment> {
    /**
     * PatchProxy checks this field in the constructor and in bind to decide whether to dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageDishDetailFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "cb6c8d616e2d9e21ed3fe4f8a34912f3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb6c8d616e2d9e21ed3fe4f8a34912f3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MessageDishDetailFragment messageDishDetailFragment, Object source) {
        // With no redirect, each call builds a new MessageDetailFragmentBinding; otherwise the
        // dispatched result is cast to Unbinder.
        return !PatchProxy.isSupport(new Object[]{finder, messageDishDetailFragment, source}, this, changeQuickRedirect, false, "cf04767279d5023ab5ac3bcea37e8ccf", new Class[]{Finder.class, MessageDishDetailFragment.class, Object.class}, Unbinder.class) ? new MessageDetailFragmentBinding<>(messageDishDetailFragment, finder, source) : (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, messageDishDetailFragment, source}, this, changeQuickRedirect, false, "cf04767279d5023ab5ac3bcea37e8ccf", new Class[]{Finder.class, MessageDishDetailFragment.class, Object.class}, Unbinder.class);
    }
}
