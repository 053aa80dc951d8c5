/*
 * Row variant with a description line, on a white background. After the base bind, it shows the
 * dish description, or hides the line when the description is null or empty.
 */
package com.sankuai.erp.waiter.order.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.order.OrderDish2;

/**
 * 带描述的菜品列表子项
 */
public class DishListCellSimpleHolder extends DishListCellBaseHolder {

    @BindView(R.id.tv_dish_desc)
    TextView mDishDesc;

    public DishListCellSimpleHolder(View itemView) {
        super(itemView);
        this.itemView.setBackgroundResource(R.color.colorWhite);
    }

    @Override
    public int getLayoutId() {
        return R.layout.food_list_holder_single;
    }

    @Override
    public void bind(OrderDish2 dish, SparseIntArray countMap) {
        super.bind(dish, countMap);
        String orderDishDesc = dish.getDescription();
        mDishDesc.setText(orderDishDesc);
        // GONE rather than INVISIBLE, so rows without a description take no extra height.
        mDishDesc.setVisibility(TextUtils.isEmpty(orderDishDesc) ? View.GONE : View.VISIBLE);
    }
}
