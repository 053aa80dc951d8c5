/*
 * Wires four views of a ChangeWeightNumberFragment from the source view tree into its fields, and
 * releases them in unbind(). Every lookup here is required, so a layout missing one of these ids,
 * or holding a view of the wrong type under one, fails while the binder is constructed. Either
 * method may be diverted to a Robust patch through changeQuickRedirect.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;

/**
 * Binder using Finder to find views in Fragment
 * {@link butterknife.Unbinder}.
 */
public class ChangeWeightNumberFragmentBinder<T extends ChangeWeightNumberFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public ChangeWeightNumberFragmentBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "79f4e0637c30753cc89379e7807c2383", new Class[]{ChangeWeightNumberFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "79f4e0637c30753cc89379e7807c2383", new Class[]{ChangeWeightNumberFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing. If that happens, construction stops part way and the fields assigned before
        // it stay set.
        target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
        target.mWeightInputText = finder.findRequiredViewAsType(source, R.id.weight_edit_text, "field 'mWeightInputText'", TextView.class);
        target.mWeightUnitTextView = finder.findRequiredViewAsType(source, R.id.unit_text_view, "field 'mWeightUnitTextView'", TextView.class);
        // mConfirmView is kept as a plain View, so only its presence is checked, not its type.
        target.mConfirmView = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmView'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a4b26adb34e7f1647217ba86c3d02a6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a4b26adb34e7f1647217ba86c3d02a6", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The four fields are cleared before the fragment reference is dropped, so the fragment
        // stops pointing at views of a torn-down layout.
        target.mTitleLayout = null;
        target.mWeightInputText = null;
        target.mWeightUnitTextView = null;
        target.mConfirmView = null;

        this.target = null;
    }
}
