/*
 * Holder for a plain order-list row: the base dish line plus an optional description text. The
 * constructor gives the row a white background. bindData runs the base binding, then shows the
 * dish item's label in mDishDesc or hides that view when there is no label.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.ordernew.OrderItem;

import java.util.List;

/**
 * Adds only the description view and white background; all other row behaviour comes from
 * DishListCellBaseHolder.
 */
public class DishListCellSimpleHolder extends DishListCellBaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    @BindView(R.id.dish_desc)
    public TextView mDishDesc;

    public DishListCellSimpleHolder(View view) {
        super(view);
        if (!PatchProxy.isSupportConstructor(new Object[]{view}, this, patchRedirect, false, "0f4f8c94a09922b513a36a924c5a3c6d", new Class[]{View.class}, Void.TYPE)) {
            // White distinguishes simple rows from operation rows, which use the checkout item
            // colour.
            this.itemView.setBackgroundResource(R.color.colorWhite);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "0f4f8c94a09922b513a36a924c5a3c6d", new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseHolder
    public int getLayoutId() {
        return R.layout.food_list_holder_single;
    }

    @Override // com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseHolder
    public void bindData(OrderItem orderItem, List<OrderItem> list) {
        if (PatchProxy.isSupport(new Object[]{orderItem, list}, this, patchRedirect, false, "564b9e823b9cab1dd2a56d5e4b4333cc", new Class[]{OrderItem.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderItem, list}, this, patchRedirect, false, "564b9e823b9cab1dd2a56d5e4b4333cc", new Class[]{OrderItem.class, List.class}, Void.TYPE);
        } else if (orderItem != null && list != null) {
            // Runs first so that mDishItem holds this row's dish before its label is read.
            super.bindData(orderItem, list);
            String label = this.mDishItem.getLabel();
            // A null or empty label hides the description with GONE, so it takes no space.
            // This also means a recycled row never shows the previous dish's text.
            if (TextUtils.isEmpty(label)) {
                this.mDishDesc.setVisibility(View.GONE);
                return;
            }
            this.mDishDesc.setVisibility(View.VISIBLE);
            this.mDishDesc.setText(label);
        }
    }
}
