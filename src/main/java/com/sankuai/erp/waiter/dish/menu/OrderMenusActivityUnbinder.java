/*
 * Butter Knife unbinder for OrderMenusActivity: the constructor looks up eight views in the given
 * source and writes them into the activity's fields, and unbind nulls those same fields and drops
 * its reference to the activity. Binding happens first, and unbind may run only once per instance,
 * because a second call finds target null and throws. Both methods first ask PatchProxy whether a
 * replacement is registered and, if one is, hand the call to it and skip their own body.
 */
package com.sankuai.erp.waiter.dish.menu;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import core.views.TipView;
import core.views.VibrationFrameLayout;

public class OrderMenusActivityUnbinder<T extends OrderMenusActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and unbind; unbind uses a null value here to detect a repeated
     * call.
     */
    protected T target;

    public OrderMenusActivityUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "432be972293b0fdaa313d2baaa8b756a", new Class[]{OrderMenusActivity.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "432be972293b0fdaa313d2baaa8b756a", new Class[]{OrderMenusActivity.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView and its AsType variant fail when the id is absent from the source, and
        // the quoted text names the field in that error; the AsType form also checks the view
        // against the given class.
        target.mVibrationFrameLayout = finder.findRequiredViewAsType(source, R.id.vibration_layout, "field 'mVibrationFrameLayout'", VibrationFrameLayout.class);
        target.mCartButton = finder.findRequiredView(source, R.id.cart_image, "field 'mCartButton'");
        target.mTipView = finder.findRequiredViewAsType(source, R.id.cart_tip, "field 'mTipView'", TipView.class);
        target.mSelectOverBtn = finder.findRequiredView(source, R.id.select_over_btn, "field 'mSelectOverBtn'");
        target.mSumPriceTextView = finder.findRequiredViewAsType(source, R.id.sum_price, "field 'mSumPriceTextView'", TextView.class);
        target.mOriginalSumPriceTextView = finder.findRequiredViewAsType(source, R.id.original_sum_price, "field 'mOriginalSumPriceTextView'", TextView.class);
        target.mCartContainer = finder.findRequiredViewAsType(source, R.id.cart_container, "field 'mCartContainer'", FrameLayout.class);
        target.mViewBottom = finder.findRequiredView(source, R.id.view_bottom, "field 'mViewBottom'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4094b134493692b25ffc2afd22d9fea9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4094b134493692b25ffc2afd22d9fea9", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field assigned in the constructor is cleared here, so a new view field has to be
        // added to both lists.
        target.mVibrationFrameLayout = null;
        target.mCartButton = null;
        target.mTipView = null;
        target.mSelectOverBtn = null;
        target.mSumPriceTextView = null;
        target.mOriginalSumPriceTextView = null;
        target.mCartContainer = null;
        target.mViewBottom = null;
        this.target = null;
    }
}
