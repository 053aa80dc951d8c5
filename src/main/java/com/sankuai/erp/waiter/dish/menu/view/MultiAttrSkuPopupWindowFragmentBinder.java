/*
 * Binds the multi-attribute dish popup fragment's seven views from a source view and clears them
 * on unbind. Every lookup is required, so each id must be present in the source with a view of the
 * stated class, or the constructor throws at the first missing one. The target is kept between
 * construction and unbind, and unbind nulls the same seven fields before forgetting it. Each entry
 * point defers to a patch when PatchProxy reports one.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishCountRegulateLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.SideDishLayout;

import core.views.FlowLayout;

/**
 * 多属性
 */
public class MultiAttrSkuPopupWindowFragmentBinder<T extends MultiAttrSkuPopupWindowFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public MultiAttrSkuPopupWindowFragmentBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "34d181451a04354873ae7dcdbb1d73a7", new Class[]{MultiAttrSkuPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "34d181451a04354873ae7dcdbb1d73a7", new Class[]{MultiAttrSkuPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;

            // Typed lookups check the class as well, so a layout that puts a different view type
            // under one of these ids fails here.
            target.mDishTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mDishTitleLayout'", DishTitleLayout.class);
            target.mCommentLayout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
            target.mDishCountRegulateLayout = finder.findRequiredViewAsType(source, R.id.dish_count_regulate, "field 'mDishCountRegulateLayout'", DishCountRegulateLayout.class);
            target.mAttrLayout = finder.findRequiredViewAsType(source, R.id.attrs, "field 'mAttrLayout'", AttrLayout.class);
            // mMultiSpecView is the only untyped lookup in this binder, so it gets a plain View
            // with no type check.
            target.mMultiSpecView = finder.findRequiredView(source, R.id.multi_spec, "field 'mMultiSpecView'");
            // The flowlayout id is shared with dish rows and attribute holders, but it is resolved
            // only inside this source, so those views are never picked up.
            target.mSpecFlowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'mSpecFlowLayout'", FlowLayout.class);
            target.mSideDishLayout = finder.findRequiredViewAsType(source, R.id.side_dish, "field 'mSideDishLayout'", SideDishLayout.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82715067237db97ff33df2ef6141a966", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82715067237db97ff33df2ef6141a966", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A null target means unbind already ran, and a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mDishTitleLayout = null;
        target.mCommentLayout = null;
        target.mDishCountRegulateLayout = null;
        target.mAttrLayout = null;
        target.mMultiSpecView = null;
        target.mSpecFlowLayout = null;
        target.mSideDishLayout = null;

        // Forgetting the target last keeps the repeated-call check above working.
        this.target = null;
    }
}
