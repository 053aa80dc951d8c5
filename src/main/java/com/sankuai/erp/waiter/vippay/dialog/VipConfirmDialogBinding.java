/*
 * Links a VipConfirmDialog's view fields to views in its layout, and later clears them. The
 * constructor keeps the dialog as target and uses the ButterKnife Finder to look up five required
 * views by id, storing each in one of the dialog's fields. unbind nulls those same fields and
 * drops the target, so it works once per binding. Each method first asks PatchProxy whether a
 * replacement is registered through changeQuickRedirect; if one is, it hands its arguments to
 * accessDispatch and skips its own body.
 */
package com.sankuai.erp.waiter.vippay.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class VipConfirmDialogBinding<T extends VipConfirmDialog> implements Unbinder {

    /**
     * This is static and public, so one assignment changes the patch checks of every binding
     * instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the dialog from construction until unbind, and unbind reads null here as meaning the
     * bindings are already cleared.
     */
    protected T target;

    public VipConfirmDialogBinding(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "a5ab2cac8bf39e65cffbe4c42bb5dd47", new Class[]{VipConfirmDialog.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "a5ab2cac8bf39e65cffbe4c42bb5dd47", new Class[]{VipConfirmDialog.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not a TextView, and
        // the quoted field name goes into that error text.
        target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMessage = finder.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
        target.mCancel = finder.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
        target.mConfirm = finder.findRequiredViewAsType(source, R.id.sure, "field 'mConfirm'", TextView.class);
        // mClose needs no cast, so the untyped lookup is used and any view type is accepted.
        target.mClose = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f69a7bb3400699d4c33b8ba9a0c3b10", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f69a7bb3400699d4c33b8ba9a0c3b10", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind call reaches this point because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitle = null;
        target.mMessage = null;
        target.mCancel = null;
        target.mConfirm = null;
        target.mClose = null;

        this.target = null;
    }
}
