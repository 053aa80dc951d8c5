/*
 * Binds up to eleven views of a GroupComboPopupWindowFragment.GroupComboHolder from the given
 * source. Every lookup is optional, so a row layout holding only some of these ids still binds,
 * and the rest of the fields are left null. Code that uses the holder therefore has to check a
 * field before touching its view. unbind() nulls all eleven fields and then the holder reference,
 * and it throws if called again. A Robust patch in changeQuickRedirect can take over either
 * method.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.widget.NumberPeekLayout;

/**
 * Binder using Finder to find views in a view holder
 * {@link butterknife.Unbinder}.
 */
public class GroupComboHolderBinder<T extends GroupComboPopupWindowFragment.GroupComboHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. Its null state after unbind() is what the guard in unbind() tests.
     */
    protected T target;

    public GroupComboHolderBinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "72fcca72cd8b739e25e01c97b95600ac", new Class[]{GroupComboPopupWindowFragment.GroupComboHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "72fcca72cd8b739e25e01c97b95600ac", new Class[]{GroupComboPopupWindowFragment.GroupComboHolder.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }

        this.target = target;

        // findOptionalViewAsType returns null for a missing id, but still throws if the view it
        // finds is of another type.
        target.mTvCateName = finder.findOptionalViewAsType(source, R.id.tv_cate_name, "field 'mTvCateName'", TextView.class);
        target.mTvCountMust = finder.findOptionalViewAsType(source, R.id.tv_count_required, "field 'mTvCountMust'", TextView.class);
        target.mTvCountSelect = finder.findOptionalViewAsType(source, R.id.tv_count_select, "field 'mTvCountSelect'", TextView.class);
        // mItemInfoView is fetched without a type, so any view under item_info is accepted.
        target.mItemInfoView = finder.findOptionalView(source, R.id.item_info);
        target.mTvDishName = finder.findOptionalViewAsType(source, R.id.tv_dishName, "field 'mTvDishName'", TextView.class);
        // mNumberPeekLayout, mAttrLayout and mCommentLayout must be the named widget types
        // whenever their ids are present.
        target.mNumberPeekLayout = finder.findOptionalViewAsType(source, R.id.numberpeek, "field 'mNumberPeekLayout'", NumberPeekLayout.class);
        target.mAttrLayout = finder.findOptionalViewAsType(source, R.id.attr_list, "field 'mAttrLayout'", AttrLayout.class);
        target.mCommentLayout = finder.findOptionalViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
        target.mIvCheck = finder.findOptionalViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        target.mTvSellingOff = finder.findOptionalViewAsType(source, R.id.tv_selling_off, "field 'mTvSellingOff'", TextView.class);
        target.mTvFixDishNum = finder.findOptionalViewAsType(source, R.id.dish_num, "field 'mTvFixDishNum'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19e9bdc00b370c689eb0badd5ed41a1a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19e9bdc00b370c689eb0badd5ed41a1a", new Class[0], Void.TYPE);
            return;
        }

        T target = this.target;
        // A second unbind() throws here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field bound above is cleared here, including those that were already null because
        // their view was absent.
        target.mTvCateName = null;
        target.mTvCountMust = null;
        target.mTvCountSelect = null;
        target.mItemInfoView = null;
        target.mTvDishName = null;
        target.mNumberPeekLayout = null;
        target.mAttrLayout = null;
        target.mCommentLayout = null;
        target.mIvCheck = null;
        target.mTvSellingOff = null;
        target.mTvFixDishNum = null;

        this.target = null;
    }
}
