/*
 * Assigns a SelectItemLayout's three text fields the TextViews with ids tv_name, tv_desc and
 * tv_value found under source, and clears them again on unbind. The target is held only from
 * construction until unbind, and a second unbind throws IllegalStateException, so each binder can
 * be released once.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class SelectItemLayoutBinder<T extends SelectItemLayout> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public SelectItemLayoutBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "198533ae7f606de600108d0f1ed95b69", new Class[]{SelectItemLayout.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "198533ae7f606de600108d0f1ed95b69", new Class[]{SelectItemLayout.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The quoted field name goes into the exception message when a view is absent or is not a
        // TextView, so a broken layout fails here rather than with a later null.
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvValue = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0c438da86a0bb88945593d0a22d76f9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0c438da86a0bb88945593d0a22d76f9", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvName = null;
        target.mTvDesc = null;
        target.mTvValue = null;
        // Dropping the target reference is what makes a second unbind hit the check above.
        this.target = null;
    }
}
