/*
 * Binds the member-payment detail dialog's thirteen view fields to views looked up by id in its
 * layout, and releases them again. The constructor records the dialog as target and fills each
 * field through the ButterKnife Finder. Seven of the lookups cast to TextView or CheckBox, while
 * the containers and buttons are kept as plain views. unbind clears the same thirteen fields and
 * the target, so a second call throws. Both methods first offer the call to PatchProxy and return
 * early when a dispatched replacement ran.
 */
package com.sankuai.erp.waiter.vippay.dialog;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class VipPayDetailDialogBinding<T extends VipPayDetailDialog> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected T target;

    public VipPayDetailDialogBinding(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "5c83c3100b3ad13f30696498672fd2dd", new Class[]{VipPayDetailDialog.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "5c83c3100b3ad13f30696498672fd2dd", new Class[]{VipPayDetailDialog.class, Finder.class, Object.class}, Void.TYPE);
            // After a dispatched constructor the lookups below never run, so target stays null and
            // a later unbind reaches the IllegalStateException unless the replacement assigned it.
            return;
        }
        this.target = target;

        target.mPhoneNumber = finder.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", TextView.class);
        target.mCardNumber = finder.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
        target.mCardType = finder.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
        target.mCardInfoLayout = finder.findRequiredView(source, R.id.card_info_layout, "field 'mCardInfoLayout'");
        target.mLevel = finder.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
        target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mBalance = finder.findRequiredViewAsType(source, R.id.balance, "field 'mBalance'", TextView.class);
        target.mClose = finder.findRequiredView(source, R.id.close, "field 'mClose'");
        target.mCancel = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
        target.mConfirm = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
        target.mLogout = finder.findRequiredView(source, R.id.logout, "field 'mLogout'");
        // The discount toggle is the only lookup cast to CheckBox, so a layout with another view
        // type under this id fails here.
        target.mDiscountCheckBox = finder.findRequiredViewAsType(source, R.id.discount, "field 'mDiscountCheckBox'", CheckBox.class);
        target.mDiscountFl = finder.findRequiredView(source, R.id.discount_fl, "field 'mDiscountFl'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9226932181c3d8f1daec8cc98e9356d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9226932181c3d8f1daec8cc98e9356d", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing every field drops the dialog's references to its views even if the dialog
        // object lives on. The order follows the constructor but does not matter.
        target.mPhoneNumber = null;
        target.mCardNumber = null;
        target.mCardType = null;
        target.mCardInfoLayout = null;
        target.mLevel = null;
        target.mName = null;
        target.mBalance = null;
        target.mClose = null;
        target.mCancel = null;
        target.mConfirm = null;
        target.mLogout = null;
        target.mDiscountCheckBox = null;
        target.mDiscountFl = null;

        this.target = null;
    }
}
