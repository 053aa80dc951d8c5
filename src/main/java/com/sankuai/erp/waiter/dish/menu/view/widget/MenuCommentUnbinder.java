/*
 * Binds three text views of a MenuCommentLayout, from ids tv_add_comment, tv_comment and tv_title,
 * and releases them on unbind. The constructor stores the layout in target and asks the Finder for
 * each view cast to TextView, failing if any id is missing from source. unbind sets the three
 * fields and target to null; it needs a prior construction and throws IllegalStateException on a
 * repeat call. Both methods pass control to PatchProxy.accessDispatch when a redirect for
 * sPatchRedirect is reported.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class MenuCommentUnbinder<T extends MenuCommentLayout> implements Unbinder {
    public static ChangeQuickRedirect sPatchRedirect;
    protected T target;

    public MenuCommentUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, sPatchRedirect, false, "df6258ebefa7d0a47b3927de7a7b9599", new Class[]{MenuCommentLayout.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, sPatchRedirect, false, "df6258ebefa7d0a47b3927de7a7b9599", new Class[]{MenuCommentLayout.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // mTvButton is taken from the tv_add_comment view, so the field name and the id differ.
        target.mTvButton = finder.findRequiredViewAsType(source, R.id.tv_add_comment, "field 'mTvButton'", TextView.class);
        target.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, sPatchRedirect, false, "f33fd3b2e1222ed90977746e9bc8b757", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, sPatchRedirect, false, "f33fd3b2e1222ed90977746e9bc8b757", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvButton = null;
        target.mTvComment = null;
        target.mTvTitle = null;

        this.target = null;
    }
}
