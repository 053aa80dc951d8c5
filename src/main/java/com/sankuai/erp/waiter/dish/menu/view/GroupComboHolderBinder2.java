/*
 * Binds the views of a combo-group row to its holder using only optional lookups, so one holder
 * type can serve layouts that contain just some of these ids. Any id absent from the source leaves
 * its field null, and code using the holder must check each field before touching it. unbind
 * clears all twelve fields and forgets the target, and a second unbind throws. As in the other
 * binders, a patch reported by PatchProxy replaces the whole body of the constructor or of unbind.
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

public class GroupComboHolderBinder2<T extends SelectableComboPopupWindowFragment.GroupComboHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and nulled by unbind; its null state is how unbind detects a repeated
     * call.
     */
    protected T target;

    public GroupComboHolderBinder2(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "ce2af56b0b139196b8acfd9b8705855f", new Class[]{SelectableComboPopupWindowFragment.GroupComboHolder.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "ce2af56b0b139196b8acfd9b8705855f", new Class[]{SelectableComboPopupWindowFragment.GroupComboHolder.class, Finder.class, Object.class}, Void.TYPE);
        } else {
            this.target = target;

            // Optional lookups return null instead of throwing, so a source holding tv_cate_name
            // but not tv_dishName ends with mTvCateName set and mTvDishName null, without any
            // error.
            target.mTvCateName = finder.findOptionalViewAsType(source, R.id.tv_cate_name, "field 'mTvCateName'", TextView.class);
            target.mTvCountMust = finder.findOptionalViewAsType(source, R.id.tv_count_required, "field 'mTvCountMust'", TextView.class);
            target.mTvCountSelect = finder.findOptionalViewAsType(source, R.id.tv_count_select, "field 'mTvCountSelect'", TextView.class);
            // This is the only untyped lookup here, so mItemInfoView gets a plain View with no
            // cast check.
            target.mItemInfoView = finder.findOptionalView(source, R.id.item_info);
            target.mTvDishName = finder.findOptionalViewAsType(source, R.id.tv_dishName, "field 'mTvDishName'", TextView.class);
            target.mTVDiffPrice = finder.findOptionalViewAsType(source, R.id.tv_diff_price, "field 'mTVDiffPrice'", TextView.class);
            target.mNumberPeekLayout = finder.findOptionalViewAsType(source, R.id.numberpeek, "field 'mNumberPeekLayout'", NumberPeekLayout.class);
            target.mAttrLayout = finder.findOptionalViewAsType(source, R.id.attr_list, "field 'mAttrLayout'", AttrLayout.class);
            target.mCommentLayout = finder.findOptionalViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", MenuCommentLayout.class);
            target.mIvCheck = finder.findOptionalViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
            target.mTvSellingOff = finder.findOptionalViewAsType(source, R.id.tv_selling_off, "field 'mTvSellingOff'", TextView.class);
            // The dish_num id feeds mTvFixDishNum; the field name and the id differ, so search by
            // the id when tracing which view this is.
            target.mTvFixDishNum = finder.findOptionalViewAsType(source, R.id.dish_num, "field 'mTvFixDishNum'", TextView.class);
        }
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8983f260b0a0c87628ef92c84152760", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8983f260b0a0c87628ef92c84152760", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Throws on a second call instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every field lets the holder outlive its views without keeping them referenced.
        target.mTvCateName = null;
        target.mTvCountMust = null;
        target.mTvCountSelect = null;
        target.mItemInfoView = null;
        target.mTvDishName = null;
        target.mTVDiffPrice = null;
        target.mNumberPeekLayout = null;
        target.mAttrLayout = null;
        target.mCommentLayout = null;
        target.mIvCheck = null;
        target.mTvSellingOff = null;
        target.mTvFixDishNum = null;

        this.target = null;
    }
}
