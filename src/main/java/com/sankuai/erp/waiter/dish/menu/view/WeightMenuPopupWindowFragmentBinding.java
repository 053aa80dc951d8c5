/*
 * Binds the views of a WeightMenuPopupWindowFragment to its fields: title, weight input and unit,
 * comment area, confirm button, price, multi-spec block with its flow layout, attributes and
 * side-dish layout. The constructor resolves each id from source through the Finder and unbind
 * nulls every one of those fields again. unbind is valid once per binding and throws if called
 * after the target has been cleared.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.dish.menu.view.widget.AttrLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.MenuCommentLayout;
import com.sankuai.erp.waiter.dish.menu.view.widget.SideDishLayout;

import core.views.FlowLayout;

public class WeightMenuPopupWindowFragmentBinding<T extends WeightMenuPopupWindowFragment> implements Unbinder {
  protected T target;

  public WeightMenuPopupWindowFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // All lookups are required, so a missing id stops binding with an error instead of a null
    // field; the typed calls also check the view's class.
    target.mTitleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
    target.mWeightInputText = finder.findRequiredViewAsType(source, R.id.weight_edit_text, "field 'mWeightInputText'", TextView.class);
    target.mWeightUnitTextView = finder.findRequiredViewAsType(source, R.id.unit_text_view, "field 'mWeightUnitTextView'", TextView.class);
    target.mMenuCommentLayout = finder.findRequiredViewAsType(source, R.id.comment_layout, "field 'mMenuCommentLayout'", MenuCommentLayout.class);
    // mConfirmView and mMultiSpecView are bound as plain views with no type check, unlike the
    // other fields.
    target.mConfirmView = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmView'");
    target.mPriceTextView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTextView'", TextView.class);
    target.mMultiSpecView = finder.findRequiredView(source, R.id.multi_spec, "field 'mMultiSpecView'");
    target.mMultiSpecFlowLayout = finder.findRequiredViewAsType(source, R.id.flowlayout, "field 'mMultiSpecFlowLayout'", FlowLayout.class);
    target.mAttrLayout = finder.findRequiredViewAsType(source, R.id.attrs, "field 'mAttrLayout'", AttrLayout.class);
    target.mSideDishLayout = finder.findRequiredViewAsType(source, R.id.side_dish, "field 'mSideDishLayout'", SideDishLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fields the constructor set, so the fragment no longer keeps a reference to
    // these views after unbinding.
    target.mTitleLayout = null;
    target.mWeightInputText = null;
    target.mWeightUnitTextView = null;
    target.mMenuCommentLayout = null;
    target.mConfirmView = null;
    target.mPriceTextView = null;
    target.mMultiSpecView = null;
    target.mMultiSpecFlowLayout = null;
    target.mAttrLayout = null;
    target.mSideDishLayout = null;

    this.target = null;
  }
}
