/*
 * Binds a SideDishFragment's toolbar and side-dish list views by resource id and clears them
 * again. The constructor fills the target's fields from source through the Finder, and unbind
 * nulls the same fields, so it must run after the constructor and only once.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

public class SideDishFragmentBinding<T extends com.sankuai.erp.waiter.dish.menu.view.SideDishFragment> implements Unbinder {
  protected T target;

  public SideDishFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout lacking any of these ids fails here rather than leaving
    // a null field.
    target.mRelativeLayoutToolBar = finder.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRelativeLayoutToolBar'", RelativeLayout.class);
    target.mRvSideDishList = finder.findRequiredViewAsType(source, R.id.rv_side_dish_list, "field 'mRvSideDishList'", RecyclerView.class);
    target.mIvToolbarBack = finder.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'mIvToolbarBack'", ImageView.class);
    target.mTvToolbarTitle = finder.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mIvToolbarRight = finder.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'mIvToolbarRight'", ImageView.class);
    // mTvToolbarRight is looked up by iv_toolbar_right_text, not by the iv_toolbar_right id used
    // for mIvToolbarRight.
    target.mTvToolbarRight = finder.findRequiredViewAsType(source, R.id.iv_toolbar_right_text, "field 'mTvToolbarRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayoutToolBar = null;
    target.mRvSideDishList = null;
    target.mIvToolbarBack = null;
    target.mTvToolbarTitle = null;
    target.mIvToolbarRight = null;
    target.mTvToolbarRight = null;

    // Dropping the target reference makes later unbind calls fail at the check above.
    this.target = null;
  }
}
