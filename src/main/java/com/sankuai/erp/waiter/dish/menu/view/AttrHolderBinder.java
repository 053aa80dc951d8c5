/*
 * Looks up an attribute holder's name label and flow layout by id inside a source view, and clears
 * both again on unbind. The constructor fills the target's fields and keeps a reference to the
 * target. unbind then nulls those fields and drops the target, so it must follow construction and
 * can run only once. Each entry point first asks PatchProxy whether a replacement is installed; if
 * one is, the call is handed off and the normal body is skipped.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.FlowLayout;

public class AttrHolderBinder<T extends SelectableComboPopupWindowFragment.AttrHolder> implements Unbinder {
    /**
     * Static hook passed to every PatchProxy check in this class; the normal bodies run whenever
     * isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public AttrHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "d113804dd43ca5b2bed5941e4b7143f5", new Class[]{SelectableComboPopupWindowFragment.AttrHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "d113804dd43ca5b2bed5941e4b7143f5", new Class[]{SelectableComboPopupWindowFragment.AttrHolder.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;

            // Required lookups throw if the id is missing from source, naming the quoted field in
            // the message, so a bad layout fails here rather than at first use.
            target.title = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'title'", TextView.class);
            target.flowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", FlowLayout.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d37ad66b680ea6fb27d41831ab3773e6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d37ad66b680ea6fb27d41831ab3773e6", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Null here means unbind already ran, so a second call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.flowLayout = null;

        this.target = null;
    }
}
