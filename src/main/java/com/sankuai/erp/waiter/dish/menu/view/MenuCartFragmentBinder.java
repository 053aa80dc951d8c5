/*
 * Wires a cart fragment's eleven view fields from a source view and clears them again on unbind.
 * Every lookup is required, so the constructor throws at the first id missing from the layout,
 * after the fields before it have already been set. The target is kept so unbind can null the same
 * fields later. unbind must come after construction and only once, since a second call throws.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.PinnedHeaderLayout;
import core.views.TipView;

/**
 * 购物车
 */
public class MenuCartFragmentBinder<T extends MenuCartFragment> implements Unbinder {
    /**
     * Static hook checked by PatchProxy before each body below; when a patch claims the call, the
     * normal body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public MenuCartFragmentBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "0ed35f396fecc53144ae333fa815095d", new Class[]{MenuCartFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "0ed35f396fecc53144ae333fa815095d", new Class[]{MenuCartFragment.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;
            // Untyped required lookups hand back a plain View with no type check; only the fields
            // bound with an explicit class are cast and verified.
            target.mClearCart = finder.findRequiredView(source, R.id.clear_cart, "field 'mClearCart'");
            target.mOrderComment = finder.findRequiredView(source, R.id.order_comment, "field 'mOrderComment'");
            // The typed lookups throw if the view found under the id is not of the given class, so
            // changing a view type in the layout breaks binding here.
            target.mCartList = finder.findRequiredViewAsType(source, R.id.cart_list, "field 'mCartList'", PinnedHeaderLayout.class);
            target.mNoStateLinearLayout = finder.findRequiredView(source, R.id.layout_container, "field 'mNoStateLinearLayout'");
            target.mViewCartImage = finder.findRequiredView(source, R.id.vibration_layout, "field 'mViewCartImage'");
            target.mTipView = finder.findRequiredViewAsType(source, R.id.cart_tip, "field 'mTipView'", TipView.class);
            target.mTVSumPrice = finder.findRequiredViewAsType(source, R.id.sum_price, "field 'mTVSumPrice'", TextView.class);
            target.mTVOriginalSumPrice = finder.findRequiredViewAsType(source, R.id.original_sum_price, "field 'mTVOriginalSumPrice'", TextView.class);
            target.mTVSelectOver = finder.findRequiredViewAsType(source, R.id.select_over_btn, "field 'mTVSelectOver'", TextView.class);
            target.mLLOrderComment = finder.findRequiredView(source, R.id.ll_order_comment, "field 'mLLOrderComment'");
            target.mTVOrderComment = finder.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'mTVOrderComment'", TextView.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d1e96ce9fded528fb8efa31537af25e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d1e96ce9fded528fb8efa31537af25e", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A null target means unbind already ran for this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mClearCart = null;
        target.mOrderComment = null;
        target.mCartList = null;
        target.mNoStateLinearLayout = null;
        target.mViewCartImage = null;
        target.mTipView = null;
        target.mTVSumPrice = null;
        target.mTVOriginalSumPrice = null;
        target.mTVSelectOver = null;
        target.mLLOrderComment = null;
        target.mTVOrderComment = null;

        // Dropping the target releases the fragment, so this binder holds nothing after unbind.
        this.target = null;
    }
}
