/*
 * Binds the four views of a single-choice row holder. The constructor finds each required view by
 * id in source, casts it and stores it in the target's fields. unbind nulls those fields and the
 * target, and throws IllegalStateException if it is called again.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

public class SingleChoiceViewHolderUnbinder<T extends BaseSingleChoicePopupWindowFragment.ViewHolder> implements Unbinder {
    protected T target;

    public SingleChoiceViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each description string is what Finder reports if its id is missing or has the wrong
        // type. A single absent view, such as tv_num, fails the whole bind.
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;
        target.mTvDesc = null;
        target.mIvIcon = null;
        target.mTvNum = null;

        this.target = null;
    }
}
