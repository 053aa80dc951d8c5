/*
 * Fills five view fields of a FixComboPopupWindowFragment.ComboItemHolder from the given source:
 * the dish name, count, attribute list, comment layout and selling-off label. Every lookup is
 * required, so a row layout without one of these ids fails at bind time. unbind() clears the
 * fields in the same order and then drops the holder, throwing if it is called again. Both methods
 * can be taken over by a Robust patch set in changeQuickRedirect.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;

/**
 * Binder using Finder to find views in a view holder
 * {@link butterknife.Unbinder}.
 */
public class FixComboItemHolderBinder<T extends FixComboPopupWindowFragment.ComboItemHolder> implements Unbinder {

    /**
     * Patch slot read by PatchProxy; while it holds no patch for a method, that method's body
     * below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public FixComboItemHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "340197f542f4941d7ec409b20f564793", new Class[]{FixComboPopupWindowFragment.ComboItemHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "340197f542f4941d7ec409b20f564793", new Class[]{FixComboPopupWindowFragment.ComboItemHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        // The required lookups run in order. If one throws, the fields bound before it stay set
        // and the later ones are untouched.
        target.mTvDishName = finder.findRequiredViewAsType(source, R.id.tv_dishName, "field 'mTvDishName'", TextView.class);
        target.mTvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // mAttrLayout and mCommentLayout must be these custom widget types; a view of any other
        // type under these ids makes the lookup throw.
        target.mAttrLayout = finder.findRequiredViewAsType(source, R.id.attr_list, "field 'mAttrLayout'", AttrLayout.class);
        target.mCommentLayout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
        target.mTvSellingOff = finder.findRequiredViewAsType(source, R.id.tv_selling_off, "field 'mTvSellingOff'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80397e0bac89cd8e85f8d7aeefc29b96", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80397e0bac89cd8e85f8d7aeefc29b96", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // Calling unbind() a second time hits this check, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvDishName = null;
        target.mTvCount = null;
        target.mAttrLayout = null;
        target.mCommentLayout = null;
        target.mTvSellingOff = null;

        this.target = null;
    }
}
