/*
 * Binds the title, side-dish list, comment and confirm views of the cancel-side-dish popup to its
 * fields, and clears them again in unbind. The constructor stores target before the lookups so
 * that unbind can null the same four fields. A second unbind throws because target is already
 * null. Both entry points first offer the call to PatchProxy.
 */
package com.sankuai.erp.waiter.ordernew;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.ordernew.widget.CancelConfirmView;

public class CancelSideDishPopupWindowUnbinder<T extends CancelSideDishPopupWindow> implements Unbinder {

	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;

	public CancelSideDishPopupWindowUnbinder(T target, Finder finder, Object source) {
        // If the patch takes the constructor, the return leaves target unset, and a later unbind
        // then throws.
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "7122e5fac2274b09d2f594e836fa2f7c", new Class[]{CancelSideDishPopupWindow.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "7122e5fac2274b09d2f594e836fa2f7c", new Class[]{CancelSideDishPopupWindow.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
		this.target = target;
		// Each lookup throws when its id is missing from source or the view has another type. The
		// confirm view here is looked up under cancel_confirm_view.
		target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
		target.mSideDishRecyclerView = finder.findRequiredViewAsType(source, R.id.side_dish_list, "field 'mSideDishRecyclerView'", RecyclerView.class);
		target.mCommentLayout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
		target.mCancelConfirmView = finder.findRequiredViewAsType(source, R.id.cancel_confirm_view, "field 'mCancelConfirmView'", CancelConfirmView.class);
	}

	@Override // butterknife.Unbinder
	public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1744517f765da7024fb7256f6a2271d2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1744517f765da7024fb7256f6a2271d2", new Class[0], Void.TYPE);
            return;
        }
		T t = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		t.mTitleLayout = null;
		t.mSideDishRecyclerView = null;
		t.mCommentLayout = null;
		t.mCancelConfirmView = null;
		this.target = null;
	}
}
