/*
 * Supplies ButterKnife with the binder for NoticesFragment, where bind hands the finder, fragment
 * and source to a new NoticesFragmentBinding, which fills the fragment's bound views and click
 * handler. Each member first asks PatchProxy whether patchRedirect holds a replacement, keyed by
 * the string and signature, and runs that replacement when one exists.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticesFragment_ViewBinder implements ViewBinder<NoticesFragment> {
    public static ChangeQuickRedirect patchRedirect;

    public NoticesFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "8bf873e05158c041cb3b51fd93cfd98c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8bf873e05158c041cb3b51fd93cfd98c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, NoticesFragment noticesFragment, Object source) {
        // The NoticesFragmentBinding built here is the Unbinder the caller keeps to release the
        // bound views later; when PatchProxy dispatches instead, its result is cast to Unbinder.
        return (Unbinder) (PatchProxy.isSupport(new Object[]{finder, noticesFragment, source}, this, patchRedirect, false, "c440b79ab4a660b84c3db632e093c0aa", new Class[]{Finder.class, NoticesFragment.class, Object.class}, Unbinder.class) ? PatchProxy.accessDispatch(new Object[]{finder, noticesFragment, source}, this, patchRedirect, false, "c440b79ab4a660b84c3db632e093c0aa", new Class[]{Finder.class, NoticesFragment.class, Object.class}, Unbinder.class) : new NoticesFragmentBinding<>(noticesFragment, finder, source));
    }
}
