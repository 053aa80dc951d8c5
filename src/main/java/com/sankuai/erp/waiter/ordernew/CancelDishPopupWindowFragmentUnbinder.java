/*
 * Binds the eight views of the cancel-dish popup to fields of the target fragment and later clears
 * them. The constructor looks up each view by id in source through the Finder and stores it on
 * target. It keeps target so that unbind can null the same fields. unbind may run once per
 * instance; a second call finds target cleared and throws. Each entry point first offers the call
 * to PatchProxy, and when the patch takes it the normal body is skipped.
 */
package com.sankuai.erp.waiter.ordernew;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.ordernew.widget.CancelConfirmView;
import com.sankuai.erp.waiter.ordernew.widget.KeyValueLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

public class CancelDishPopupWindowFragmentUnbinder<T extends CancelDishPopupWindowFragment> implements Unbinder {

	/**
	 * The PatchProxy checks in the constructor and in unbind consult this field to decide whether
	 * a call is redirected.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	protected T target;

	public CancelDishPopupWindowFragmentUnbinder(T target, Finder finder, Object source) {
        // When the patch takes the constructor, the return skips everything below. target is then
        // never stored and the fragment's view fields stay unset.
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "d909a8652ba3f3fa091d30df4bb20f5b", new Class[]{CancelDishPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "d909a8652ba3f3fa091d30df4bb20f5b", new Class[]{CancelDishPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
		// Kept so that unbind can later clear this same fragment's fields.
		this.target = target;
		// Each lookup throws when the id is absent from source or the view has another type, so every
		// id must exist in the bound layout.
		target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
		target.mDishName = finder.findRequiredViewAsType(source, R.id.dish_name, "field 'mDishName'", TextView.class);
		target.mNumberPeek = finder.findRequiredViewAsType(source, R.id.number_peek, "field 'mNumberPeek'", NumberPeekLayout.class);
		target.mDishPrice = finder.findRequiredViewAsType(source, R.id.dish_price, "field 'mDishPrice'", TextView.class);
		target.mCommentLayout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
		target.mCountText = finder.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
		target.mSideDishLayout = finder.findRequiredViewAsType(source, R.id.side_dish_layout, "field 'mSideDishLayout'", KeyValueLayout.class);
		target.mCancelConfirmView = finder.findRequiredViewAsType(source, R.id.cancel_confirm, "field 'mCancelConfirmView'", CancelConfirmView.class);
	}

	@Override // butterknife.Unbinder
	public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee4ae78cbf8018f68f9a98d896221105", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee4ae78cbf8018f68f9a98d896221105", new Class[0], Void.TYPE);
            return;
        }
		T t = this.target;
        // A null target means unbind already ran, or the constructor was taken by the patch. A
        // repeated call therefore fails fast instead of quietly doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		t.mTitleLayout = null;
		t.mDishName = null;
		t.mNumberPeek = null;
		t.mDishPrice = null;
		t.mCommentLayout = null;
		t.mCountText = null;
		t.mSideDishLayout = null;
		t.mCancelConfirmView = null;
		// Clearing the reference marks this unbinder as spent and stops it from holding the
		// fragment.
		this.target = null;
	}
}
