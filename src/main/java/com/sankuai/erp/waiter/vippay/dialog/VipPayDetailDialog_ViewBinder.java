/*
 * Gives ButterKnife a factory for the detail dialog. bind either hands its arguments to a
 * PatchProxy replacement or builds a VipPayDetailDialogBinding. That binding does all the view
 * lookups at once and is returned as the Unbinder the caller keeps for later release.
 */
package com.sankuai.erp.waiter.vippay.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VipPayDetailDialog_ViewBinder implements ViewBinder<VipPayDetailDialog> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public VipPayDetailDialog_ViewBinder(){
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "44586a401c898d126794f004eaaa0b84", new Class[0], Void.TYPE)) {
		    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44586a401c898d126794f004eaaa0b84", new Class[0], Void.TYPE);
		} 
	}

    @Override
    public Unbinder bind(Finder finder, VipPayDetailDialog target, Object source) {
		// The arguments are reordered here: bind receives the finder first, while the binding
		// constructor takes the target first. Whichever branch runs, its result is the Unbinder
		// returned to the caller.
		return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "afb341c3370c5ae3865c40b1f6027f50", new Class[] { Finder.class, VipPayDetailDialog.class, Object.class }, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[] { finder, target, source }, this, changeQuickRedirect, false, "afb341c3370c5ae3865c40b1f6027f50", new Class[] { Finder.class, VipPayDetailDialog.class, Object.class }, Unbinder.class) : new VipPayDetailDialogBinding<>(target, finder, source);
	}

}
