/*
 * Finds and stores every view and drawable that DishListCellBaseHolder uses, and undoes that
 * binding on request. The constructor writes found views and loaded drawables straight into the
 * holder's fields and wires a debounced click on the main content view to the holder's
 * onItemClick. unbind nulls those view fields, detaches the click listener and drops the holder.
 * Subclass unbinders call this constructor first and capture the holder before calling this
 * unbind.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

/**
 * T lets subclass unbinders bind extra fields on more specific holder types while reusing the base
 * bindings.
 */
public class DishListCellBaseUnbinder<T extends DishListCellBaseHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Protected so subclasses can read the holder before super.unbind() clears it. A null value
     * means unbind has already run.
     */
    protected T holder;
    /**
     * Kept so unbind can remove the click listener installed in the constructor.
     */
    private View mainContentView;

    /**
     * The whole binding runs only when PatchProxy reports no replacement constructor. Otherwise
     * the work goes to the replacement and no fields are set.
     */
    public DishListCellBaseUnbinder(T t, Finder finder, Object source, Resources resources, Resources.Theme theme) {
        if (!PatchProxy.isSupportConstructor(new Object[]{t, finder, source, resources, theme}, this, patchRedirect, false, "b4c005d6cdfc1980b5eec2f4842d4ec5", new Class[]{DishListCellBaseHolder.class, Finder.class, Object.class, Resources.class, Resources.Theme.class}, Void.TYPE)) {
            this.holder = t;
            // findRequiredViewAsType fails with an exception naming the quoted field if the id is
            // missing or the view has another type. A layout without any of these ids cannot be
            // bound.
            t.mCheckBox = finder.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
            t.mAttachIcon = finder.findRequiredViewAsType(source, R.id.attach_icon, "field 'mAttachIcon'", ImageView.class);
            t.mLeftIcon = finder.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
            t.mRightIcon = finder.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
            t.mDishName = finder.findRequiredViewAsType(source, R.id.dish_name, "field 'mDishName'", TextView.class);
            t.mDishPrice = finder.findRequiredViewAsType(source, R.id.dish_price, "field 'mDishPrice'", TextView.class);
            t.mNumberPeek = finder.findRequiredViewAsType(source, R.id.number_peek, "field 'mNumberPeek'", NumberPeekLayout.class);
            t.mCountText = finder.findRequiredViewAsType(source, R.id.count_text, "field 'mCountText'", TextView.class);
            // The divider views are used as plain Views, so no type check or cast is needed.
            t.mDividerView = finder.findRequiredView(source, R.id.divider, "field 'mDividerView'");
            t.mDividerShortView = finder.findRequiredView(source, R.id.divider_short, "field 'mDividerShortView'");
            // The quoted text names the method onItemClick, so a failed lookup reports the click
            // handler rather than a field.
            View findRequiredView = finder.findRequiredView(source, R.id.main_content, "method 'onItemClick'");
            this.mainContentView = findRequiredView;
            // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
            // before doClick runs, so a double tap triggers onItemClick once.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseUnbinder.1
                public static ChangeQuickRedirect patchRedirect;

                @Override // butterknife.internal.DebouncingOnClickListener
                public void doClick(View view) {
                    if (!PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "98aa744563c5313c7f0f9d71382c7349", new Class[]{View.class}, Void.TYPE)) {
                        // Delegates to the bound holder; t is captured from the constructor, not
                        // read from this.holder.
                        t.onItemClick(view);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "98aa744563c5313c7f0f9d71382c7349", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // All six drawables are loaded once per binding with the context's theme. unbind does
            // not clear them.
            t.mAttachDrawable = Utils.getDrawable(resources, theme, R.mipmap.food_list_attach);
            t.mPreferentialDrawable = Utils.getDrawable(resources, theme, R.mipmap.food_list_preferential);
            t.mWaitDrawable = Utils.getDrawable(resources, theme, R.mipmap.ic_serve_later);
            t.mDiscountDrawable = Utils.getDrawable(resources, theme, R.mipmap.food_list_discount);
            t.mPresentDrawable = Utils.getDrawable(resources, theme, R.mipmap.food_list_present);
            t.mRemoveDrawable = Utils.getDrawable(resources, theme, R.mipmap.food_list_remove);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{t, finder, source, resources, theme}, this, patchRedirect, false, "b4c005d6cdfc1980b5eec2f4842d4ec5", new Class[]{DishListCellBaseHolder.class, Finder.class, Object.class, Resources.class, Resources.Theme.class}, Void.TYPE);
    }

    /**
     * Call once per binding. A second call finds holder null and throws.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ca58ff68f64e0e766494b3902d700323", new Class[0], Void.TYPE)) {
            T t = this.holder;
            // holder is nulled at the end, so this check turns a repeated unbind into an
            // IllegalStateException instead of a silent no-op.
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            t.mCheckBox = null;
            t.mAttachIcon = null;
            t.mLeftIcon = null;
            t.mRightIcon = null;
            t.mDishName = null;
            t.mDishPrice = null;
            t.mNumberPeek = null;
            t.mCountText = null;
            t.mDividerView = null;
            t.mDividerShortView = null;
            // Removing the listener before dropping the reference stops the view from keeping the
            // holder reachable through the anonymous listener.
            this.mainContentView.setOnClickListener(null);
            this.mainContentView = null;
            // Clearing holder last marks this unbinder as used; subclasses must read holder before
            // calling this method.
            this.holder = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ca58ff68f64e0e766494b3902d700323", new Class[0], Void.TYPE);
    }
}
