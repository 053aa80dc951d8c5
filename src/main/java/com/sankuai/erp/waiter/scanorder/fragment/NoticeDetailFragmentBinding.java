/*
 * Binds the single content layout of a NoticeDetailFragment and releases it on unbind, using the
 * same Unbinder pattern. unbind may run only once; after it, target is null and a repeated call
 * throws IllegalStateException.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class NoticeDetailFragmentBinding<T extends NoticeDetailFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public NoticeDetailFragmentBinding(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, patchRedirect, false, "18bd834c0b16c73f73475692e21d7ea2", new Class[]{NoticeDetailFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, patchRedirect, false, "18bd834c0b16c73f73475692e21d7ea2", new Class[]{NoticeDetailFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Required lookup. If rl_content_layout is missing from source, binding fails here rather
        // than leaving the field null.
        target.mRelativeContentLayout = finder.findRequiredViewAsType(source,
                R.id.rl_content_layout, "field 'mRelativeContentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f05023cc0e29e5ff047699f0b933cc9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f05023cc0e29e5ff047699f0b933cc9", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Rejects a second unbind; by then the fragment's field has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRelativeContentLayout = null;
        // Dropping target means this binding no longer keeps the fragment reachable.
        this.target = null;
    }
}
