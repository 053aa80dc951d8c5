/*
 * Fills six view fields of an AbsComboPopupWindowFragment, or of a subclass through T, from a
 * combo popup layout, and clears them again later. The constructor looks up each view by id in
 * source through the Finder and stores it on target. unbind undoes this and drops the target
 * reference, so each binding can be released only once. Both methods first offer the call to
 * PatchProxy, which runs a patched body in place of the code here when changeQuickRedirect
 * supplies one.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishCountRegulateLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;

/**
 * butterknife 绑定
 *
 */
public class AbsComboPopupWindowFragmentUnbinder<T extends AbsComboPopupWindowFragment> implements Unbinder {
    /**
     * Patch holder checked by each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment whose fields were filled, kept so unbind can clear them; it is set to null once
     * unbinding is done, which marks the binding as released.
     */
    protected T target;

    public AbsComboPopupWindowFragmentUnbinder(T target, Finder finder, Object source) {
        // When a patch claims the constructor, it does the work, and none of the view lookups in
        // the else branch run.
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "59f86f7c6900c4ed824b3146198c52c5", new Class[]{AbsComboPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "59f86f7c6900c4ed824b3146198c52c5", new Class[]{AbsComboPopupWindowFragment.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;
            // findRequiredViewAsType throws rather than returning null when the id is absent or
            // the view is not of the given class; the quoted field text only goes into that error
            // message.
            target.mDishTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mDishTitleLayout'", DishTitleLayout.class);
            target.mCommentLayout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
            target.mDishCountRegulateLayout = finder.findRequiredViewAsType(source, R.id.dish_count_regulate, "field 'mDishCountRegulateLayout'", DishCountRegulateLayout.class);
            target.mContentContainer = finder.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", FrameLayout.class);
            target.mDishCountRequired = finder.findRequiredViewAsType(source, R.id.tv_count_required, "field 'mDishCountRequired'", TextView.class);
            target.mDishCountSelected = finder.findRequiredViewAsType(source, R.id.tv_count_select, "field 'mDishCountSelected'", TextView.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7353653379466de40f1925038d449da", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7353653379466de40f1925038d449da", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field keeps the fragment from holding on to views of a layout it no longer
        // shows.
        target.mDishTitleLayout = null;
        target.mCommentLayout = null;
        target.mDishCountRegulateLayout = null;
        target.mContentContainer = null;
        target.mDishCountRequired = null;
        target.mDishCountSelected = null;

        this.target = null;
    }
}
