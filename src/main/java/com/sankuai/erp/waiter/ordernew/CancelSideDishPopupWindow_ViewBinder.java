/*
 * Provides Butter Knife's ViewBinder entry point for CancelSideDishPopupWindow. Each bind call
 * constructs a CancelSideDishPopupWindowUnbinder, whose constructor performs all view lookups.
 * bind returns that unbinder so the caller can clear the fields later.
 */
package com.sankuai.erp.waiter.ordernew;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelSideDishPopupWindow_ViewBinder implements ViewBinder<CancelSideDishPopupWindow> {

	public static ChangeQuickRedirect changeQuickRedirect;

    public CancelSideDishPopupWindow_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "bde6d731e13e7f2bf3d51a1c6c370743", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bde6d731e13e7f2bf3d51a1c6c370743", new Class[0], Void.TYPE);
        }
    }

	@Override
	public Unbinder bind(Finder finder, CancelSideDishPopupWindow target, Object source) {
        // When PatchProxy takes the call, the patch's Unbinder is returned and no lookups happen
        // here.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "b76698c04e84eb668c02687ccc6c9448", new Class[]{Finder.class, CancelSideDishPopupWindow.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "b76698c04e84eb668c02687ccc6c9448", new Class[]{Finder.class, CancelSideDishPopupWindow.class, Object.class}, Unbinder.class);
        }
        // The lookups run inside this constructor, so a missing view id throws from bind itself.
        return new CancelSideDishPopupWindowUnbinder<>(target, finder, source);
	}
}
