/*
 * Supplies ButterKnife with the binder for NoticeDetailFragment, where bind hands the finder,
 * fragment and source to a new NoticeDetailFragmentBinding, which does the view lookups. Each
 * member first asks PatchProxy whether patchRedirect holds a replacement for it, keyed by the
 * string and signature, and runs that replacement when one exists.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoticeDetailFragment_ViewBinder implements ViewBinder<NoticeDetailFragment> {
    public static ChangeQuickRedirect patchRedirect;

    public NoticeDetailFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "b70bb7c775599b414429660b28108e61", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b70bb7c775599b414429660b28108e61", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, NoticeDetailFragment noticeDetailFragment, Object source) {
        // The NoticeDetailFragmentBinding built here is the Unbinder the caller keeps to release
        // the bound views later; when PatchProxy dispatches instead, its result is cast to
        // Unbinder.
        return (Unbinder) (PatchProxy.isSupport(new Object[]{finder, noticeDetailFragment, source}, this, patchRedirect, false, "c8738243bfd7c543001bb9eea0deb931", new Class[]{Finder.class, NoticeDetailFragment.class, Object.class}, Unbinder.class) ? PatchProxy.accessDispatch(new Object[]{finder, noticeDetailFragment, source}, this, patchRedirect, false, "c8738243bfd7c543001bb9eea0deb931", new Class[]{Finder.class, NoticeDetailFragment.class, Object.class}, Unbinder.class) : new NoticeDetailFragmentBinding<>(noticeDetailFragment, finder, source));
    }
}
