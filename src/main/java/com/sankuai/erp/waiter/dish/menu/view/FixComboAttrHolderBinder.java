/*
 * Binds a FixComboPopupWindowFragment.AttrHolder's name label and attribute FlowLayout from the
 * given source, and clears both in unbind(). Both lookups are required, so a missing id or a wrong
 * view type fails during construction, and the quoted field name appears in the exception message.
 * A Robust patch in changeQuickRedirect can take over either method.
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
public class FixComboAttrHolderBinder<T extends FixComboPopupWindowFragment.AttrHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. unbind() sets it to null, which marks the bindings as cleared.
     */
    protected T target;

    public FixComboAttrHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "a9a0774daf1edced1e045e6d1b5ac050", new Class[]{FixComboPopupWindowFragment.AttrHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "a9a0774daf1edced1e045e6d1b5ac050", new Class[]{FixComboPopupWindowFragment.AttrHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        // GroupComboAttrHolderBinder uses the same ids and view types and binds them into
        // differently named fields.
        target.name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.attrFlowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'attrFlowLayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "295aead00f995407ce1997ece999541a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "295aead00f995407ce1997ece999541a", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Both fields are nulled so a recycled holder keeps no views from its old row.
        target.name = null;
        target.attrFlowLayout = null;

        this.target = null;
    }
}
