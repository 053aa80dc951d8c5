/*
 * Connects MessageCallDetailFragment to ButterKnife. ButterKnife calls bind with a finder and a
 * source object, and bind hands the fragment, finder and source to a new
 * MessageCallDetailFragmentUnbinder, which is returned as the Unbinder. When the PatchProxy
 * redirect applies, the Unbinder it dispatches is returned instead.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MessageCallDetailFragment_ViewBinder implements ViewBinder<MessageCallDetailFragment> {
    /**
     * PatchProxy checks this field in the constructor and in bind to decide whether to dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MessageCallDetailFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "cadaf564a25050f79642569ff7bc47ec", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cadaf564a25050f79642569ff7bc47ec", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MessageCallDetailFragment messageCallDetailFragment, Object source) {
        // With no redirect, each call builds a new MessageCallDetailFragmentUnbinder; otherwise
        // the dispatched result is cast to Unbinder.
        return !PatchProxy.isSupport(new Object[]{finder, messageCallDetailFragment, source}, this, changeQuickRedirect, false, "aeb4b4f10fae71be8f92cf594df29916", new Class[]{Finder.class, MessageCallDetailFragment.class, Object.class}, Unbinder.class) ? new MessageCallDetailFragmentUnbinder<>(messageCallDetailFragment, finder, source) : (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, messageCallDetailFragment, source}, this, changeQuickRedirect, false, "aeb4b4f10fae71be8f92cf594df29916", new Class[]{Finder.class, MessageCallDetailFragment.class, Object.class}, Unbinder.class);
    }
}
