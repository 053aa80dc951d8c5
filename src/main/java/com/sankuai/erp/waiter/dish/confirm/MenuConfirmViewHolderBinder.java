/*
 * Binds the views of a MenuConfirmViewHolder's dish row by id from source in the constructor and
 * clears them again in unbind. It sets up no listeners, so unbinding only nulls fields. The binder
 * keeps the holder in target between the two calls, and a second unbind throws
 * IllegalStateException. Both methods first check PatchProxy with changeQuickRedirect and skip
 * their body when a redirect is dispatched.
 */
package com.sankuai.erp.waiter.dish.confirm;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

import core.views.SwipeLayout;

public class MenuConfirmViewHolderBinder<T extends MenuConfirmViewHolder> implements Unbinder {
    /**
     * Holds the row's holder until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    protected T target;
    public static ChangeQuickRedirect changeQuickRedirect;

    public MenuConfirmViewHolderBinder(T t, Finder finder, Object source) {
        // When a redirect exists for this constructor, it is dispatched and no field below is
        // bound, leaving target null.
        if (PatchProxy.isSupportConstructor(new Object[]{t, finder, source}, this, changeQuickRedirect, false, "bc8903af75fb21cec50ba28faaf496cc", new Class[]{MenuConfirmViewHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, finder, source}, this, changeQuickRedirect, false, "bc8903af75fb21cec50ba28faaf496cc", new Class[]{MenuConfirmViewHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = t;
        // Each lookup throws if the id is missing from source. The typed lookups also throw on a
        // class mismatch, but mSwipeContent is bound as a plain View with no such check.
        t.mSwipeContent = finder.findRequiredView(source, R.id.swipe_content, "field 'mSwipeContent'");
        t.mTvComment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        t.mTvServeLater = finder.findRequiredViewAsType(source, R.id.tv_serve_later, "field 'mTvServeLater'", TextView.class);
        t.mTvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        t.mIvIndicator = finder.findRequiredViewAsType(source, R.id.iv_indicator, "field 'mIvIndicator'", ImageView.class);
        t.mIVPreferential = finder.findRequiredViewAsType(source, R.id.iv_preferential, "field 'mIVPreferential'", ImageView.class);
        t.mDishName = finder.findRequiredViewAsType(source, R.id.dish_name, "field 'mDishName'", TextView.class);
        t.mDishDetail = finder.findRequiredViewAsType(source, R.id.dish_detail, "field 'mDishDetail'", TextView.class);
        t.mItemTotalPrice = finder.findRequiredViewAsType(source, R.id.item_total_price, "field 'mItemTotalPrice'", TextView.class);
        // NumberPeekLayout and SwipeLayout are custom view classes; the typed lookups check that
        // the row's layout actually uses them at these ids.
        t.mNumberpeek = finder.findRequiredViewAsType(source, R.id.numberpeek, "field 'mNumberpeek'", NumberPeekLayout.class);
        t.mIbWeightReduce = finder.findRequiredViewAsType(source, R.id.ib_weight_reduce, "field 'mIbWeightReduce'", ImageButton.class);
        t.mTvWeight = finder.findRequiredViewAsType(source, R.id.tv_weight_number, "field 'mTvWeight'", TextView.class);
        t.mUnit = finder.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
        t.mLlWeightDish = finder.findRequiredViewAsType(source, R.id.ll_weight_dish, "field 'mLlWeightDish'", LinearLayout.class);
        t.mMenuItem = finder.findRequiredViewAsType(source, R.id.menu_item, "field 'mMenuItem'", RelativeLayout.class);
        t.mContainerSl = finder.findRequiredViewAsType(source, R.id.container_sl, "field 'mContainerSl'", SwipeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ed696d605240b12befc17ea1a7ce016", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ed696d605240b12befc17ea1a7ce016", new Class[0], Void.TYPE);
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, which ends in the throw at the bottom.
        if (t != null) {
            // Every field set in the constructor is nulled here, one for one, so a recycled or
            // discarded holder keeps no references to its views.
            t.mSwipeContent = null;
            t.mTvComment = null;
            t.mTvServeLater = null;
            t.mTvDelete = null;
            t.mIvIndicator = null;
            t.mIVPreferential = null;
            t.mDishName = null;
            t.mDishDetail = null;
            t.mItemTotalPrice = null;
            t.mNumberpeek = null;
            t.mIbWeightReduce = null;
            t.mTvWeight = null;
            t.mUnit = null;
            t.mLlWeightDish = null;
            t.mMenuItem = null;
            t.mContainerSl = null;
            // Cleared last, so any later unbind on this binder throws.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
