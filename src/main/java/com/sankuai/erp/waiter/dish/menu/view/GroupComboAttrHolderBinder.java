/*
 * Binds a GroupComboPopupWindowFragment.AttrHolder's title label and attribute FlowLayout from the
 * given source, and nulls both in unbind(). Both lookups are required, so a missing id or a wrong
 * view type fails during construction, and the quoted field name appears in the exception message.
 * Either method can be diverted to a Robust patch through changeQuickRedirect.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.FlowLayout;

/**
 * Binder using Finder to find views in a view holder
 * {@link butterknife.Unbinder}.
 */
public class GroupComboAttrHolderBinder<T extends GroupComboPopupWindowFragment.AttrHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. unbind() sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    public GroupComboAttrHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "93a7d4d1bd8c6e2fef93328e22a4547b", new Class[]{GroupComboPopupWindowFragment.AttrHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "93a7d4d1bd8c6e2fef93328e22a4547b", new Class[]{GroupComboPopupWindowFragment.AttrHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        // FixComboAttrHolderBinder uses the same tv_name and flowlayout ids, but binds them into
        // its own fields.
        target.title = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'title'", TextView.class);
        target.flowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6aeb886dab54efe11ac2276e7b0640c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6aeb886dab54efe11ac2276e7b0640c", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // Guards against a second unbind(), which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the holder from referencing views of a row it no longer shows.
        target.title = null;
        target.flowLayout = null;

        this.target = null;
    }
}
